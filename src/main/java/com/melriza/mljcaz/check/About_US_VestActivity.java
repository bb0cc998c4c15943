package com.melriza.mljcaz.check;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.activity.About_US_Activity;
import com.melriza.mljcaz.tool.PreferencesUtil;

/**
 * 关于我们 of the review mode: About_US_Activity, plus deleting the account, since the review mode
 * has no account screen. A confirmed deletion clears the stored user and ends with RESULT_OK,
 * which closes the app (its callers open it with request code 999).
 */
public class About_US_VestActivity extends About_US_Activity {

    @Override
    protected int getLayoutID() {
        return R.layout.about_us_vset_lay;
    }

    @Override
    protected void setListener() {
        super.setListener();
        findViewById(R.id.rel_cancle_user).setOnClickListener(this);
    }

    @Override
    public void viewClick(View view) {
        if (view.getId() != R.id.rel_cancle_user) {
            super.viewClick(view);
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.loginout_sure_zx))
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    PreferencesUtil.save_user_msg(this, "", "", "", "");
                    PreferencesUtil.get_user_msg(this);
                    setResult(RESULT_OK);
                    finish();
                })
                .show();
    }
}
