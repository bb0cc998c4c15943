package com.melriza.mljcaz.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.BaseActivity;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.tool.PreferencesUtil;

/**
 * 账号: the user's name, id and picture. Logging out ends with 101, cancelling the account with
 * 102; both clear the stored user first, and settings closes on either. Back ends with no result.
 */
public class Account_Activity extends BaseActivity {

    public static final int RESULT_LOGOUT = 101;
    public static final int RESULT_CANCEL_ACCOUNT = 102;

    @Override
    protected int getLayoutID() {
        return R.layout.account_lay;
    }

    @Override
    protected void initView() {
        ImageView img_icon = findViewById(R.id.img_icon);
        TextView tx_name = findViewById(R.id.tx_name);
        TextView tx_userID = findViewById(R.id.tx_userID);
        if (!TextUtils.isEmpty(Api.imgUrl)) {
            Glide.with(this).load(Api.imgUrl).placeholder(R.mipmap.user_icon).into(img_icon);
        }
        tx_name.setText(TextUtils.isEmpty(Api.userName) ? "游客" : Api.userName);
        tx_userID.setText(getString(R.string.id_user, Api.uid));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.rel_logoff).setOnClickListener(this);
        findViewById(R.id.rel_cancle_user).setOnClickListener(this);
    }

    @Override
    public void viewClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.rel_logoff) {//退出登录
            confirm(getString(R.string.loginout_sure), RESULT_LOGOUT);
        } else if (id == R.id.rel_cancle_user) {//注销账号
            confirm(getString(R.string.loginout_sure_zx), RESULT_CANCEL_ACCOUNT);
        }
    }

    /**
     * Asks first; on yes the stored user and the user fields of Api are cleared and the screen
     * ends with the given result.
     */
    private void confirm(String message, int resultCode) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    PreferencesUtil.save_user_msg(this, "", "", "", "");
                    PreferencesUtil.get_user_msg(this);
                    setResult(resultCode);
                    finish();
                })
                .show();
    }
}
