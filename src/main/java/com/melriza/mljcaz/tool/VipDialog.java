package com.melriza.mljcaz.tool;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.melriza.mljcaz.databinding.TipPopBinding;

/**
 * Popups over a screen.
 */
public class VipDialog {

    /**
     * 权限说明: shows the text in a bar at the top of the activity while a permission is asked
     * for. The caller dismisses it; a tap on it dismisses it too. Null when the activity is closing.
     */
    public static PopupWindow showPop(Activity activity, String txt) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        TipPopBinding binding = TipPopBinding.inflate(activity.getLayoutInflater());
        binding.txDesc.setText(txt);
        PopupWindow popupWindow = new PopupWindow(binding.getRoot(),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        return popupWindow;
    }
}
