package com.melriza.mljcaz.swipeDrawer_view;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * 抽屉动画工具
 */
public class Common {

    /** Spins the image about its centre, one turn per duration ms, until its animation is cleared. */
    public static void animRotate(ImageView img, int duration) {
        RotateAnimation rotate = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(duration);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        img.startAnimation(rotate);
    }
}
