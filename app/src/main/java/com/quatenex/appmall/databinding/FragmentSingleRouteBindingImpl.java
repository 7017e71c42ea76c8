/*
 * Locates the views of fragment_single_route and decides when they must be rebound, using one word
 * of dirty flags. The constructor finds every view once through mapBindings, registers three
 * included layout bindings as children and requests the first bind. The layout has no variables,
 * so executeBindings only clears the flags and runs each child's pending work. A change in a child
 * arrives through onFieldChange and sets that child's bit, which keeps hasPendingBindings true
 * until the next executeBindings. mDirtyFlags is read and written only inside synchronized(this)
 * blocks.
 */
package com.quatenex.appmall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public class FragmentSingleRouteBindingImpl extends FragmentSingleRouteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots, one per located view or included binding: 0 root RelativeLayout, 1
        // LinearLayout, 2 CoordinatorLayout, 3 toolbar, 4 bottom sheet, 5 tooltip, 6 map
        // container. Each setIncludes call names the parent slot, so the tooltip sits under slot
        // 0, the toolbar under slot 1 and the bottom sheet under slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_agencies_tooltip"},
            new int[] {5},
            new int[] {R.layout.layout_agencies_tooltip});
        sIncludes.setIncludes(1, 
            new String[] {"egged_logo_toolbar"},
            new int[] {3},
            new int[] {R.layout.egged_logo_toolbar});
        sIncludes.setIncludes(2, 
            new String[] {"layout_bottom_sheet_route"},
            new int[] {4},
            new int[] {R.layout.layout_bottom_sheet_route});
        // Views found by id rather than by binding tag. Only the map container is found this way,
        // and it lands in slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_container, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView0 (slot 0) and this LinearLayout (slot 1) are kept privately only so that their
     * binding tags can be cleared in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentSingleRouteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 7-slot array described above.
        // The private constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSingleRouteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields. It matches the three cases in onFieldChange: 0
        // bottom sheet, 1 toolbar, 2 tooltip.
        super(bindingComponent, root, 3
            , (com.quatenex.appmall.databinding.LayoutBottomSheetRouteBinding) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (com.quatenex.appmall.databinding.EggedLogoToolbarBinding) bindings[3]
            , (com.quatenex.appmall.databinding.LayoutAgenciesTooltipBinding) bindings[5]
            );
        // setContainedBinding links each included binding to this one, so the child's changes and
        // lifecycle reach this parent.
        setContainedBinding(this.bottomSheetLayout);
        // Clearing the tags removes the markers mapBindings used to find these views. setRootTag
        // then marks root as owned by this binding.
        this.coordinateLayoutContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.toolbar);
        setContainedBinding(this.tooltip);
        setRootTag(root);
        // The flag word starts as all ones, so the binding counts as pending from the start. This
        // call narrows the flags to bit 3 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is the whole-layout flag. It replaces any child bits already set rather
                // than adding to them, since executeBindings refreshes every child anyway.
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated before requestRebind, so the scheduled pass also finds them
        // dirty.
        toolbar.invalidateAll();
        bottomSheetLayout.invalidateAll();
        tooltip.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, then each child in turn. Any pending child makes the
            // whole screen count as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (bottomSheetLayout.hasPendingBindings()) {
            return true;
        }
        if (tooltip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and the value is dropped. Nothing is stored, so
        // executeBindings has no variable to apply.
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner, so the whole tree observes under one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        bottomSheetLayout.setLifecycleOwner(lifecycleOwner);
        tooltip.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to each observed child, and any id above 2 returns false,
        // so no rebind. Example: a tooltip change with fieldId 0 reaches case 2 and ORs 0x4 into
        // mDirtyFlags.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomSheetLayout((com.quatenex.appmall.databinding.LayoutBottomSheetRouteBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.quatenex.appmall.databinding.EggedLogoToolbarBinding) object, fieldId);
            case 2 :
                return onChangeTooltip((com.quatenex.appmall.databinding.LayoutAgenciesTooltipBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomSheetLayout(com.quatenex.appmall.databinding.LayoutBottomSheetRouteBinding BottomSheetLayout, int fieldId) {
        // Only fieldId 0 marks the child dirty. Any other field id is ignored and returns false;
        // the toolbar and tooltip handlers below follow the same rule with bits 0x2 and 0x4.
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
    private boolean onChangeToolbar(com.quatenex.appmall.databinding.EggedLogoToolbarBinding Toolbar, int fieldId) {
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
    private boolean onChangeTooltip(com.quatenex.appmall.databinding.LayoutAgenciesTooltipBinding Tooltip, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the child passes, so a change that arrives during them sets a
        // fresh bit and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings now, in toolbar, bottom sheet,
        // tooltip order.
        executeBindingsOn(toolbar);
        executeBindingsOn(bottomSheetLayout);
        executeBindingsOn(tooltip);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomSheetLayout
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): tooltip
        flag 3 (0x8L): null
    flag mapping end*/
}
