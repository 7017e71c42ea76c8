/*
 * Back stack entry that pairs a BaseFragment with the action bar view shown for it, and narrows
 * getFragment to return BaseFragment by casting.
 */
package main;

import android.view.View;

import com.obmevia.library.controller.fragment.SuperFragmentStackEntry;

public class MyBackStackEntry extends SuperFragmentStackEntry {

    private final View actionBarView;

    public MyBackStackEntry(final BaseFragment fragment, final View actionBarView) {
        super(fragment);
        this.actionBarView = actionBarView;
    }

    public View getActionBarView() {
        return actionBarView;
    }

    @Override
    public BaseFragment getFragment() {
        return (BaseFragment) super.getFragment();
    }


}
