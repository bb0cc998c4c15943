/*
 * Draws expanding, fading white circles at the centre of the view while a repeating animator runs.
 * startRipple replaces any running animator with a linear 0-to-1 loop. Each update stores the
 * progress in fraction and asks for a redraw. onDraw turns that shared progress into WAVE_COUNT
 * staggered rings. stopRipple, or detaching from the window, cancels the loop and clears the
 * drawing.
 */
package com.melriza.mljcaz.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

/**
 * 水波纹：startRipple 后从中心向外一圈圈扩散、渐隐，直到 stopRipple。
 */
public class WaveView extends View {

    private static final int WAVE_COUNT = 3;
    private static final long DURATION = 1800;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float fraction;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    public void startRipple() {
        // Cancels any earlier animator first, so repeated calls never leave two loops redrawing
        // the view.
        stopRipple();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopRipple() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        fraction = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null animator means stopped, so nothing is drawn after stopRipple even though it still
        // invalidates.
        if (animator == null) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Rings grow only to the shorter half-side, so they stay inside a view that is not square.
        float max = Math.min(cx, cy);
        for (int i = 0; i < WAVE_COUNT; i++) {
            // Each ring is offset by i / WAVE_COUNT of a cycle and wraps at 1. At fraction 0.5 the
            // radii are 0.5, 0.83 and 0.17 of max, and 160 * (1 - f) gives alphas of 80, 26 and
            // 133.
            float f = (fraction + (float) i / WAVE_COUNT) % 1f;
            paint.setAlpha((int) (160 * (1f - f)));
            canvas.drawCircle(cx, cy, max * f, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the infinite loop so it does not keep invalidating a view that is no longer
        // attached.
        stopRipple();
        super.onDetachedFromWindow();
    }
}
