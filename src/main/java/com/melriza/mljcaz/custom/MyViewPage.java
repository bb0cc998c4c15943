/*
 * A ViewPager that ignores touch, so pages move only through code, and that jumps between pages
 * without animation.
 */
package com.melriza.mljcaz.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 主页面的 ViewPager: pages change only through the tabs, never by a swipe.
 */
public class MyViewPage extends ViewPager {

    public MyViewPage(Context context) {
        super(context);
    }

    public MyViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false in both touch methods passes touches on to the children and lets this
        // view ignore them, so a swipe never turns a page.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Every one-argument call is sent on with smooth scrolling turned off.
        super.setCurrentItem(item, false);
    }
}
