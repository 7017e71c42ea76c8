/*
 * Base activity that tracks whether the screen is running, watches global layouts of the content
 * view to detect the soft keyboard, and optionally slides content up so the focused field stays
 * visible. It also manages one progress dialog, UI-thread toasts and alerts, and forwarding of
 * activity results to registered listeners. The order of use is as follows: onCreate sets the
 * running flag, and onSupportContentChanged registers the layout listener. On a layout pass where
 * the content height is not yet recorded or no root is known, init picks the root and records the
 * baseline height, and later passes compare the visible frame against that baseline. onPause
 * clears the flag and unregisters the listener, and onResume registers it again.
 */
package com.obmevia.library.controller.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.nostra13.universalimageloader.utils.L;
import com.obmevia.library.R;
import com.obmevia.library.controller.KeyboardManager;
import com.obmevia.library.controller.OnActivityResultListener;
import com.obmevia.library.model.Config;
import com.obmevia.library.model.Density;
import com.obmevia.library.utils.AndroidUtils;
import com.obmevia.library.utils.UIUtils;
import com.obmevia.library.view.DialogFactory;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SuperActivity extends AppCompatActivity implements ViewTreeObserver.OnGlobalLayoutListener, View.OnClickListener {

    /**
     * Evaluated once at class load from the package name of Config's context, so both keys carry
     * the app's package as prefix.
     */
    public static final String SUPER_ACTIVITY_BROADCAST_FINISH_ALL = Config.getContext().getPackageName()+".SUPER_ACTIVITY_BROADCAST_FINISH_ALL";
    public static final String SUPER_ACTIVITY_BROADCAST = Config.getContext().getPackageName()+".SUPER_ACTIVITY_BROADCAST";
    /**
     * One dialog reused across shows; it is volatile because setProgress may be called from any
     * thread, while the runnables that create and clear the dialog run on the UI thread.
     */
    private volatile Dialog progress = null;
    /**
     * The android.R.id.content container, found again on every content change.
     */
    protected ViewGroup rootAndroidContent = null;
    /**
     * The first child of the content if it is a ViewGroup, otherwise the content itself; it may
     * also be set directly by setRoot.
     */
    protected ViewGroup root = null;
    protected final Handler handler = new Handler();
    /**
     * True from onCreate or onResume until onPause, and read by isRunning.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);
    private boolean fixLayoutDP = false;
    private boolean autoLiftRootOnKeyboardFix = false;
    /**
     * Content height when init ran; zero means not measured yet, which makes onGlobalLayout call
     * init again and makes the keyboard height difference report 0.
     */
    private int initialRootAndroidContentHeight = 0;
    /**
     * The Y position of the content before any lift; both lifting and dropping animate relative to
     * it.
     */
    private float rootAndroidContentInitialY = 0;
    /**
     * Reused for each visible-frame query so layout passes do not allocate.
     */
    private final Rect rTemp = new Rect();
    /**
     * Font resource id applied to the root in init; zero means no font is applied.
     */
    private int applyCustomFontToAllTextViews = 0;
    private final ArrayList<OnActivityResultListener> onActivityResultListeners = new ArrayList<>();

    protected void onBroadcastReceived(Intent intent) {
        // A missing extra defaults to false, so only an explicit true finishes the activity.
        if (intent.getBooleanExtra(SUPER_ACTIVITY_BROADCAST_FINISH_ALL,false)) {
            finish();
            overridePendingTransition(R.anim.task_out_enter, R.anim.task_out_exit);
        }
    }

    public ViewGroup getRoot() {
        return this.root;
    }

    public void addOnActivityResultListener(final OnActivityResultListener listener) {
        // Duplicates are skipped by equals, so a listener added twice is still notified once per
        // result.
        if (!this.onActivityResultListeners.contains(listener)) {
            this.onActivityResultListeners.add(listener);
        }
    }

    public void showAlert(String msg) {
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    public Handler getHandler() {
        return this.handler;
    }

    public boolean isChangingConfigurationsCompat() {
        if (isChangingConfigurations()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isFixLayoutDP() {
        return fixLayoutDP;
    }

    public boolean isRunning() {
        // UI work here is gated on this: it is false after onPause, while the activity is being
        // recreated for a configuration change, or while it is finishing.
        return (running.get() && !isChangingConfigurationsCompat() && !isFinishing());
    }

    @Override
    public void onClick(final View v) {
    }

    @Override
    public void onGlobalLayout() {
        if (!isRunning()) return;
        // init re-runs while the recorded height is still zero, since an early pass may report
        // height 0.
        if (initialRootAndroidContentHeight == 0 || root == null) {
            init();
        }
        checkIfKeyboardShown();
    }

    @Override
    public void onSupportContentChanged() {
        super.onSupportContentChanged();
        rootAndroidContent = findViewById(android.R.id.content);
        // Removing before adding keeps a single registration of this listener when content is set
        // more than once.
        AndroidUtils.compatRemoveOnGlobalLayoutListener(rootAndroidContent, this);
        rootAndroidContent.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setRoot(final ViewGroup root) {
        // Both fields point at the same view; if the height is still unrecorded, a later init
        // replaces root with the first child of this view when that child is a ViewGroup.
        this.rootAndroidContent = root;
        this.root = root;
    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    public void removeOnActivityResultListener(final OnActivityResultListener listener) {
        this.onActivityResultListeners.remove(listener);
    }

    /**
     * Showing happens only while running and is posted to the UI thread. Hiding is also posted to
     * the UI thread, after any earlier show, and drops the reference, so the next show creates a
     * new dialog.
     */
    public synchronized void setProgress(final boolean isProgress) {
        try {
            if (isProgress) {
                if (isRunning()) {
                    runOnUiThread(this.showProgress);
                }
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (progress != null && progress.isShowing()) {
                                SuperActivity.this.progress.dismiss();
                            }
                        } catch (Throwable e) {
                            L.e(e);
                        }
                        // Cleared even if dismiss threw, so the next show builds a fresh dialog.
                        SuperActivity.this.progress = null;
                    }
                });
            }
        } catch (Throwable e) {
            L.e(e);
        }
    }

    private final Runnable showProgress = new Runnable() {
        @Override
        public void run() {
            try {
                // Checked again because the activity may pause between posting and running this.
                if (!SuperActivity.this.isRunning()) return;
                if (SuperActivity.this.progress == null) {
                    SuperActivity.this.progress = DialogFactory.showProgress(SuperActivity.this);
                } else {
                    if (!SuperActivity.this.progress.isShowing()) {
                        SuperActivity.this.progress.show();
                    }
                }
            } catch (Throwable e) {
                L.e(e);
            }
        }

    };

    public void showToast(final int resId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SuperActivity.this, resId, Toast.LENGTH_LONG).show();
            }
        });
    }

    public void showToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SuperActivity.this, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    protected void applyCustomFontToAllTextViews(int fontResId) {
        this.applyCustomFontToAllTextViews = fontResId;
    }

    protected synchronized int getKeyboardHeightDifference() {
        // Example: a recorded height of 1920 and a visible frame 1200 high give 720; the result is
        // 0 before init or when not running.
        if (!isRunning() || initialRootAndroidContentHeight == 0) {
            return 0;
        }
        rootAndroidContent.getWindowVisibleDisplayFrame(rTemp);
        return initialRootAndroidContentHeight - (rTemp.height());
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.onActivityResultListeners != null) {
            for (final OnActivityResultListener l : this.onActivityResultListeners) {
                if (l != null) {
                    l.onActivityResult(requestCode, resultCode, data);
                }
            }
        }

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Soft input is set to resize before super.onCreate, and the KeyboardManager flag is reset
        // so a new screen starts with the keyboard treated as hidden.
        setSoftResize();
        KeyboardManager.setKeyboardShown(false);
        super.onCreate(savedInstanceState);
        this.running.set(true);
    }

    @Override
    protected void onDestroy() {
        // The progress dialog is dismissed first; afterwards listeners and pending callbacks on
        // both handlers are dropped, the root is unbound, and the reference is cleared.
        setProgress(false);
        super.onDestroy();
        this.onActivityResultListeners.clear();
        this.handler.removeCallbacksAndMessages(null);
        if (this.root != null && this.root.getHandler() != null) {
            this.root.getHandler().removeCallbacksAndMessages(null);
        }
        UIUtils.unbind(this.root);
        Config.cleanMemoryCache();
        root = null;
    }

    protected void onFirstGlobalLayout() {
    }

    protected void onKeyboardChanged(final boolean isShown, final int heightDiff) {
        if (!isRunning()) return;
        // Lifting happens only when enabled, when both views are known, and when the window is not
        // fullscreen.
        if (autoLiftRootOnKeyboardFix && root != null && rootAndroidContent != null) {
            if (!UIUtils.isFullscreen(getWindow())) {
                liftContent(isShown, heightDiff);
            }
        }
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    public void unFocus(final ViewGroup root) {
        if (root == null) return;
        try {
            // Depth-first walk: each EditText found is focused and has the keyboard hidden for its
            // window, and exceptions stop the walk silently.
            for (int i = 0; i < root.getChildCount(); i++) {
                final View c = root.getChildAt(i);
                if (c instanceof EditText) {
                    final EditText e = (EditText) c;
                    e.requestFocus();
                    final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(e.getWindowToken(), 0);
                } else if (c instanceof ViewGroup) {
                    unFocus((ViewGroup) c);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        try {
            // Focus is cleared before super.onPause; a visible keyboard is then hidden and
            // reported with a difference of 0 so lifted content drops back, and only then is
            // running cleared.
            unFocus(root);
            super.onPause();
            try {
                if (KeyboardManager.isKeyboardShown()) {
                    KeyboardManager.hideKeyboard();
                    onKeyboardChanged(false, 0);
                }
            } catch (Exception e) {
            }
            this.running.set(false);
            AndroidUtils.compatRemoveOnGlobalLayoutListener(rootAndroidContent, this);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        // Set before super.onResume so isRunning is true for any callbacks during resume; the
        // listener is re-added because onPause removed it.
        this.running.set(true);
        super.onResume();
        if (rootAndroidContent != null) {
            AndroidUtils.compatRemoveOnGlobalLayoutListener(rootAndroidContent, this);
            rootAndroidContent.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    protected void setAutoFixRootDP(final boolean fixDp) {
        this.fixLayoutDP = fixDp;
    }

    protected void setAutoLiftRootOnKeyboardFix(final boolean enabled) {
        autoLiftRootOnKeyboardFix = enabled;
        // Lifting uses resize mode, and turning it off switches back to pan mode.
        if (enabled) {
            setSoftResize();
        } else {
            setSoftPan();
        }
    }

    protected void setSoftPan() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    protected void setSoftResize() {
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private synchronized void checkIfKeyboardShown() {
        int dif = getKeyboardHeightDifference();
        // Only transitions call onKeyboardChanged: a difference of 720 above the Density.dp(70)
        // threshold with the flag false sets it and reports (true, 720), and repeated passes with
        // the keyboard still up report nothing.
        if (dif > Density.dp(70) && !KeyboardManager.isKeyboardShown()) {
            KeyboardManager.setKeyboardShown(true);
            onKeyboardChanged(true, dif);
        } else if (dif <= Density.dp(70) && KeyboardManager.isKeyboardShown()) {
            KeyboardManager.setKeyboardShown(false);
            onKeyboardChanged(false, 0);
        }
    }

    private void init() {
        // The root falls back to the content container itself when it has no first child or that
        // child is not a ViewGroup.
        if (rootAndroidContent.getChildAt(0) == null || !(rootAndroidContent.getChildAt(0) instanceof ViewGroup)
           ) {
            root = rootAndroidContent;
        } else {
            root = (ViewGroup) rootAndroidContent.getChildAt(0);
        }
        initialRootAndroidContentHeight = rootAndroidContent.getHeight();

        if (fixLayoutDP) {
            UIUtils.fixViewDimensions(root);
        }
        if  (applyCustomFontToAllTextViews != 0) {
            UIUtils.applyCustomFont(root, AndroidUtils.getTypfaceFromRes(applyCustomFontToAllTextViews));
        }
        if (autoLiftRootOnKeyboardFix) {
            // Pins root and content to their current pixel heights, so that resizing for the
            // keyboard leaves their size unchanged and only the animated Y move shifts them.
            rootAndroidContentInitialY = ViewHelper.getY(rootAndroidContent);
            ViewGroup.LayoutParams params = root.getLayoutParams();
            params.height = root.getHeight();
            root.setLayoutParams(params);
            ViewGroup.MarginLayoutParams rootParams = (ViewGroup.MarginLayoutParams) rootAndroidContent.getLayoutParams();

            if (rootParams instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) rootParams;
                frameParams.gravity = Gravity.START;
            }
            rootParams.height = rootAndroidContent.getHeight();
            rootAndroidContent.setLayoutParams(rootParams);

            rootAndroidContent.requestLayout();
            root.requestLayout();
        }

        // Removes itself on the first pass where the root observer is alive and the activity is
        // running, and posts onFirstGlobalLayout so it runs after that pass; returning false
        // cancels the current draw pass.
        root.getViewTreeObserver().addOnPreDrawListener (
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        if (root != null && root.getViewTreeObserver() != null && root.getViewTreeObserver().isAlive() && isRunning()) {
                            root.getViewTreeObserver().removeOnPreDrawListener(this);
                            root.post(new Runnable() {
                                @Override
                                public void run() {
                                    onFirstGlobalLayout();
                                }
                            });
                        }

                        return false;
                    }
                }
        );
    }

    private void liftContent(final boolean isShown, final int heightDiff) {
        final int durationInMillis = 200;
        if (isShown) {
            View currentFocus = getCurrentFocus();
            try {
                final String label = currentFocus.getResources().getResourceName(currentFocus.getId());
            } catch (Exception e) {
                L.e(e);
            }
            // With no focused view there is nothing to keep visible, so no lift happens.
            if (currentFocus == null) return;
            // Shift the content up just enough to keep the focused view above the keyboard
            RectF rect = UIUtils.getViewLocationOnScreen(currentFocus);
            int h = (int) rect.bottom + Density.dp(20);
            RectF rect2 = UIUtils.getViewLocationOnScreen(root);
            int h2 = (int) rect2.top;
            // The lift is how far the focused bottom plus 20dp reaches past what the keyboard
            // leaves: a root top of 0, a difference of 720, a screen of 1920 and h of 1300 give
            // 720-620=100; with h of 1100 the result is -100 and nothing moves.
            int scrollTo = (h2 + heightDiff) - (Config.getScreenDimens().getHeight() - h);
            if (scrollTo > 0) {
                // Moves the content up by the lift amount from its initial Y after a 300 ms delay,
                // with a negative top margin of the same size.
                ViewPropertyAnimator.animate(rootAndroidContent).y(rootAndroidContentInitialY - scrollTo).onPHCMargins(0, -scrollTo, 0, 0).setStartDelay(300).setDuration(durationInMillis);
            }
        } else {
            // Returns the content to its recorded Y with zero margins, using the same delay and
            // duration.
            ViewPropertyAnimator.animate(rootAndroidContent).y(rootAndroidContentInitialY).onPHCMargins(0, 0, 0, 0).setStartDelay(300).setDuration(durationInMillis);
        }
    }
}
