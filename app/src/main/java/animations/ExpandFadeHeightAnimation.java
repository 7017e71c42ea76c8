/*
 * Animates one view at a time: animateView measures the height the view would need, then drives
 * its layout height from 0 to that value and alpha from 0 to 1; reset cancels it. The view needs a
 * laid-out parent View, whose width sets the measurement.
 */
package animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows a view by growing its height from 0 to its natural height while fading it in.
 */
public class ExpandFadeHeightAnimation {

    private final long duration;
    private ValueAnimator animator;

    public ExpandFadeHeightAnimation(Context context) {
        duration = context.getResources().getInteger(android.R.integer.config_mediumAnimTime);
    }

    /**
     * Stops a running expansion, leaving its view fully shown.
     */
    public void reset() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public void animateView(final View view) {
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        View parent = (View) view.getParent();
        // Width is the parent's inner width, exact for match_parent and an upper bound otherwise;
        // a 1080-pixel parent with 16 pixels of padding on each side gives 1048.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(),
                params.width == ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
        // An unspecified height lets the view report its full natural height.
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();

        // Height and alpha are zeroed before VISIBLE so the view never flashes at full size.
        params.height = 0;
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.requestLayout();

        animator = ValueAnimator.ofInt(0, targetHeight);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.height = (Integer) animation.getAnimatedValue();
                view.setAlpha(animation.getAnimatedFraction());
                view.requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Back to wrap_content so later content changes resize the view.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setAlpha(1f);
                view.requestLayout();
            }
        });
        animator.start();
    }
}
