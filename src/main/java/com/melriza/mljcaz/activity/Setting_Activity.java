/*
 * Settings screen with two on/off switches, account and about links, and agreement pages. initView
 * loads both flags from PreferencesUtil into the static Api fields and picks each icon from them.
 * The recommendation switch flips and persists its flag directly. Teenager mode changes only
 * through the result of TeenagerPwdSetActivity: code 99 turns it on and 98 turns it off. The
 * account screen is started with request code 100, and its logout or account-cancel result closes
 * this screen.
 */
package com.melriza.mljcaz.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.BaseActivity;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.tool.Dialog_Util;
import com.melriza.mljcaz.tool.PreferencesUtil;

public class Setting_Activity extends BaseActivity {

    /**
     * registerForActivityResult must run before the activity is started, so this is registered in
     * initView rather than inside a click handler.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;
    private Setting_Activity instance;

    private ImageView img_post;
    private ImageView img_teenager;

    @Override
    protected int getLayoutID() {
        instance = this;
        return R.layout.setting_lay;
    }

    @Override
    public void viewClick(View view) {
        // Only the two agreement rows are routed here. WebActivity gets type 1 for the user
        // agreement and type 2 for the privacy terms.
        switch (view.getId()) {
            case R.id.rel_agreement_user://用户协议
                startActivity(new Intent(instance, WebActivity.class).putExtra("type", 1));
                break;
            case R.id.rel_agreement_privacy://隐私条约
                startActivity(new Intent(instance, WebActivity.class).putExtra("type", 2));
                break;
        }
    }

    @Override
    protected void initView() {
        img_post = findViewById(R.id.img_post);
        img_teenager = findViewById(R.id.img_teenager);
        RelativeLayout rel_account = findViewById(R.id.rel_account);
        RelativeLayout rel_about_us = findViewById(R.id.rel_about_us);

        img_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                do_sel();
            }
        });

        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult()
                , new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Any other result code, such as a plain back press, leaves teenager mode
                        // unchanged.
                        if (result.getResultCode() == 99) {
                            sel_teenager(true);
                        } else if (result.getResultCode() == 98) {
                            sel_teenager(false);
                        }
                    }
                });
        img_teenager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the mode is off, a confirmation dialog comes before the password screen.
                // When it is on, the password screen opens directly.
                if (!Api.is_teenager) {//如果值为已经开启了青少年模式 他就是true
                    show_TeenagerDialog();
                } else {
                    activityResultLauncher.launch(new Intent(instance, TeenagerPwdSetActivity.class));
                }
            }
        });

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Setting_Activity.this.finish();
            }
        });

        findViewById(R.id.tx_loginout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login_out_dialog(instance);
            }
        });

        rel_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the older request-code API rather than the launcher, so its result arrives
                // in onActivityResult with request code 100.
                startActivityForResult(new Intent(instance, Account_Activity.class), 100);
            }
        });

        rel_about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(instance, About_US_Activity.class));
            }
        });

        findViewById(R.id.rel_agreement_user).setOnClickListener(this);//用户协议
        findViewById(R.id.rel_agreement_privacy).setOnClickListener(this);//隐私条约


        // The stored values overwrite whatever the static Api fields held, so the icons match what
        // is persisted.
        Api.like_recommend = PreferencesUtil.get_user_TJ(instance);
        if (Api.like_recommend) {
            img_post.setImageResource(R.mipmap.sleep_tag_sel);
        } else {
            img_post.setImageResource(R.mipmap.sleep_tag_close);
        }

        Api.is_teenager = PreferencesUtil.get_user_teenager(instance);
        if (Api.is_teenager) {
            img_teenager.setImageResource(R.mipmap.sleep_tag_sel);
        } else {
            img_teenager.setImageResource(R.mipmap.sleep_tag_close);
        }

    }

    /**********
     * 弹框提示开启青少年模式
     **********/
    private void show_TeenagerDialog() {
        Dialog_Util.showTeenagerDialog(instance, new Dialog_Util.TeenagerCallback() {
            @Override
            public void teenager_callback() {
                activityResultLauncher.launch(new Intent(instance, TeenagerPwdSetActivity.class));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both account results close this screen, and any other result keeps it open.
        if(requestCode == 100){
            if(resultCode == Account_Activity.RESULT_LOGOUT){
                finish();
            }else if (resultCode == Account_Activity.RESULT_CANCEL_ACCOUNT){
                finish();
            }
        }
    }

    /**
     * The icon is chosen from the value before the flip, so it is set before Api.like_recommend flips.
     */
    private void do_sel() {
        if (Api.like_recommend) {
            img_post.setImageResource(R.mipmap.sleep_tag_close);
        } else {
            img_post.setImageResource(R.mipmap.sleep_tag_sel);
        }
        // The flip is saved right away. For example, true shows the closed icon, flips to false,
        // and false is stored.
        Api.like_recommend = !Api.like_recommend;
        PreferencesUtil.save_user_TJ(instance, Api.like_recommend);
    }

    private void sel_teenager(boolean is_open) {
        // The flag is stored before the icon is updated, and the icon is chosen from the new
        // value.
        Api.is_teenager = is_open;
        PreferencesUtil.save_user_teenager(instance, Api.is_teenager);
        if (Api.is_teenager) {
            img_teenager.setImageResource(R.mipmap.sleep_tag_sel);
        } else {
            img_teenager.setImageResource(R.mipmap.sleep_tag_close);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

}
