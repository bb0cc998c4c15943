/*
 * A view that draws two stroked circles inside its padding: a full background ring and, on top of
 * it, an arc whose sweep is proportional to progress over max. Every setter that changes progress
 * triggers a redraw.
 */
package com.melriza.mljcaz.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条：灰色底环上从顶部顺时针画出 progress/max 的金色圆弧（播放页金币球）
 */
public class RingProgressBar extends View {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;

    public RingProgressBar(Context context) {
        this(context, null);
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 4dp converted to pixels, for example 12px at density 3.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(stroke);
        bgPaint.setColor(Color.parseColor("#66FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FFFFC107"));
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // Keeping max at least 1 stops onDraw from dividing by zero. Progress is then clamped
        // again, in case it now exceeds the new max.
        this.max = Math.max(max, 1);
        setProgress(progress);
    }

    public int getProgress() {
        return progress;
    }

    /**
     * 进度限制在 0..max
     */
    public void setProgress(int progress) {
        // For example, with max 100, a value of 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke width, so the stroke stays inside the view's
        // bounds.
        float half = bgPaint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(oval, 0, 360, false, bgPaint);
        // The arc starts at -90 degrees, the top of the ring, and sweeps clockwise. The 360f makes
        // the division floating point, so progress 25 of max 100 gives a 90-degree quarter ring.
        canvas.drawArc(oval, -90, 360f * progress / max, false, progressPaint);
    }
}
