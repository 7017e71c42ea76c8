/*
 * Provides a common base for route-planning fragments: onViewCreated calls the subclass's
 * setState, then setTitle, then wires the back icon to the activity's back handling and makes the
 * tooltip hide itself when tapped. The tooltip listener writes to baseViewModel, so setupViewModel
 * has to be called before the tooltip can be tapped.
 */
package fragment.routeplan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatenex.appmall.R;

import main.BaseFragment;

import viewmodels.BaseViewModel;

public abstract class BaseRoutePlanFragment extends BaseFragment implements View.OnClickListener {

    protected View tooltip;
    protected ImageView ivBack, ivMenu;
    protected TextView tvClose;
    protected BaseViewModel baseViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setState and setTitle run before the view lookups below, so ivBack and tooltip are not
        // yet assigned while they run.
        setState();

        setTitle();

        ivBack = (ImageView) view.findViewById(R.id.menu_back);
        if(ivBack!=null)
            ivBack.setOnClickListener(this);
        // Layouts without a tooltip or back icon leave these fields null, and the null checks skip
        // wiring them.
        tooltip = view.findViewById(R.id.tooltip);
        if(tooltip!=null)
            tooltip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setVisibility(View.GONE);
                    baseViewModel.setTooltipShown(false);
                }
            });
    }

    @Override
    public void onClick(View view) {
        // Only the menu_back id is handled here; subclasses that override onClick can call super
        // to keep back navigation.
        if(view.getId() == R.id.menu_back)
            getActivity().onBackPressed();
    }

    protected void setupViewModel(BaseViewModel model) {
        baseViewModel = model;
    }

    public abstract void setState();

    public abstract void setTitle();

    /**
     * Goes through performClick so the same listener both hides the tooltip and clears the view
     * model's tooltip flag.
     */
    public void hideTooltip() {
        if(tooltip!=null)
            tooltip.performClick();
    }

    @Override
    public void doBackPress() {

    }
}
