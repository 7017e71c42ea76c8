/*
 * Wires R.layout.fragment_plan_route into FragmentPlanRouteBinding, including two included layouts
 * whose own bindings sit in slots 2 and 3 of the nine-slot array built by mapBindings. Each
 * lifecycle step is forwarded to both nested bindings: invalidateAll, hasPendingBindings and
 * setLifecycleOwner handle this binding first and then call them. executeBindings clears this
 * binding's flags and then runs theirs. mDirtyFlags holds one bit per nested binding plus bit 2
 * for a full invalidate, all guarded by the lock on this binding.
 */
package com.quatenex.appmall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public class FragmentPlanRouteBindingImpl extends FragmentPlanRouteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root RelativeLayout, 1 the LinearLayout holding the toolbar
        // include, 2 and 3 the nested bindings, and 4 to 8 the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include under the view in slot 1 is bound from R.layout.egged_logo_toolbar into slot
        // 2; the string is the include's layout name.
        sIncludes.setIncludes(1, 
            new String[] {"egged_logo_toolbar"},
            new int[] {2},
            new int[] {R.layout.egged_logo_toolbar});
        // The tooltip include sits directly under the root (slot 0) and its binding lands in slot
        // 3.
        sIncludes.setIncludes(0, 
            new String[] {"layout_agencies_tooltip"},
            new int[] {3},
            new int[] {R.layout.layout_agencies_tooltip});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvOrigin, 4);
        sViewsWithIds.put(R.id.tvDestination, 5);
        sViewsWithIds.put(R.id.tvDepartureTime, 6);
        sViewsWithIds.put(R.id.ivFilter, 7);
        sViewsWithIds.put(R.id.flRoutesContainer, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentPlanRouteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPlanRouteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields, matching the two cases onFieldChange handles.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (com.quatenex.appmall.databinding.EggedLogoToolbarBinding) bindings[2]
            , (com.quatenex.appmall.databinding.LayoutAgenciesTooltipBinding) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Makes this binding the container of each nested binding, so their rebind requests are
        // routed through this one.
        setContainedBinding(this.toolbar);
        setContainedBinding(this.tooltip);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4L) marks a full refresh of this binding. The nested bindings are
                // invalidated as well, so their views are refreshed in the same pass.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        tooltip.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first and then each nested binding, so the result is true when any
        // of the three has work pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (tooltip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to both nested bindings so they observe with the same lifecycle owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        tooltip.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the toolbar and 1 is the tooltip; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.quatenex.appmall.databinding.EggedLogoToolbarBinding) object, fieldId);
            case 1 :
                return onChangeTooltip((com.quatenex.appmall.databinding.LayoutAgenciesTooltipBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.quatenex.appmall.databinding.EggedLogoToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0 counts. For example, a change reported with fieldId 0 turns mDirtyFlags
        // from 0 into 0x1L and returns true, while any other fieldId sets nothing and returns
        // false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTooltip(com.quatenex.appmall.databinding.LayoutAgenciesTooltipBinding Tooltip, int fieldId) {
        // Works like the toolbar case with bit 0x2L; a toolbar change plus a tooltip change before
        // the next pass leaves 0x3L.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested bindings run, so a change that arrives while
            // they run sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Applies any pending work in the toolbar binding and then in the tooltip binding, within
        // this binding's pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(tooltip);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): tooltip
        flag 2 (0x4L): null
    flag mapping end*/
}
