package com.melriza.mljcaz.custom;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.melriza.mljcaz.R;

/**
 * 插屏关闭层: a full-screen transparent dialog (main_tra_dialog_layout) over an ad screen; its close
 * control (rel_ad_close) dismisses it, and the owner's dismiss listener closes the ad.
 */
public class Main_TransparentDialog extends Dialog {

    public Main_TransparentDialog(Activity activity) {
        super(activity, R.style.TransparentDialogTheme);
        setContentView(R.layout.main_tra_dialog_layout);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        findViewById(R.id.rel_ad_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
