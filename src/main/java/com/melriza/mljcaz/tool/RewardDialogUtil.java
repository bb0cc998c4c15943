/*
 * Builds the app's reward and ad-offer popups, each a full-screen window over the given Activity
 * whose text comes from the Api.getStringJson() map or from string resources. show_reward_Dialog
 * shows a brief animated gain that closes itself through reward_animation; the other dialogs wait
 * for a tap. The ad-offer dialogs hide both buttons when Api.isVip is "1". Their ad button clears
 * Api.startActivityGold_ad_id and, in two of them, sets Api.activity_id before asking AD_Ecpm_Util
 * to play an ad, while showAdCount hands the ad action to its caller through ShowAdCountCallBack.
 * The methods create views and windows, so callers use the UI thread.
 */
package com.melriza.mljcaz.tool;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.csj.AD_Ecpm_Util;
import com.melriza.mljcaz.custom.FullScreenDialog;
import com.melriza.mljcaz.http.Api;

public class RewardDialogUtil {

    /**
     * Lets the caller of showAdCount decide what the ad button does; the dialog calls show_adView
     * and then dismisses itself.
     */
    public interface ShowAdCountCallBack {
        void show_adView();
    }

    public static void show_reward_Dialog(Activity instance) {
        // Shows the amount in Api.startActivityGold_ad_reward with gold icons when
        // Api.startActivityGold_rewardType is 1 and with cash icons for any other value; the popup
        // then closes on a timer, with no user input.
        View parentView = LayoutInflater.from(instance).inflate(R.layout.show_reward_dialog, null, false);
        PopupWindow mPopupWindow = new PopupWindow(parentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        ImageView img_top_gold = parentView.findViewById(R.id.img_top_gold);
        ImageView img_gold_m = parentView.findViewById(R.id.img_gold_m);
        ImageView img_gold_re = parentView.findViewById(R.id.img_gold_re);
        TextView tx_num_gold = parentView.findViewById(R.id.tx_num_gold);

        int rewardType;
        // rewardType is reduced to 1 or 2 here so reward_animation can choose its animation with a
        // single comparison.
        if (Api.startActivityGold_rewardType == 1) {
            //金币
            tx_num_gold.setText(String.format(Api.getStringJson().get("reward_gold_add"), Api.startActivityGold_ad_reward));
            img_top_gold.setImageResource(R.mipmap.gold_icon);
            img_gold_m.setImageResource(R.mipmap.gold_icon);
            img_gold_re.setImageResource(R.mipmap.gold_icon);
            rewardType = 1;
        } else {
            //红包金额
            tx_num_gold.setText(String.format(Api.getStringJson().get("reward_cash_add"), Api.startActivityGold_ad_reward));
            img_top_gold.setImageResource(R.mipmap.money_add);
            img_gold_m.setImageResource(R.mipmap.money_add);
            img_gold_re.setImageResource(R.mipmap.money_add);
            rewardType = 2;
        }

        // Outside taps do not dismiss the popup; the dismissal in reward_animation, run when the
        // second animation ends, closes it.
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setBackgroundDrawable(null);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Placed at 0,0 with no gravity; its MATCH_PARENT size makes it fill the screen.
        mPopupWindow.showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);

        // The first animation gets a null popup, so its end dismisses nothing; only the second,
        // started 100 ms later on img_gold_re, closes the popup, which therefore stays up for 100
        // ms plus the animation length.
        reward_animation(instance, img_gold_m, rewardType, null);
        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one, normally the UI thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                reward_animation(instance, img_gold_re, rewardType, mPopupWindow);
            }
        }, 100);
    }


    private static void reward_animation(Activity instance, ImageView imageView, int rewardType, PopupWindow mPopupWindow) {
        // Type 1 plays add_money_csj and any other type add_money_main. When mPopupWindow is
        // non-null the listener dismisses it as the animation ends; passing null only animates the
        // image.
        Animation animation_move_up = AnimationUtils.loadAnimation(instance, rewardType == 1 ? R.anim.add_money_csj : R.anim.add_money_main);
        animation_move_up.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The isShowing check skips dismiss for a popup already closed.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                if (animation_move_up != null) {
                    animation_move_up.cancel();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        imageView.startAnimation(animation_move_up);
    }

    //活动奖励
    public static void showReward_dialog(Activity instance, int rewardType, int reward, boolean ad_reward, String activity_id) {
        // Shows a reward of reward units, as gold for rewardType 1 and as cash for any other
        // value, with a button offering an ad for more. When ad_reward is true it also calls
        // getFL_Data(2, null, null) on the Activity, cast to MainActivity.
        View reward_activity = LayoutInflater.from(instance).inflate(R.layout.reward_activity_lay, null);
        final FullScreenDialog reward_activityDialog = new FullScreenDialog(instance);
        TextView tx_reward_gold = reward_activity.findViewById(R.id.tx_reward_gold);
        TextView tx_reward_type = reward_activity.findViewById(R.id.tx_reward_type);
        ImageView img_bx = reward_activity.findViewById(R.id.img_bx);
        TextView tx_ad = reward_activity.findViewById(R.id.tx_ad);
        TextView tx_no = reward_activity.findViewById(R.id.tx_no);

        // VIP users, marked by Api.isVip equal to "1", see neither the ad offer nor the decline
        // button; the isEmpty check makes a null isVip count as not VIP.
        if (!TextUtils.isEmpty(Api.isVip) && Api.isVip.equals("1")) {
            tx_ad.setVisibility(View.GONE);
            tx_no.setVisibility(View.GONE);
        }

        tx_ad.setText(Api.getStringJson().get("ad_more_gold"));
        tx_reward_gold.setText(String.format(instance.getString(R.string.reward_add), reward));
        if (rewardType == 1) {
            tx_reward_type.setText(Api.getStringJson().get("gold"));
            img_bx.setImageResource(R.mipmap.reward_gold);
        } else {
            tx_reward_type.setText(Api.getStringJson().get("cash_y"));
            img_bx.setImageResource(R.mipmap.reward_cash);
        }

        tx_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks rejected by Click_Util.isClickAllowed() are dropped, so repeated taps do not
                // request the ad again.
                if (!Click_Util.isClickAllowed()) {
                    return;
                }
                // Both shared static fields are written before the ad is requested and keep these
                // values after the dialog closes.
                Api.startActivityGold_ad_id = "";
                Api.activity_id = activity_id;
                AD_Ecpm_Util.getInstance().show_ad(instance, activity_id);
                reward_activityDialog.dismiss();
            }
        });
        tx_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reward_activityDialog.dismiss();
            }
        });

        if (ad_reward) {
            // The cast throws ClassCastException when instance is not a MainActivity; the empty
            // catch swallows that and any exception from getFL_Data, so the dialog is shown either
            // way.
            try {
                ((MainActivity) instance).getFL_Data(2, null, null);
            } catch (Exception ex) {
            }
        }
        // The layout is placed into the dialog's window after show(), and
        // setCanceledOnTouchOutside(false) keeps outside taps from closing it.
        reward_activityDialog.show();
        reward_activityDialog.setCanceledOnTouchOutside(false);
        reward_activityDialog.getWindow().setContentView(reward_activity);
    }

    public static void showAD_dialog(Activity instance, String gold, String cash, String activity_id) {
        // Follows the flow of showReward_dialog, but shows a gold amount and a cash amount side by
        // side as caller-supplied strings and never calls into MainActivity.
        View ad_activity = LayoutInflater.from(instance).inflate(R.layout.ad_activity_lay, null);
        final FullScreenDialog reward_activityDialog = new FullScreenDialog(instance);
        TextView tx_reward_gold = ad_activity.findViewById(R.id.tx_reward_gold);
        TextView tx_reward_cash = ad_activity.findViewById(R.id.tx_reward_cash);
        TextView tx_ad = ad_activity.findViewById(R.id.tx_ad);
        TextView tx_no = ad_activity.findViewById(R.id.tx_no);

        if (!TextUtils.isEmpty(Api.isVip) && Api.isVip.equals("1")) {
            tx_ad.setVisibility(View.GONE);
            tx_no.setVisibility(View.GONE);
        }

        tx_reward_gold.setText(String.format(instance.getString(R.string.reward_cash), gold));
        tx_reward_cash.setText(String.format(instance.getString(R.string.reward_cash), cash));
        TextView tx_cash_y = ad_activity.findViewById(R.id.tv_cash_y);
        tx_cash_y.setText(Api.getStringJson().get("cash_y"));
        TextView tv_gold = ad_activity.findViewById(R.id.tv_gold);
        tv_gold.setText(Api.getStringJson().get("gold"));
        tx_ad.setText(Api.getStringJson().get("ad_more_gold"));

        tx_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Click_Util.isClickAllowed()) {
                    return;
                }

                // As in showReward_dialog, Api.activity_id is set to this dialog's activity_id
                // before AD_Ecpm_Util shows the ad.
                Api.startActivityGold_ad_id = "";
                Api.activity_id = activity_id;
                AD_Ecpm_Util.getInstance().show_ad(instance, activity_id);
                reward_activityDialog.dismiss();
            }
        });
        tx_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reward_activityDialog.dismiss();
            }
        });

        reward_activityDialog.show();
        reward_activityDialog.setCanceledOnTouchOutside(false);
        reward_activityDialog.getWindow().setContentView(ad_activity);
    }

    public static void openVip_AD_dialog(Activity instance, String cash) {
        // Offers an ad beside the given cash amount; unlike the other two ad dialogs, its button
        // calls show_ad without an activity id and leaves Api.activity_id unchanged.
        View ad_activity = LayoutInflater.from(instance).inflate(R.layout.vip_ad_activity_lay, null);
        final FullScreenDialog reward_activityDialog = new FullScreenDialog(instance);
        TextView tx_reward_gold = ad_activity.findViewById(R.id.tx_reward_gold);
        TextView tx_ad = ad_activity.findViewById(R.id.tx_ad);
        TextView tx_no = ad_activity.findViewById(R.id.tx_no);

        if (!TextUtils.isEmpty(Api.isVip) && Api.isVip.equals("1")) {
            tx_ad.setVisibility(View.GONE);
            tx_no.setVisibility(View.GONE);
        }

        tx_ad.setText(Api.getStringJson().get("ad_more_gold"));
        tx_reward_gold.setText(String.format(instance.getString(R.string.reward_cash), cash));
        TextView tv_gold = ad_activity.findViewById(R.id.tv_gold);
        tv_gold.setText(Api.getStringJson().get("gold"));

        tx_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Click_Util.isClickAllowed()) {
                    return;
                }

                Api.startActivityGold_ad_id = "";
                AD_Ecpm_Util.getInstance().show_ad(instance);
                reward_activityDialog.dismiss();
            }
        });

        tx_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reward_activityDialog.dismiss();
            }
        });

        reward_activityDialog.show();
        reward_activityDialog.setCanceledOnTouchOutside(false);
        reward_activityDialog.getWindow().setContentView(ad_activity);
    }

    public static void showAdCount(Activity instance, int totalCount, int remainingNum, String gold, ShowAdCountCallBack showAdCountCallBack) {
        // Shows progress toward a target number of ads together with the amount in gold, and
        // leaves the ad action to showAdCountCallBack.
        View showAdCountLay = LayoutInflater.from(instance).inflate(R.layout.ad_count_lay, null);
        final FullScreenDialog reward_activityDialog = new FullScreenDialog(instance);

        TextView tx_tx_ad = showAdCountLay.findViewById(R.id.tx_tx_ad);
        // tx_ad_num is formatted with remainingNum, the count of ads still to watch.
        tx_tx_ad.setText(String.format(Api.getStringJson().get("tx_ad_num"), remainingNum));
        TextView tv_gold = showAdCountLay.findViewById(R.id.tv_gold);
        TextView tx_reward_gold = showAdCountLay.findViewById(R.id.tx_reward_gold);
        tv_gold.setText(Api.getStringJson().get("yuan"));

        //更新红包金额
        tx_reward_gold.setText(String.format(instance.getString(R.string.reward_cash), gold));

        TextView tv_progress = showAdCountLay.findViewById(R.id.tx_progress);
        TextView tx_ad = showAdCountLay.findViewById(R.id.tx_ad);
        TextView tx_no = showAdCountLay.findViewById(R.id.tx_no);
        if (!TextUtils.isEmpty(Api.isVip) && Api.isVip.equals("1")) {
            tx_ad.setVisibility(View.GONE);
            tx_no.setVisibility(View.GONE);
        }

        SeekBar videos_seekbar = showAdCountLay.findViewById(R.id.seekbar_videos);
        // Returning true consumes every touch, so the seek bar only displays progress and cannot
        // be dragged.
        videos_seekbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Progress counts ads already watched: totalCount 5 with remainingNum 2 gives progress 3
        // of max 5, and the label is formatted from 3 and 5.
        videos_seekbar.setMax(totalCount);
        videos_seekbar.setProgress(totalCount - remainingNum);
        tv_progress.setText(String.format(instance.getString(R.string.ad_progress), (totalCount - remainingNum), totalCount));

        tx_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Click_Util.isClickAllowed()) {
                    return;
                }
                // The callback runs before dismiss; with a null callback the button only closes
                // the dialog.
                if (showAdCountCallBack != null) {
                    showAdCountCallBack.show_adView();
                }
                reward_activityDialog.dismiss();
            }
        });
        tx_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reward_activityDialog.dismiss();
            }
        });

        reward_activityDialog.show();
        reward_activityDialog.setCanceledOnTouchOutside(false);
        reward_activityDialog.getWindow().setContentView(showAdCountLay);
    }


    public static void showLoginAct_dialog(Activity instance, int type) {
        // Shows a login-reward notice whose picture and text depend on type: 1 selects
        // login_dialog_1, any other value login_dialog_2. The close icon is its only control, and
        // outside taps do not close it.
        View login_activity = LayoutInflater.from(instance).inflate(R.layout.login_activity_lay, null);
        final FullScreenDialog reward_activityDialog = new FullScreenDialog(instance);
        ImageView img_pic = login_activity.findViewById(R.id.img_pic);
        ImageView img_close = login_activity.findViewById(R.id.img_close);
        TextView tx_desc = login_activity.findViewById(R.id.tx_desc);

        if (type == 1) {
            img_pic.setImageResource(R.mipmap.login_dialog_1);
            tx_desc.setText("明日登录，累计获得更多现金奖励");
        } else {
            img_pic.setImageResource(R.mipmap.login_dialog_2);
            tx_desc.setText("明天可提现");
        }

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Click_Util.isClickAllowed()) {
                    return;
                }
                reward_activityDialog.dismiss();
            }
        });

        reward_activityDialog.show();
        reward_activityDialog.setCanceledOnTouchOutside(false);
        reward_activityDialog.getWindow().setContentView(login_activity);
    }


}
