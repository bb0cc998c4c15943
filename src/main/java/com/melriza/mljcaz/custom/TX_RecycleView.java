/*
 * Stops a RecyclerView from reacting to touch: it claims every gesture at intercept and consumes
 * it without reaching the superclass, so no drag, fling or item click happens.
 */
package com.melriza.mljcaz.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 提现滚动条的列表：由页面自动滚动，手指的拖动和点击都不接收。
 */
public class TX_RecycleView extends RecyclerView {

    public TX_RecycleView(Context context) {
        super(context);
    }

    public TX_RecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TX_RecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Returning true takes every event away from the item views, so their click listeners
        // never fire.
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Consumes the event without calling super, which is where RecyclerView would start a
        // scroll.
        return true;
    }
}
