/*
 * Builds the entry animation for list rows from one lazily created shared helper: the view fades
 * from 0.3 to full alpha, tilts from 40 degrees on the X axis and rises 300 pixels, all together
 * over 500 ms. Each call returns a new, unstarted set.
 */
package com.norvitra.library.base;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimatorHelper {
    /**
     * Volatile so that a thread which skips the lock still sees a fully built instance.
     */
    private static volatile AnimatorHelper instance;

    private AnimatorHelper() {
    }

    public static AnimatorHelper getInstance() {
        if (instance == null) {
            synchronized (AnimatorHelper.class) {
                if (instance == null) {
                    instance = new AnimatorHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 使用ObjectAnimator包装动画
     */
    public AnimatorSet createEnterAnimator(View target) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", new float[]{0.3f, 1.0F});
        ObjectAnimator rotationX = ObjectAnimator.ofFloat(target, "rotationX", new float[]{40, 0});
        ObjectAnimator translationY = ObjectAnimator.ofFloat(target, "translationY", new float[]{300, 0});
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(alpha, rotationX, translationY);
        animSet.setDuration(500);
        return animSet;
    }


}
