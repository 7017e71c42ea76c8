package com.nineoldandroids.view;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the NineOldAndroids ViewPropertyAnimator of the variant the app was built with,
 * whose onPHCMargins also animates a view's margins (that variant is not published). Only what
 * SuperActivity calls: y and margins move together with one start delay and duration, and the
 * animation starts on the next frame, as the platform's own view animator does.
 */
public final class ViewPropertyAnimator {
    private final View view;
    private final android.view.ViewPropertyAnimator platform;
    private ValueAnimator margins;

    private ViewPropertyAnimator(View view) {
        this.view = view;
        this.platform = view.animate();
    }

    public static ViewPropertyAnimator animate(View view) {
        return new ViewPropertyAnimator(view);
    }

    public ViewPropertyAnimator y(float value) {
        platform.y(value);
        return this;
    }

    public ViewPropertyAnimator onPHCMargins(int left, int top, int right, int bottom) {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return this;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int[] from = {params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin};
        int[] to = {left, top, right, bottom};
        margins = ValueAnimator.ofFloat(0f, 1f);
        margins.addUpdateListener(animation -> {
            float f = animation.getAnimatedFraction();
            params.setMargins(step(from[0], to[0], f), step(from[1], to[1], f),
                    step(from[2], to[2], f), step(from[3], to[3], f));
            view.setLayoutParams(params);
        });
        view.post(margins::start);
        return this;
    }

    public ViewPropertyAnimator setStartDelay(long delay) {
        platform.setStartDelay(delay);
        if (margins != null) margins.setStartDelay(delay);
        return this;
    }

    public ViewPropertyAnimator setDuration(long duration) {
        platform.setDuration(duration);
        if (margins != null) margins.setDuration(duration);
        return this;
    }

    private static int step(int from, int to, float fraction) {
        return Math.round(from + (to - from) * fraction);
    }
}
