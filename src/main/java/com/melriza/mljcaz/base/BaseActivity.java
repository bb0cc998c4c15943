package com.melriza.mljcaz.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.tool.PreferencesUtil;

/**
 * 基类: the layout comes from getLayoutID(), then initView, initData and setListener run in that
 * order. Views that get this activity as their click listener reach viewClick.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected Handler mHandle = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutID());
        initView();
        initData();
        setListener();
    }

    protected abstract int getLayoutID();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setListener();

    public abstract void viewClick(View view);

    @Override
    public void onClick(View v) {
        viewClick(v);
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity_to(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 退出登录: asks first, then clears the stored user and the user fields in Api, and closes the
     * given screen.
     */
    public void login_out_dialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出登录吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    PreferencesUtil.save_user_msg(activity, "", "", "", "");
                    PreferencesUtil.get_user_msg(activity);
                    activity.finish();
                })
                .show();
    }
}
