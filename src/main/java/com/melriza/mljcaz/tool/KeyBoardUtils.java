/*
 * Static helpers that hide the soft keyboard and guess from the window's visible area whether it
 * is showing.
 */
package com.melriza.mljcaz.tool;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具
 */
public class KeyBoardUtils {

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            // hideSoftInputFromWindow needs a window token, so when no view has focus the decor
            // view supplies the window's token.
            view = activity.getWindow().getDecorView();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 软键盘是否显示：窗口可见区域的底部比窗口高度少了四分之一以上时，认为被键盘挡住
     */
    public static boolean isSoftShowing(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int screenHeight = decorView.getHeight();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // With a decor height of 2000 px, a visible bottom of 1400 leaves 600, which is over 500,
        // so the result is true; a bottom of 1900 gives false.
        return screenHeight - rect.bottom > screenHeight / 4;
    }
}
