package com.melriza.mljcaz.check;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;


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
}
