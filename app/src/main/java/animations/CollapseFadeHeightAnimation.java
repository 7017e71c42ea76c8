/*
 * Animates one view at a time: animateView drives the layout height from its current value to 0
 * and alpha from 1 to 0, and reset cancels it. The same LayoutParams object is changed on each
 * frame, and requestLayout makes each change take effect.
 */
package animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Hides a view by shrinking its height to 0 while fading it out; it ends GONE, with its height
 * back to wrap_content for the next expansion.
 */
public class CollapseFadeHeightAnimation {

    private final long duration;
    /**
     * The latest animator, kept so reset can cancel it.
     */
    private ValueAnimator animator;

    public CollapseFadeHeightAnimation(Context context) {
        duration = context.getResources().getInteger(android.R.integer.config_mediumAnimTime);
    }

    /**
     * Stops a running collapse, leaving its view hidden.
     */
    public void reset() {
        if (animator != null) {
            // cancel also runs onAnimationEnd, which is why the view ends hidden rather than half
            // collapsed.
            animator.cancel();
            animator = null;
        }
    }

    public void animateView(final View view) {
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        animator = ValueAnimator.ofInt(view.getHeight(), 0);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.height = (Integer) animation.getAnimatedValue();
                // At fraction 0.5, a view that started at 200 pixels is 100 pixels high with alpha
                // 0.5.
                view.setAlpha(1f - animation.getAnimatedFraction());
                view.requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setAlpha(1f);
                view.requestLayout();
            }
        });
        animator.start();
    }
}
