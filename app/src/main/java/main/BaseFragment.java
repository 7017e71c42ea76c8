/*
 * Abstract base for the app's fragments that gives subclasses shared helpers: dp-to-pixel
 * conversion, typed access to the hosting BaseActivity, and a menu refresh forwarded to a
 * MenuViewModel fetched in onCreate. Subclasses must implement doBackPress and may override the
 * empty onClick. After each view is created it logs the activity's back stack size, and on detach
 * it tries to clear a child fragment manager field by reflection.
 */
package main;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.quatenex.appmall.BaseActivity;
import com.obmevia.library.controller.fragment.SuperFragment;

import java.lang.reflect.Field;

import utils.EggedLog;

import viewmodels.MenuViewModel;

public abstract class BaseFragment extends SuperFragment {

    private static final String TAG = "BaseFragment";

    private MenuViewModel menuViewModel;


    @Override
    public void onClick(final View v) {

    }

    public int dpToPx(final int dp) {
        Context context = getBaseActivity().getApplicationContext();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Uses densityDpi (logical density bucket) over the 160 dpi baseline, so 10 dp at
        // densityDpi 320 gives round(10 * 2.0) = 20 px.
        return Math.round((float) dp * ((float) displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    public BaseActivity getBaseActivity() {
        // The cast throws ClassCastException if the host activity is not a BaseActivity, and
        // returns null while the fragment is not attached.
        return (BaseActivity) getActivity();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /* Logger */
        if (getActivity() != null) {
            EggedLog.i(TAG, "BackStackEntry: " + getActivity().getSupportFragmentManager().getBackStackEntryCount());
        }
    }

    @Override
    protected void onFirstLayout() {
        super.onFirstLayout();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // getDeclaredField searches only fields declared on the runtime subclass itself, not
            // inherited ones; if the field is not found or cannot be set, the exception is
            // swallowed and detach finishes normally.
            Field childFragmentManager = this.getClass().getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            /* do nothing */
        } catch (IllegalAccessException e) {
            /* do nothing */
        }
    }

    @Override
    public void onCreate(Bundle onSavedInstance) {
        super.onCreate(onSavedInstance);
        if (getActivity() != null) {
            // Scoping the provider to the activity means every fragment of the same activity gets
            // the same MenuViewModel instance.
            menuViewModel = new ViewModelProvider(getActivity()).get(MenuViewModel.class);
        }
    }

    public abstract void doBackPress();


    public void updateTikTakSection() {
        // If onCreate ran without an activity, menuViewModel is null; the resulting
        // NullPointerException is caught here and only logged.
        try {
            menuViewModel.updateTikTakSection();
        } catch (Exception e) {
            EggedLog.e("updateTikTakSection failed");
        }
    }
}
