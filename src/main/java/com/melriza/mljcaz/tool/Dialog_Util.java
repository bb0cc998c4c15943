/*
 * Builds and shows the app's pop-up dialogs from inflated layouts, fills their text from
 * Api.getStringJson() keys and Api static fields, and wires buttons either to dismiss or to caller
 * callbacks. Most dialogs are AlertDialogs with the mdialog style; the first-visit red packet uses
 * a FullScreenDialog. State shared between calls lives in static fields: the red packet's views
 * and animators, the sign-in dialog and its day tiles, the progress popup and the task dialog. The
 * sign-in path runs sign_in_dialog, then sign_post, then refresh_view: a tap sends the request, a
 * success rewrites Api fields and restyles tiles, and both windows close 800 ms later.
 */
package com.melriza.mljcaz.tool;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.custom.FullScreenDialog;
import com.melriza.mljcaz.custom.WaveView;
import com.melriza.mljcaz.entity.Fuli_Bean;
import com.melriza.mljcaz.entity.Live_Bean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Dialog_Util {

    /**
     * The progress popup that progress_Dialog_dismiss closes; each progress_Dialog_show replaces
     * it, so only the latest popup is reachable from here.
     */
    private static PopupWindow progress_popupWindow;
    /**
     * Infinite pulse on the red packet's open button, started by startScaleInAnim_poin and
     * cancelled by open_redpake.
     */
    private static AnimatorSet animatorSet;
    /**
     * Set by userFirst_RedPake_Dialog and read by open_redpake, so that dialog must be built
     * before the open button can be used.
     */
    private static RelativeLayout rel_top, rel_add;
    /**
     * Infinite pulse on the collect button, started when the packet opens and cancelled when it is
     * collected.
     */
    private static AnimatorSet animatorSet_get;
    /**
     * Kept static so the sign dialog's own listeners and refresh_view's delayed close can reach
     * it.
     */
    private static Dialog dialog_sign;
    /**
     * Day tiles in order: index i holds the tile for day i + 1, matching index i of Api.qdDayArr
     * in refresh_view.
     */
    private static List<View> viewList;
    /**
     * The task dialog's button listeners read this field when clicked, so they close whichever
     * task dialog was built last.
     */
    private static Dialog task_dialog;



    /**
     * Shows the caller's text in tx_need under the "open_d_red2" title; the OK button, the close
     * icon and an outside touch all close it.
     */
    public static  void destroy_Dialog(Context context , String text){
        View inflate = LayoutInflater.from(context).inflate(R.layout.destory_dialog, null);
        // The content is set after show() because AlertDialog installs its own layout when it is
        // first shown, which would replace content set earlier.
        Dialog create = new AlertDialog.Builder(context, R.style.mdialog).create();
        create.show();
        create.setCanceledOnTouchOutside(true);
        create.getWindow().setContentView(inflate);

        ImageView img_cancle = inflate.findViewById(R.id.img_cancle);
        TextView tx_need = inflate.findViewById(R.id.tx_need);
        tx_need.setText(text);
        TextView tx_ok = inflate.findViewById(R.id.tx_ok);
        TextView tv_title = inflate.findViewById(R.id.tv_open_d_red2);
        tv_title.setText(Api.getStringJson().get("open_d_red2"));
        tx_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                create.dismiss();
            }
        });

        img_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                create.dismiss();
            }
        });

    }

    /**
     * Same pattern as destroy_Dialog, but the body text comes from the "tip_txt" key rather than
     * from the caller.
     */
    public static  void destroy_Dialog_100(Context context  ){
        View inflate = LayoutInflater.from(context).inflate(R.layout.destory_dialog_100, null);
        Dialog create = new AlertDialog.Builder(context, R.style.mdialog).create();
        create.show();
        create.setCanceledOnTouchOutside(true);
        create.getWindow().setContentView(inflate);

        ImageView img_cancle = inflate.findViewById(R.id.img_cancle);

        TextView tx_ok = inflate.findViewById(R.id.tx_ok);

        TextView tv_tip_txt = inflate.findViewById(R.id.tv_tip_txt);
        tv_tip_txt.setText(Api.getStringJson().get("tip_txt"));
        tx_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                create.dismiss();
            }
        });

        img_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                create.dismiss();
            }
        });

    }

    //客服弹窗
    public static  void show_customerDialog(Context context){
        // Only the OK button or an outside touch closes this dialog; nothing else in the layout is
        // wired.
        View inflate = LayoutInflater.from(context).inflate(R.layout.customer_dialog, null);
        Dialog create = new AlertDialog.Builder(context, R.style.mdialog).create();
        create.show();
        create.setCanceledOnTouchOutside(true);
        create.getWindow().setContentView(inflate);

        TextView tx_ok = inflate.findViewById(R.id.tx_ok);
        tx_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                create.dismiss();
            }
        });

    }

    // 新用户领取红包
    public static  Dialog redPake_New_Dialog(Context context , String add,String goldCount){
        // Returns the dialog so the caller can hold or dismiss it. Outside touches do not close
        // it, so only the close icon or the rel_add area can.
        View inflate = LayoutInflater.from(context).inflate(R.layout.redpake_new_dialog, null);
        Dialog create = new AlertDialog.Builder(context, R.style.mdialog).create();
        create.show();
        create.setCanceledOnTouchOutside(false);
        create.getWindow().setContentView(inflate);


        // This local rel_add is separate from the static field of the same name that open_redpake
        // uses.
        RelativeLayout rel_add = inflate.findViewById(R.id.rel_add);
        TextView tx_add = inflate.findViewById(R.id.tx_add);
        ImageView img_cancle = inflate.findViewById(R.id.img_cancle);
        TextView tx_add_gold = inflate.findViewById(R.id.tx_add_gold);
        TextView  tv_get_g_rewards = inflate.findViewById(R.id.tv_get_g_rewards);

        TextView tv_title = inflate.findViewById(R.id.tv_obtain_d_red);
        tv_title .setText(Api.getStringJson().get("obtain_d_red"));
        tv_get_g_rewards.setText(Api.getStringJson().get("get_g_rewards"));


        // goldCount passes through ToolUtil.get_gold before display, while add is shown as given.
        tx_add_gold.setText(ToolUtil.get_gold(goldCount));
        tx_add.setText(add);

        img_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                create.dismiss();
            }
        });

        rel_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                create.dismiss();
            }
        });

        return create;
    }

    // 用户第一次到首页小领取红包
    public static  Dialog userFirst_RedPake_Dialog(MainActivity context ){
        // Two stages share one dialog. First the open button pulses inside a ripple; tapping it
        // hides that stage and shows rel_add with a pulsing collect button. Tapping collect closes
        // the dialog. Outside touches cannot close it.
        View inflate = LayoutInflater.from(context).inflate(R.layout.user_redpake_dialog, null);
        FullScreenDialog dialog = new FullScreenDialog(context);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);

        dialog.getWindow().setContentView(inflate);
        // Stored statically rather than locally because open_redpake reads these two views.
        rel_top = inflate.findViewById(R.id.rel_top);
        rel_add = inflate.findViewById(R.id.rel_add);
        ImageView img_pake_get = inflate.findViewById(R.id.img_pake_get);
        TextView tx_add = inflate.findViewById(R.id.tx_add);
        ImageView img_open = inflate.findViewById(R.id.img_open);
        ImageView img_open_poin = inflate.findViewById(R.id.img_open_poin);
        RelativeLayout rel_1 = inflate.findViewById(R.id.rel_1);
        RelativeLayout rel_poin = inflate.findViewById(R.id.rel_poin);
        WaveView imageView_poin = inflate.findViewById(R.id.imageView_poin);
        WaveView imageView_pake_poin = inflate.findViewById(R.id.imageView_pake_poin);
        imageView_poin.startRipple();

        TextView ad_gold_txt = inflate.findViewById(R.id.tx_gold);
        ad_gold_txt .setText(Api.getStringJson().get("ad_gold_txt"));
        TextView tv_ad_gold_msg = inflate.findViewById(R.id.tv_ad_gold_msg);
        tv_ad_gold_msg.setText(Api.getStringJson().get("ad_gold_msg"));
        TextView tv_obtain_d_red = inflate.findViewById(R.id.tv_obtain_d_red);
        tv_obtain_d_red.setText(Api.getStringJson().get("obtain_d_red"));
        TextView tv_ad_gold_look = inflate.findViewById(R.id.tv_ad_gold_look);
        tv_ad_gold_look.setText(Api.getStringJson().get("ad_gold_look"));

        // Starts the open-button pulse and stores it in animatorSet, so open_redpake can stop it.
        startScaleInAnim_poin(context,img_open_poin);

        img_open_poin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The open-stage views and their pulse go first, then the collect stage's pulse
                // and ripple start, so only one stage animates at a time.
                open_redpake();
                rel_1.setVisibility(View.GONE);
                rel_poin.setVisibility(View.GONE);
                startScaleInAnim_get(context,img_pake_get);
                imageView_poin.stopRipple();
                imageView_pake_poin.startRipple();

            }
        });

        img_pake_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the ripple and the collect pulse repeat without end, so they are stopped
                // here along with the dismiss.
                dialog.dismiss();
                imageView_pake_poin.stopRipple();
                if (animatorSet_get!=null){
                    animatorSet_get.cancel();
                }
            }
        });


        return dialog;
    }
    /**
     * Switches the red packet from its closed stage to its opened stage and stops the open-button
     * pulse. It relies on rel_top and rel_add having been set by userFirst_RedPake_Dialog.
     */
    private static  void open_redpake(){
        rel_top.setVisibility(View.GONE);
        rel_add.setVisibility(View.VISIBLE);
        if (animatorSet!=null){
            animatorSet.cancel();
        }

    }

    /**
     * Pulses the view from 1.0 to 1.3 and back on both axes. The set's 1200 ms duration overrides
     * the children's, so each cycle peaks at the halfway point, 600 ms in.
     */
    public static void startScaleInAnim_poin(Context context , View view) {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f,1.3f,1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f,1.3f,1.0f);
        // INFINITE means the pulse only ends on cancel(), which is why the set is kept in a static
        // field.
        animatorX.setRepeatCount(ValueAnimator.INFINITE);
        animatorY.setRepeatCount(ValueAnimator.INFINITE);

        animatorSet = new AnimatorSet();
        animatorSet.setDuration(1200);
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.start();
    }

    /**
     * Same pulse as startScaleInAnim_poin with a smaller 1.2 peak, stored in animatorSet_get so
     * the collect click can cancel it.
     */
    public static void startScaleInAnim_get(Context context , View view) {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.2f,1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.2f,1.0f);
        animatorX.setRepeatCount(ValueAnimator.INFINITE);
        animatorY.setRepeatCount(ValueAnimator.INFINITE);

        animatorSet_get = new AnimatorSet();
        animatorSet_get.setDuration(1200);
        animatorSet_get.playTogether(animatorX, animatorY);
        animatorSet_get.start();
    }

    // 签到

    public static Dialog sign_in_dialog(Activity context) {

        // The list is emptied first so tiles from an earlier sign dialog cannot shift the day
        // indexes refresh_view relies on.
        if (viewList==null){
            viewList=new ArrayList<>();
        }else {
            viewList.clear();
        }

        View inflate = LayoutInflater.from(context).inflate(R.layout.sign_in_dialog, null);
        LinearLayout lin_tab_1 = inflate.findViewById(R.id.lin_tab_1);
        LinearLayout lin_tab_2 = inflate.findViewById(R.id.lin_tab_2);
        LinearLayout lin_tab_3 = inflate.findViewById(R.id.lin_tab_3);
        LinearLayout lin_tab_4 = inflate.findViewById(R.id.lin_tab_4);
        LinearLayout lin_tab_5 = inflate.findViewById(R.id.lin_tab_5);
        LinearLayout lin_tab_6 = inflate.findViewById(R.id.lin_tab_6);
        LinearLayout lin_tab_7 = inflate.findViewById(R.id.lin_tab_7);
        TextView tx_sign = inflate.findViewById(R.id.tv_sign);
        ImageView sign_cancle = inflate.findViewById(R.id.sign_cancle);
        // Api.dayQd equal to "1" shows the sign-action label; any other value, null or empty
        // included, shows the already-signed label.
        if (!TextUtils.isEmpty(Api.dayQd) && Api.dayQd.equals("1")) {
            tx_sign.setText(context.getString(R.string.sign_click));
        } else {
            tx_sign.setText(context.getString(R.string.sign_click_ed));
        }
        tx_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps that Click_Util.isClickAllowed rejects are dropped, which keeps a
                // second sign-in request from being sent.
                if (!Click_Util.isClickAllowed()) return;
                // Reads Api.dayQd again at click time, so it sees any value sign_post stored after
                // the dialog was built.
                if (!TextUtils.isEmpty(Api.dayQd) && Api.dayQd.equals("1")) {
                    // The popup is anchored to the tapped view, and sign_post closes it on every
                    // outcome.
                    progress_Dialog_show(context, "", v);
                    sign_post(context, v);
                } else {
                    // When there is nothing to sign, the tap only toasts the already-signed text
                    // and closes the sign dialog.
                    Toast.makeText(context, context.getString(R.string.sign_click_ed), Toast.LENGTH_SHORT).show();
                    if (dialog_sign != null) {
                        if (dialog_sign.isShowing()) {
                            dialog_sign.dismiss();
                        }
                    }
                }

            }
        });

        // dialog_sign is assigned further down, but these listeners read it only when clicked,
        // after that assignment has run.
        sign_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Click_Util.isClickAllowed()) return;
                if (dialog_sign != null) {
                    if (dialog_sign.isShowing()) {
                        dialog_sign.dismiss();
                    }
                }
            }
        });

        // Tiles are built only when qdGoldArr has exactly seven entries, one per lin_tab slot.
        // qdCashArr and qdDayArr are read with the same index, so each needs at least seven
        // entries. Otherwise viewList stays empty and refresh_view has nothing to restyle.
        if (Api.qdGoldArr != null && Api.qdGoldArr.size() == 7) {
            for (int i = 0; i < Api.qdGoldArr.size(); i++) {
                View tile = LayoutInflater.from(context).inflate(R.layout.sign_tag, null);
                LinearLayout lin_root = tile.findViewById(R.id.lin_root);
                // Adding the tile before styling keeps viewList.get(i) equal to day i + 1's tile.
                viewList.add(tile);
                TextView tx_day_num = tile.findViewById(R.id.tx_day_num);
                TextView tx_gold_num = tile.findViewById(R.id.tx_gold_num);
                TextView tx_cash_num = tile.findViewById(R.id.tx_cash_num);
                TextView tx_gold_add = tile.findViewById(R.id.tx_gold_add);
                TextView tx_cash_add = tile.findViewById(R.id.tx_cash_add);

                // The index is zero-based, so i = 0 formats tx_day_num with 1.
                tx_day_num.setText(String.format(context.getString(R.string.tx_day_num), (i + 1)));
                tx_gold_num.setText(Api.qdGoldArr.get(i));
                tx_cash_num.setText(Api.qdCashArr.get(i));

                String state = Api.qdDayArr.get(i);
                // "S" selects the highlighted background and white text; any other value, empty
                // included, gets the plain background and main_txt colour.
                if (!TextUtils.isEmpty(state) && state.equals("S")) {
                    lin_root.setBackgroundResource(R.mipmap.sign_sel_bg);
                    tx_day_num.setTextColor(context.getColor(R.color.white));
                    tx_gold_num.setTextColor(context.getColor(R.color.white));
                    tx_cash_num.setTextColor(context.getColor(R.color.white));
                    tx_gold_add.setTextColor(context.getColor(R.color.white));
                    tx_cash_add.setTextColor(context.getColor(R.color.white));
                } else {
                    lin_root.setBackgroundResource(R.mipmap.sign_bg);
                    tx_day_num.setTextColor(context.getColor(R.color.main_txt));
                    tx_gold_num.setTextColor(context.getColor(R.color.main_txt));
                    tx_cash_num.setTextColor(context.getColor(R.color.main_txt));
                    tx_gold_add.setTextColor(context.getColor(R.color.main_txt));
                    tx_cash_add.setTextColor(context.getColor(R.color.main_txt));
                }

                // MATCH_PARENT makes each tile fill its slot.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                // Maps index 0 to 6 onto the seven slots. The size check above means no other
                // index reaches this switch.
                switch (i) {
                    case 0:
                        lin_tab_1.addView(tile, layoutParams);

                        break;
                    case 1:
                        lin_tab_2.addView(tile, layoutParams);
                        break;
                    case 2:
                        lin_tab_3.addView(tile, layoutParams);
                        break;
                    case 3:
                        lin_tab_4.addView(tile, layoutParams);
                        break;
                    case 4:
                        lin_tab_5.addView(tile, layoutParams);
                        break;
                    case 5:
                        lin_tab_6.addView(tile, layoutParams);
                        break;
                    case 6:
                        lin_tab_7.addView(tile, layoutParams);
                        break;
                }

            }
        }

        // Assigned to the static field so the listeners above and refresh_view's delayed close act
        // on this dialog.
        dialog_sign = new AlertDialog.Builder(context, R.style.mdialog).create();
        dialog_sign.show();
        dialog_sign.setCanceledOnTouchOutside(true);
        dialog_sign.getWindow().setContentView(inflate);

        return dialog_sign;
    }

    private static void sign_post(Activity context, View view) {

        // The sign-in request is a GET whose user and action travel as query parameters on
        // Api.http.
        String url = Api.http + "md-fl1/fl?uid=" + Api.uid + "&flType=qianDao";
        OkHttpManager.getInstance().asyncJsonStringByURL(url, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String result) {

                try {
                    JSONObject json = new JSONObject(result);

                    // Only code 200 goes on to read the data; any other code closes the progress
                    // popup and leaves the sign dialog open.
                    if (json.getInt("code") == 200) {
                        // The body is parsed a second time, through Gson into Fuli_Bean, to get
                        // the typed data object.
                        Fuli_Bean.DataBean data = new Gson().fromJson(result, Fuli_Bean.class).getData();

                        if (data != null) {
                            // A successful response overwrites the shared Api state. The next
                            // sign_in_dialog and show_task read qdGoldArr, qdCashArr, qdDayArr,
                            // dayQd and liveBean from here.
                            Api.yue_all = data.getYuE();
                            Api.gold_all = data.getGold();
                            Api.arrayList = data.getTxArr();
                            Api.sy_day = data.getSyDay();
                            Api.bfy_bx = data.getBfy_bx();
                            Api.bx_sum = data.getBxSum();
                            Api.maxAdd = data.getMaxAdd();
                            Api.dayQd = data.getDayQd();

                            Api.qdGoldArr = data.getQdGoldArr();
                            Api.qdCashArr = data.getQdCashArr();
                            Api.qdDayArr=data.getQdDayArr();

                            Api.liveBean = data.getLive();

                            // The cast fails for a context that is not a MainActivity. The
                            // exception is swallowed, so the header counters simply stay as they
                            // were.
                            try {
                                ((MainActivity) context).set_num(Api.yue_all, Api.gold_all);
                            }catch (Exception e){

                            }

                            // On this path the progress popup is not closed here; refresh_view
                            // closes it after its delay.
                            refresh_view(context,view);


                        } else {
                            // A 200 response with no data closes the popup but leaves the sign
                            // dialog open.
                            progress_Dialog_dismiss();
                        }
                    } else {
                        progress_Dialog_dismiss();
                    }
                    // The server message is toasted for every parsed response, whether or not it
                    // succeeded. A body that is not JSON, or lacks "code" or "message", closes only
                    // the progress popup, as a network failure does.
                    Toast.makeText(context, json.getString("message"), Toast.LENGTH_SHORT).show();

                } catch (JSONException e) {
                    progress_Dialog_dismiss();
                }

            }

            @Override
            public void onFailure(IOException e) {
                // A network failure only closes the progress popup; no message is shown and the
                // sign dialog stays open.
                progress_Dialog_dismiss();
            }
        });
    }

    /**
     * Restyles every tile whose updated state is "S", then closes the progress popup and the sign
     * dialog after a delay. Tiles exist only for a seven-entry list, so a non-empty viewList has
     * all seven indexes the loop reads.
     */
    private static void refresh_view(Context context, View view) {

        if (Api.qdDayArr != null && Api.qdDayArr.size() == 7) {
            if (viewList!=null && viewList.size()>0){
                for (int i = 0; i < Api.qdDayArr.size(); i++) {
                    String state = Api.qdDayArr.get(i);
                    if (!TextUtils.isEmpty(state) && state.equals("S")) {
                        refresh_sign_view(context,viewList.get(i));
                    }
                }
            }
        }

        // The 800 ms delay, posted on the tapped view, leaves the restyled tiles on screen briefly
        // before both windows close.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                progress_Dialog_dismiss();
                if (dialog_sign != null) {
                    if (dialog_sign.isShowing()) {
                        dialog_sign.dismiss();
                    }
                }
            }
        },800);
    }



    /**
     * This styling must match the "S" branch in sign_in_dialog, so that a tile marked after
     * signing looks the same as one marked when the dialog was built.
     */
    private static void refresh_sign_view(Context context, View view) {
        // A null tile is skipped rather than restyled.
        if (view == null) {
            return;
        }
        LinearLayout lin_root = view.findViewById(R.id.lin_root);
        TextView tx_day_num = view.findViewById(R.id.tx_day_num);
        TextView tx_gold_num = view.findViewById(R.id.tx_gold_num);
        TextView tx_cash_num = view.findViewById(R.id.tx_cash_num);
        TextView tx_gold_add = view.findViewById(R.id.tx_gold_add);
        TextView tx_cash_add = view.findViewById(R.id.tx_cash_add);

        lin_root.setBackgroundResource(R.mipmap.sign_sel_bg);
        tx_day_num.setTextColor(context.getColor(R.color.white));
        tx_gold_num.setTextColor(context.getColor(R.color.white));
        tx_cash_num.setTextColor(context.getColor(R.color.white));
        tx_gold_add.setTextColor(context.getColor(R.color.white));
        tx_cash_add.setTextColor(context.getColor(R.color.white));


    }




    /**
     * Shows a centred, wrap-content progress popup and stores it for progress_Dialog_dismiss. An
     * empty or null title keeps the layout's own text.
     */
    public static void progress_Dialog_show(Context context, String title, View view) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.progress_dialog, null);
        TextView tx_name = inflate.findViewById(R.id.tx_name);
        if (!TextUtils.isEmpty(title)) {
            tx_name.setText(title);
        }

        progress_popupWindow = new PopupWindow(inflate, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        progress_popupWindow.setOutsideTouchable(false);
        // With no anchor view, the popup's own content view is passed as the parent instead.
        if (view != null) {
            progress_popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        } else {
            progress_popupWindow.showAtLocation(inflate, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Does nothing when no popup has been shown or the last one is already hidden, so error paths
     * can call it without checks.
     */
    public static void progress_Dialog_dismiss() {
        if (progress_popupWindow != null) {
            if (progress_popupWindow.isShowing()) {
                progress_popupWindow.dismiss();
            }
        }
    }

    //任务
    public static  void show_task(Context context  ){
        // Shows level-up progress as three read-only bars, for videos, sign-ins and ads, from
        // Api.liveBean.
        View inflate = LayoutInflater.from(context).inflate(R.layout.task_dialog, null);

        TextView tx_video_do = inflate.findViewById(R.id.tx_video_do);
        TextView tx_video_all = inflate.findViewById(R.id.tx_video_all);

        TextView tx_sign_do = inflate.findViewById(R.id.tx_sign_do);
        TextView tx_sign_all = inflate.findViewById(R.id.tx_sign_all);

        TextView tx_ads_do = inflate.findViewById(R.id.tx_ads_do);
        TextView tx_ads_all = inflate.findViewById(R.id.tx_ads_all);

        TextView tx_level_up = inflate.findViewById(R.id.tx_level_up);
        TextView tx_ad_times = inflate.findViewById(R.id.tx_ad_times);
        tx_ad_times.setText(Api.getStringJson().get("level_up_tip3"));

        SeekBar seekbar_videos = inflate.findViewById(R.id.seekbar_videos);
        SeekBar seekbar_sign = inflate.findViewById(R.id.seekbar_sign);
        SeekBar seekbar_ads = inflate.findViewById(R.id.seekbar_ads);
        // Returning true consumes every touch, so the user cannot drag the bar; only the code sets
        // its progress.
        seekbar_videos.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        seekbar_sign.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        seekbar_ads.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });


        // With no liveBean the bars and counts keep their layout defaults.
        if (Api.liveBean!=null){
            Live_Bean live_bean = Api.liveBean;

            // Shows the next level: nowLive = 2 displays level 3.
            tx_level_up.setText(String.format(context.getString(R.string.tx_level_num),live_bean.nowLive+1));

            // Max is set before progress because setProgress clamps to the current max. With the
            // default max of 100, a kanJu of 150 set first would be stored as 100.
            seekbar_videos.setMax(live_bean.upKanJu);
            seekbar_videos.setProgress(live_bean.kanJu);

            seekbar_sign.setMax(live_bean.upQianDao);
            seekbar_sign.setProgress(live_bean.qianDao);

            seekbar_ads.setMax(live_bean.upKanGg);
            seekbar_ads.setProgress(live_bean.kanGg);


            // Appending "" turns the int into text; passing an int straight to setText would be
            // read as a string resource id.
            tx_video_do.setText(live_bean.kanJu+"");
            tx_video_all.setText(String.format(context.getString(R.string.tx_level_need),live_bean.upKanJu));

            tx_sign_do.setText(live_bean.qianDao+"");
            tx_sign_all.setText(String.format(context.getString(R.string.tx_level_need),live_bean.upQianDao));

            tx_ads_do.setText(live_bean.kanGg+"");
            tx_ads_all.setText(String.format(context.getString(R.string.tx_level_need),live_bean.upKanGg));

        }






        TextView tx_ok = inflate.findViewById(R.id.tx_ok);
        tx_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the static field, so the dialog that closes is the one assigned below at
                // the time of the click.
                task_dialog.dismiss();
            }
        });
        ImageView img_cancle = inflate.findViewById(R.id.img_cancle);


        img_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                task_dialog.dismiss();
            }
        });




        task_dialog = new AlertDialog.Builder(context, R.style.mdialog).create();
        task_dialog.show();
        task_dialog.setCanceledOnTouchOutside(true);
        task_dialog.getWindow().setContentView(inflate);
    }

    /**
     * Run when the user picks continue in show_answer_tip, before that dialog closes.
     */
    public interface AnswerCallback{
        void answer_callback();
    }

    /**
     * type 1 shows the correct-answer message, and any other value shows the wrong-answer message.
     * Outside touches do not close it, so a button must be chosen.
     */
    public static void show_answer_tip(Context context , int type ,AnswerCallback answerCallback ){
        View inflate = LayoutInflater.from(context).inflate(R.layout.answer_dialog, null);
        TextView tx_tip = inflate.findViewById(R.id.tx_tip);
        TextView tx_no = inflate.findViewById(R.id.tx_no);
        TextView keep_on = inflate.findViewById(R.id.keep_on);

        if (type==1){
            tx_tip.setText("恭喜您，答对啦！");
        }else {
            tx_tip.setText("很遗憾，答错啦！");
        }
       Dialog answer_tip_dialog = new AlertDialog.Builder(context ,R.style.mdialog).create();
        answer_tip_dialog.show();
        answer_tip_dialog.setCanceledOnTouchOutside(false);
        answer_tip_dialog.getWindow().setContentView(inflate);

        tx_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer_tip_dialog.dismiss();
            }
        });

        keep_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss; a null callback makes continue behave like the
                // close button.
                if (answerCallback!=null){
                    answerCallback.answer_callback();
                }
                answer_tip_dialog.dismiss();
            }
        });



    }

    /**
     * Only tx_no closes this dialog, since outside touches are disabled.
     */
    public static  void show_answer_err(Context context){
        View inflate = LayoutInflater.from(context).inflate(R.layout.answer_err_dialog, null);
        TextView tx_no = inflate.findViewById(R.id.tx_no);
        Dialog answer_tip_dialog = new AlertDialog.Builder(context ,R.style.mdialog).create();
        answer_tip_dialog.show();
        answer_tip_dialog.setCanceledOnTouchOutside(false);
        answer_tip_dialog.getWindow().setContentView(inflate);
        tx_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer_tip_dialog.dismiss();
            }
        });
    }

    /**
     * One method per option in showImageSelDialog; each fires when its option is tapped, just
     * before the dialog closes.
     */
    public interface Image_SelCallback{
        void head_portrait();
        void background();
        void save();
    }
    /**
     * The save option shows Api.saveCount in its label. Cancel closes without a callback, and
     * outside touches do not close the dialog.
     */
    public static void showImageSelDialog(Context context ,Image_SelCallback imageSelCallback){
        View inflate = LayoutInflater.from(context).inflate(R.layout.img_sel_dialog, null);
        TextView tx_cancle = inflate.findViewById(R.id.tx_cancle);
        TextView tx_head_portrait = inflate.findViewById(R.id.tx_head_portrait);
        TextView tx_background = inflate.findViewById(R.id.tx_background);
        TextView tx_save = inflate.findViewById(R.id.tx_save);
        tx_save.setText(String.format(context.getString(R.string.save_num),Api.saveCount));

        Dialog img_sel_dialog = new AlertDialog.Builder(context ,R.style.mdialog).create();
        img_sel_dialog.show();
        img_sel_dialog.setCanceledOnTouchOutside(false);
        img_sel_dialog.getWindow().setContentView(inflate);
        tx_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_sel_dialog.dismiss();
            }
        });

        tx_head_portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageSelCallback!=null){
                    imageSelCallback.head_portrait();
                }
                img_sel_dialog.dismiss();
            }
        });

        tx_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageSelCallback!=null){
                    imageSelCallback.background();
                }
                img_sel_dialog.dismiss();
            }
        });

        tx_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageSelCallback!=null){
                    imageSelCallback.save();
                }
                img_sel_dialog.dismiss();
            }
        });


    }




    /**
     * Run when the user picks continue in showTeenagerDialog.
     */
    public interface TeenagerCallback{
        void teenager_callback();
    }

    /**
     * Close only dismisses the dialog; continue runs the callback when one is given, then
     * dismisses. Outside touches do not close it.
     */
    public static void showTeenagerDialog(Context context , TeenagerCallback teenagerCallback){
        View inflate = LayoutInflater.from(context).inflate(R.layout.teenager_dialog, null);
        TextView tx_no = inflate.findViewById(R.id.tx_no);
        TextView keep_on = inflate.findViewById(R.id.keep_on);
        Dialog teenager_dialog = new AlertDialog.Builder(context ,R.style.mdialog).create();
        teenager_dialog.show();
        teenager_dialog.setCanceledOnTouchOutside(false);
        teenager_dialog.getWindow().setContentView(inflate);

        tx_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                teenager_dialog.dismiss();
            }
        });

        keep_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (teenagerCallback!=null){
                    teenagerCallback.teenager_callback();
                }
                teenager_dialog.dismiss();
            }
        });

    }

}
