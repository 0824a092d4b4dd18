/*
 * Pulses one view at a time. scale first stops whatever ran before, then grows the new view from
 * 100% to 110% around its centre.
 */
package com.selrinia.aprilIdiom.uiwidget.dialog;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * 按钮呼吸缩放动画
 */
public class AnimationUtils {
    private View view;
    private ScaleAnimation animation;

    public void scale(View view) {
        destroy();
        this.view = view;
        animation = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(600L);
        animation.setRepeatCount(Animation.INFINITE);
        // REVERSE with INFINITE repeats gives a 600 ms grow followed by a 600 ms shrink, endlessly
        // until destroy.
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }

    public void destroy() {
        if (animation != null) {
            animation.cancel();
            animation = null;
        }
        if (view != null) {
            view.clearAnimation();
            view = null;
        }
    }
}
