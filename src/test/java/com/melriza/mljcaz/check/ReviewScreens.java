package com.melriza.mljcaz.check;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.melriza.mljcaz.tool.Click_Util;

import java.lang.reflect.Field;

/** Helpers for the review-mode tests. */
final class ReviewScreens {
    private ReviewScreens() {
    }

    /** The view of the review main screen's page of the given type. */
    static View page(MainActivity_Check main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type + " not shown");
    }

    /** The resource an ImageView's picture was set from. */
    static int drawableRes(View page, int id) {
        return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Forgets the last accepted click: Click_Util keeps it in a static field, and the clock starts
     * again with each test, so a click of an earlier test could make this one's look too fast.
     */
    static void forgetLastClick() {
        try {
            Field last = Click_Util.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
