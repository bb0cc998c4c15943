/*
 * Runs a chain of full-screen interstitial ads on top of an otherwise empty screen and reports
 * each impression under a category picked from the "type" intent extra. onCreate reads the extras
 * and calls show_ATInterAd. While the activity has not closed and fewer than Api.insertPlay ads
 * have been shown, each shown ad schedules the next one after Api.insertTime seconds.
 * add_current_activity records the screens those ads open, so a later ad can be hosted on the
 * newest one. close_finish cancels everything pending, finishes every recorded screen and then
 * this one.
 */
package com.melriza.mljcaz.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;
import com.melriza.mljcaz.My_Application;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.constant.AdvertiseTypeEnum;
import com.melriza.mljcaz.custom.Main_TransparentDialog;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.Constants;
import com.melriza.mljcaz.http.OkHttpManager;

import java.util.ArrayList;
import java.util.List;

public class MainActivityFullScream extends Activity {

    /**
     * Self reference used as the ad host when no other screen has been recorded yet.
     */
    private MainActivityFullScream instance;

    // 广告上报类型
    private int type;
    /**
     * vid and vid_index are only sent with the report for type 8.
     */
    private int vid;
    private int vid_index;

    // 判断关闭界面
    private boolean activity_close = false;

    /**
     * Number of ads shown so far in this chain, counting the first, so the first show runs with
     * the value 1.
     */
    private int interstitialAd_times = 1;

    /**
     * Foreign screens seen on top while ads were showing, oldest first; close_finish finishes them
     * all and empties the list.
     */
    private List<Activity> activity_list = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // Each extra falls back to 0 when absent, so a missing "type" reports under the AD_CP_FL
        // branch.
        type = getIntent().getIntExtra("type",0);
        vid = getIntent().getIntExtra("vid",0);
        vid_index = getIntent().getIntExtra("vid_index",0);

        setContentView(R.layout.main_full_no);
        // Resets the close flag and the screen list so a re-created instance starts a fresh chain.
        activity_close = false;
        activity_list.clear();
        show_ATInterAd();
    }

    public void show_ATInterAd(){
        // Marks the ad scenario before the ready check so the ad SDK can count the attempt even
        // when no ad is ready.
        ATInterstitial.entryAdScenario(Constants.first_ATInterstitial, "");
        if (ATInterstitialAutoAd.isAdReady(Constants.first_ATInterstitial)){
            Activity last_act;
            // Shows on the most recently recorded screen so a follow-up ad lands above the
            // previous ad instead of behind it.
            if (activity_list.size()>0){
                last_act = activity_list.get(activity_list.size()-1);
            }else {
                last_act = instance;
            }
            ATInterstitialAutoAd.show(last_act, Constants.first_ATInterstitial, new ATInterstitialAutoEventListener() {
                @Override
                public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                    My_Application.go_login = true;
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                    My_Application.go_login = true;
                    // Types 0 to 4 also update the ad-management counter before posting; types 5
                    // to 7 only post; any value outside 0 to 8 posts as AD_CP_TY.
                    if (type == 0){
                        OkHttpManager.getInstance().appManage_updateAdv(type);
                        OkHttpManager.getInstance().postADInfo(atAdInfo, AdvertiseTypeEnum.AD_CP_FL.getType(),"");
                    } else if (type == 1) {
                        OkHttpManager.getInstance().appManage_updateAdv(type);
                        OkHttpManager.getInstance().postADInfo(atAdInfo, AdvertiseTypeEnum.MY_INTERSTITIAL.getType(),"");
                    }else if (type == 2){
                        OkHttpManager.getInstance().appManage_updateAdv(type);
                        OkHttpManager.getInstance().postADInfo(atAdInfo, AdvertiseTypeEnum.AD_CP_FIRST.getType(),"");
                    }else if (type == 3){
                        OkHttpManager.getInstance().appManage_updateAdv(type);
                        OkHttpManager.getInstance().postADInfo(atAdInfo, AdvertiseTypeEnum.AD_CP_TJ.getType(),"");
                    }else if (type == 4){
                        OkHttpManager.getInstance().appManage_updateAdv(type);
                        OkHttpManager.getInstance().postADInfo(atAdInfo, AdvertiseTypeEnum.AD_CP_HIS.getType(),"");
                    }else if (type == 5){
                        OkHttpManager.getInstance().postADInfo(atAdInfo, AdvertiseTypeEnum.AD_CP_XH.getType(),"");
                    }else if (type == 6){
                        OkHttpManager.getInstance().postADInfo(atAdInfo, AdvertiseTypeEnum.AD_CP_VIDEO_FIRST.getType(),"");
                    }else if (type == 7){
                        OkHttpManager.getInstance().postADInfo(atAdInfo, AdvertiseTypeEnum.AD_CP_VIDEO_TIMES.getType(),"");
                    }else if (type == 8){
                        // The video-lock report needs a positive video id; with vid 0 nothing is
                        // posted for type 8.
                        if (vid>0)
                            OkHttpManager.getInstance().postADInfo(atAdInfo, AdvertiseTypeEnum.AD_CP_VIDEO_LOCK.getType(),"",vid,vid_index);
                    }else {
                        OkHttpManager.getInstance().postADInfo(atAdInfo, AdvertiseTypeEnum.AD_CP_TY.getType(),"");
                    }

                    // Schedules the next ad. With insertPlay 3 and insertTime 5, ads show at 0 s,
                    // 5 s and 10 s; the third sees times 3 < 3 false and stops. A follow-up ad
                    // that is not ready is simply skipped, because the empty-chain exit only
                    // applies while the count is 1.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (activity_close){// 界面已经退出
                                return;
                            }
                            if(interstitialAd_times < Api.insertPlay){
                                interstitialAd_times = interstitialAd_times + 1;
                                show_ATInterAd();
                            }
                        }
                    },Api.insertTime*1000);
                    // Records the ad's screen after it has had time to come to the front.
                    add_current_activity(atAdInfo);

                }
                @Override
                public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                    // Closing any ad in the chain ends the whole chain and the activity.
                    close_finish();
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                }
            });
        } else if (interstitialAd_times == 1) {
            // Nothing to show on opening: leave instead of staying on the empty screen.
            close_finish();
        }
    }

    private Handler handler = new Handler();

    /**
     * Waits 800 ms and then reads whatever screen the application reports as current, so the
     * screen the ad just opened is the one stored.
     */
    private void add_current_activity(ATAdInfo atAdInfo){
        // 把当前界面添加进activity_list
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 按照目前显示的界面添加
                Activity currentActivity = My_Application.getCurrentActivity();
                // This activity and the two video players are skipped, so close_finish never
                // finishes them.
                if (currentActivity instanceof MainActivityFullScream){
                    // 本界面不加入列表
                }else if (currentActivity instanceof CSJVideo_Play_Activity
                        || currentActivity instanceof VideoPlay_Activity){
                    // 视频播放界面不加入列表
                }else {
                    activity_list.add(currentActivity);
                }
            }
        },800);
    }

    /**
     * Inflates the overlay layout and attaches it to the given screen; its close area ends the
     * whole chain.
     */
    private void activity_addContentView(Activity act){
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = getLayoutInflater().inflate(R.layout.main_tra_dialog_layout,null);

        RelativeLayout rel_ad_close = view.findViewById(R.id.rel_ad_close);
        rel_ad_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close_finish();
            }
        });


        act.addContentView(view,marginLayoutParams);
    }


    /**
     * Shows a dialog that ignores outside touches and consumes the first Back press; dismissing it
     * by any other path runs close_finish.
     */
    private void show_closeDialog(final Activity activity, ATAdInfo atAdInfo){
        Main_TransparentDialog transparentDialog = new Main_TransparentDialog(activity);
        transparentDialog.setCanceledOnTouchOutside(false);
        transparentDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        });
        transparentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                close_finish();
            }
        });
        transparentDialog.show();
    }

    // 关闭界面
    private void close_finish(){
        // 标记已退出，后续不再显示广告
        activity_close = true;
        // Passing null drops every pending runnable on this handler, including the next-ad timer
        // and any pending screen recording.
        handler.removeCallbacksAndMessages(null);
        if (activity_list.size()>0){
            // 退出所有记录的界面
            for (Activity act:activity_list){
                // Null entries are possible because the stored current activity is not checked
                // before it is added.
                if (act!=null){
                    act.finish();
                }
            }
            activity_list.clear();
        }
        // Finishes this activity last, after the recorded screens.
        finish();
    }


}
