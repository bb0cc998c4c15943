package com.melriza.mljcaz.swipeDrawer_view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.melriza.mljcaz.R;

/**
 * 上下拉抽屉: a scrolling view (attribute mainScroll) between a top drawer (topLayout), pulled down
 * when the scrolling view is at its start, and a bottom drawer (bottomLayout), pulled up when it is
 * at its end; the attributes name the three children by id. Pulling a drawer past its own height and
 * letting go opens it (it stays open, getShow() true, until closeDrawer()); letting go earlier puts
 * it back.
 * <p>
 * Events to OnDrawerChange (its event argument): 0 初始化 (listener set), 1 抽屉打开 (refresh or
 * load), 2 上方开始拉, 5 下方开始拉, 3 正在拉 (either drawer), 4 回到初始位置 (either drawer),
 * 8 拉过抽屉高度 (letting go opens it), 9 回到抽屉高度以内. getDirection() tells which drawer moves:
 * DIRECTION_TOP (2), DIRECTION_BOTTOM (4), or 0 at rest.
 */
public class SwipeDrawer extends FrameLayout {
    public static final int DIRECTION_NONE = 0;
    public static final int DIRECTION_TOP = 2;
    public static final int DIRECTION_BOTTOM = 4;

    /** The drawer follows the finger at half its speed. */
    private static final float DAMPING = 0.5f;
    private static final int ANIM_TIME = 200;

    private final int topId;
    private final int bottomId;
    private final int mainId;
    private View topView;
    private View bottomView;
    private View mainView;

    private OnDrawerChange onDrawerChange;
    private int direction = DIRECTION_NONE;
    /** Pulled distance: above 0 the top drawer shows, below 0 the bottom one. */
    private float offset;
    private boolean show;
    private boolean intercept;
    private boolean overDrawer;
    private float downY;
    private float startY;
    private final int touchSlop;
    private ValueAnimator animator;

    public SwipeDrawer(Context context) {
        this(context, null);
    }

    public SwipeDrawer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeDrawer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeDrawer, defStyleAttr, 0);
        topId = a.getResourceId(R.styleable.SwipeDrawer_topLayout, View.NO_ID);
        bottomId = a.getResourceId(R.styleable.SwipeDrawer_bottomLayout, View.NO_ID);
        mainId = a.getResourceId(R.styleable.SwipeDrawer_mainScroll, View.NO_ID);
        a.recycle();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        topView = topId == View.NO_ID ? null : findViewById(topId);
        bottomView = bottomId == View.NO_ID ? null : findViewById(bottomId);
        mainView = mainId == View.NO_ID ? null : findViewById(mainId);
    }

    public void setOnDrawerChange(OnDrawerChange onDrawerChange) {
        this.onDrawerChange = onDrawerChange;
        change(0, 0);
    }

    /** DIRECTION_TOP or DIRECTION_BOTTOM while a drawer is pulled or open, else DIRECTION_NONE. */
    public int getDirection() {
        return direction;
    }

    /** Whether a drawer is open (refreshing or loading). */
    public boolean getShow() {
        return show;
    }

    /** Whether the finger is pulling a drawer now. */
    public boolean getIntercept() {
        return intercept;
    }

    /** Puts the drawer back; event 4 follows when it is at rest. */
    public void closeDrawer() {
        intercept = false;
        moveTo(0, new Runnable() {
            @Override
            public void run() {
                rest();
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int height = bottom - top;
        // The drawers wait outside the frame: the top one just above it, the bottom one just below.
        if (topView != null) {
            topView.layout(0, -topView.getMeasuredHeight(), topView.getMeasuredWidth(), 0);
        }
        if (bottomView != null) {
            bottomView.layout(0, height, bottomView.getMeasuredWidth(), height + bottomView.getMeasuredHeight());
        }
        if (mainView != null) {
            mainView.layout(0, 0, mainView.getMeasuredWidth(), height);
        }
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                intercept = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startPull(ev.getY());
                break;
            default:
                break;
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!intercept) {
                    startPull(ev.getY());
                    return true;
                }
                pull(ev.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (intercept) {
                    intercept = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    /** Starts pulling a drawer once the finger has moved far enough toward one the list cannot scroll to. */
    private void startPull(float y) {
        if (intercept || show || (animator != null && animator.isRunning())) {
            return;
        }
        float dy = y - downY;
        if (Math.abs(dy) <= touchSlop) {
            return;
        }
        if (dy > 0 && topView != null && !canScroll(-1)) {
            direction = DIRECTION_TOP;
        } else if (dy < 0 && bottomView != null && !canScroll(1)) {
            direction = DIRECTION_BOTTOM;
        } else {
            return;
        }
        intercept = true;
        overDrawer = false;
        startY = y;
        change(direction == DIRECTION_TOP ? 2 : 5, 0);
    }

    private boolean canScroll(int way) {
        return mainView != null && mainView.canScrollVertically(way);
    }

    private void pull(float y) {
        float distance = (y - startY) * DAMPING;
        offset = direction == DIRECTION_TOP ? Math.max(0, distance) : Math.min(0, distance);
        applyOffset();
        float percent = percent();
        change(3, percent);
        boolean over = percent >= 1;
        if (over != overDrawer) {
            overDrawer = over;
            change(over ? 8 : 9, percent);
        }
    }

    private void release() {
        if (overDrawer) {
            float target = drawerHeight();
            moveTo(direction == DIRECTION_TOP ? target : -target, new Runnable() {
                @Override
                public void run() {
                    show = true;
                    change(1, 1);
                }
            });
        } else {
            closeDrawer();
        }
    }

    private void rest() {
        show = false;
        overDrawer = false;
        change(4, 0);
        direction = DIRECTION_NONE;
    }

    private void moveTo(float target, final Runnable end) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(ANIM_TIME);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (float) animation.getAnimatedValue();
                applyOffset();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    end.run();
                }
            }
        });
        animator.start();
    }

    private float drawerHeight() {
        View drawer = direction == DIRECTION_BOTTOM ? bottomView : topView;
        return drawer == null ? 1 : Math.max(1, drawer.getHeight());
    }

    private float percent() {
        return Math.abs(offset) / drawerHeight();
    }

    private void applyOffset() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    private void change(int event, float percent) {
        if (onDrawerChange != null) {
            onDrawerChange.onChange(this, event, percent);
        }
    }
}
