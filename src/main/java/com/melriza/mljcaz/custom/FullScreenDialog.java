/*
 * A Dialog on a translucent, no-title theme whose window is stretched to fill the screen behind a
 * dimmed backdrop.
 */
package com.melriza.mljcaz.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 全屏弹窗：窗口铺满屏幕、背景半透明，内容由调用方在 show() 之后用 getWindow().setContentView 放入。
 */
public class FullScreenDialog extends Dialog {

    public FullScreenDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        Window window = getWindow();
        // getWindow may return null. In that case the theme's defaults stay in place.
        if (window != null) {
            // The leading 99 is the alpha byte, so the backdrop is black at about 60% opacity.
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#99000000")));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
