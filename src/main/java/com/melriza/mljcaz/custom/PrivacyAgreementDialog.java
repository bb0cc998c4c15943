/*
 * Builds its content in onCreate and binds its four controls. It reports the user's choice through
 * the listener given at construction. The two agreement links open WebActivity with a type extra
 * and leave the dialog open. Agree and disagree each close the dialog first, then call the
 * matching listener method.
 */
package com.melriza.mljcaz.custom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.activity.WebActivity;

/**
 * 隐私协议弹窗：首次启动时展示，只能点同意或不同意关闭；用户协议、隐私政策可点开阅读。
 */
public class PrivacyAgreementDialog extends AppCompatDialog {

    public interface PrivacyAgreementListener {
        void onAgree();

        void onDisagree();
    }

    /**
     * It is called without a null check, so a listener must be supplied.
     */
    private final PrivacyAgreementListener listener;

    /**
     * The theme is passed straight to AppCompatDialog.
     */
    public PrivacyAgreementDialog(Context context, PrivacyAgreementListener listener, int theme) {
        super(context, theme);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_agreement);
        // 返回键和点外面都不关闭，必须选择
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        findViewById(R.id.tv_user_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open_web(1);
            }
        });
        findViewById(R.id.tv_privacy_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open_web(2);
            }
        });
        findViewById(R.id.agree_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is already closing when the listener runs,
                // whatever screen the listener opens or closes.
                dismiss();
                listener.onAgree();
            }
        });
        findViewById(R.id.disagree_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onDisagree();
            }
        });
    }

    /**
     * type 1 用户协议，2 隐私政策
     */
    private void open_web(int type) {
        // The page is started from the dialog's own context, with type 1 or 2 as the only extra.
        getContext().startActivity(new Intent(getContext(), WebActivity.class).putExtra("type", type));
    }
}
