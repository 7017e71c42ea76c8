/*
 * Hosts two full-size layers: behind holds the inflated menu and above holds the content. The
 * menu's state is a horizontal translation of above, with behind shifted by a fraction of the
 * distance still left. showMenu and showContent set that offset to its open value or to zero, and
 * fire a listener only when menuShowing actually changes. onInterceptTouchEvent decides on
 * ACTION_DOWN whether a gesture is tracked and claims it once it moves past the touch slop;
 * onTouchEvent then follows the finger and snaps open or shut on release. setMode and
 * setBehindOffset may run before or after setMenu, which reapplies the menu margin.
 */
package utils.slidingmenu;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A side menu behind the activity's content. The menu view lies under the content, which slides
 * aside to reveal it, leaving behindOffset pixels of the content visible. The content can be
 * dragged from its edge (or anywhere, outside the margin touch mode) when sliding is enabled; a
 * tap on the visible part of the content closes the menu.
 */
public class SlidingMenu extends FrameLayout {

    /** The menu is on the left; the content slides to the right. */
    public static final int LEFT = 0;
    /** Opening drags start only at the content's edge. */
    public static final int TOUCHMODE_MARGIN = 0;
    /** attachToActivity puts the menu under the activity's content view. */
    public static final int SLIDING_CONTENT = 1;

    public interface OnClosedListener {
        void onClosed();
    }

    public interface OnOpenedListener {
        void onOpened();
    }

    private final FrameLayout behind;
    private final FrameLayout above;
    private final Paint fadePaint = new Paint();
    /**
     * Smallest horizontal travel, in pixels, before a tracked touch counts as a drag.
     */
    private final int touchSlop;
    /**
     * Width of the grab strip at the content's edge in margin touch mode: 24 dp, so 72 px at
     * density 3.
     */
    private final int edgeSize;
    private View menu;
    /**
     * Only LEFT gives a direction of 1; any other value mirrors the sliding to the right side.
     */
    private int mode = LEFT;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private int behindOffset;
    private float fadeDegree;
    private float behindScrollScale;
    private boolean fadeEnabled;
    private boolean slidingEnabled = true;
    /**
     * Changed only by showMenu and showContent; during a drag it still holds the state from before
     * the gesture, which ACTION_CANCEL restores.
     */
    private boolean menuShowing;
    private OnClosedListener onClosedListener;
    private OnOpenedListener onOpenedListener;
    // touch tracking
    private float downX;
    /**
     * Offset at ACTION_DOWN; every move is applied relative to it.
     */
    private float downOffset;
    private boolean dragging;
    private boolean tracking;

    public SlidingMenu(Activity context) {
        super(context);
        behind = new FrameLayout(context);
        above = new FrameLayout(context);
        // behind is added first so that above draws over it.
        addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        behind.setVisibility(INVISIBLE);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        edgeSize = (int) (24 * context.getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    public void setMenu(int layoutRes) {
        behind.removeAllViews();
        // Inflating with behind as root but not attaching gives the menu FrameLayout params, which
        // updateMenuWidth then replaces with the margin.
        menu = LayoutInflater.from(getContext()).inflate(layoutRes, behind, false);
        behind.addView(menu);
        updateMenuWidth();
    }

    public void setMode(int mode) {
        this.mode = mode;
        updateMenuWidth();
    }

    public void setTouchModeAbove(int touchModeAbove) {
        this.touchModeAbove = touchModeAbove;
    }

    /**
     * How much of the content stays in view while the menu is open.
     */
    public void setBehindOffset(int behindOffset) {
        this.behindOffset = behindOffset;
        updateMenuWidth();
    }

    public void setFadeDegree(float fadeDegree) {
        this.fadeDegree = fadeDegree;
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
    }

    /**
     * How far the menu moves along with the content: 0 keeps it still, 1 moves it as much.
     */
    public void setBehindScrollScale(float behindScrollScale) {
        this.behindScrollScale = behindScrollScale;
    }

    public void setSlidingEnabled(boolean slidingEnabled) {
        this.slidingEnabled = slidingEnabled;
    }

    public void setOnClosedListener(OnClosedListener listener) {
        this.onClosedListener = listener;
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        this.onOpenedListener = listener;
    }

    /**
     * Moves the activity's content views into the menu's content container and puts the menu in
     * their place.
     */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Always takes index 0, so the children keep their order; each is removed before it is
        // added because a view can have only one parent.
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            above.addView(child);
        }
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void toggle() {
        if (menuShowing) {
            showContent();
        } else {
            showMenu();
        }
    }

    /**
     * Closes the menu.
     */
    public void showContent() {
        // Resets the offset and hides the menu even when it is already closed, but notifies only
        // on a change from open to closed.
        setOffset(0);
        behind.setVisibility(INVISIBLE);
        if (menuShowing) {
            menuShowing = false;
            if (onClosedListener != null) {
                onClosedListener.onClosed();
            }
        }
    }

    private void showMenu() {
        behind.setVisibility(VISIBLE);
        setOffset(openOffset());
        if (!menuShowing) {
            menuShowing = true;
            if (onOpenedListener != null) {
                onOpenedListener.onOpened();
            }
        }
    }

    private int openOffset() {
        // With width 1080 and behindOffset 200 this gives 880; before layout the width is 0, and
        // the result is clamped at 0 whenever behindOffset exceeds the width.
        return Math.max(0, getWidth() - behindOffset);
    }

    private int direction() {
        return mode == LEFT ? 1 : -1;
    }

    private float offset() {
        return Math.abs(above.getTranslationX());
    }

    private void setOffset(float offset) {
        above.setTranslationX(direction() * offset);
        // behind lags by behindScrollScale of the remaining distance: in LEFT mode with openOffset
        // 880 and scale 0.25, offset 0 puts it at -220 and offset 880 puts it at 0.
        behind.setTranslationX(-direction() * (openOffset() - offset) * behindScrollScale);
        // The fade drawn in dispatchDraw depends on the offset, so it must be redrawn.
        invalidate();
    }

    private void updateMenuWidth() {
        if (menu == null) {
            return;
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (mode == LEFT) {
            // The margin faces the content, so the menu ends where the visible strip of content
            // begins.
            params.rightMargin = behindOffset;
        } else {
            params.leftMargin = behindOffset;
        }
        menu.setLayoutParams(params);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // openOffset depends on the width, so an open menu moves to the new open position and a
        // closed one stays at zero.
        setOffset(menuShowing ? openOffset() : 0);
    }

    /** Distance of x from the content's leading edge, inward. */
    private float intoContent(float x) {
        // In LEFT mode the content's left edge sits at offset, so with offset 880 a touch at x 900
        // gives 20; a negative result means the touch is over the exposed menu.
        return mode == LEFT ? x - offset() : (getWidth() - offset()) - x;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Even with sliding disabled, an open menu still takes the taps that close it.
        if (!slidingEnabled && !menuShowing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float into = intoContent(ev.getX());
                downX = ev.getX();
                downOffset = offset();
                dragging = false;
                if (menuShowing) {
                    // The visible strip of content closes the menu on tap, or drags it.
                    tracking = into >= 0;
                    return tracking;
                }
                // Returns false even when tracking, so the children still get the down event; the
                // gesture is claimed only in ACTION_MOVE.
                tracking = into >= 0 && (touchModeAbove != TOUCHMODE_MARGIN || into < edgeSize);
                return false;
            case MotionEvent.ACTION_MOVE:
                if (tracking && slidingEnabled && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    // The menu is made visible before the content starts to move, so it shows as
                    // soon as the content moves.
                    behind.setVisibility(VISIBLE);
                    return true;
                }
                return false;
            default:
                // ACTION_UP, ACTION_CANCEL and any other action end tracking for a gesture that
                // was not taken.
                tracking = false;
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!tracking) {
            // Gestures that are not tracked are left to the parent.
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // When the down event was claimed for an open menu, later moves come straight
                // here, so a drag can also start here.
                if (!dragging && slidingEnabled && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    behind.setVisibility(VISIBLE);
                }
                if (dragging) {
                    // For example, in LEFT mode with downOffset 880 and the finger 300 px to the
                    // left: 880 + (-300) = 580, which is then clamped into 0..openOffset.
                    float offset = downOffset + direction() * (ev.getX() - downX);
                    setOffset(Math.max(0, Math.min(openOffset(), offset)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                tracking = false;
                // Anything past half the open offset snaps open: with 880, anything over 440
                // opens; a tap without a drag closes the menu.
                if (dragging && offset() > openOffset() / 2f) {
                    showMenu();
                } else {
                    showContent();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                if (menuShowing) {
                    showMenu();
                } else {
                    showContent();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float offset = offset();
        // The guards skip a closed menu and avoid dividing by a zero open offset; with fadeDegree
        // 0.6 at half open, 255 × 0.6 × 0.5 = 76.5 is truncated to 76 and shifted into the alpha
        // byte of black.
        if (fadeEnabled && offset > 0 && openOffset() > 0) {
            // Darkens the uncovered menu more the less of it is showing.
            fadePaint.setColor(((int) (255 * fadeDegree * (1 - offset / openOffset())) << 24));
            // The rectangle runs from the outer edge to the content's leading edge, covering just
            // the uncovered menu.
            if (mode == LEFT) {
                canvas.drawRect(0, 0, offset, getHeight(), fadePaint);
            } else {
                canvas.drawRect(getWidth() - offset, 0, getWidth(), getHeight(), fadePaint);
            }
        }
    }
}
