/*
 * Locates the views of fragment_stop_times and tracks pending rebinds in mDirtyFlags. The
 * constructor finds all views in one mapBindings pass, registers the toolbar and tooltip bindings
 * as children and requests the first bind. The layout has no variables, so a rebind only clears
 * the flags and runs each child's own pending bindings. A change in a child enters through
 * onFieldChange, sets that child's bit and keeps hasPendingBindings true until executeBindings
 * runs. Every read or write of mDirtyFlags happens under this object's lock.
 */
package com.quatenex.appmall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public class FragmentStopTimesBindingImpl extends FragmentStopTimesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 root RelativeLayout, 1 LinearLayout, 2 toolbar, 3 tooltip, 4 tvDest, 5
        // llNoResults, 6 rvStopTimes. The tooltip is included under slot 0 and the toolbar under
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_agencies_tooltip"},
            new int[] {3},
            new int[] {R.layout.layout_agencies_tooltip});
        sIncludes.setIncludes(1, 
            new String[] {"egged_logo_toolbar"},
            new int[] {2},
            new int[] {R.layout.egged_logo_toolbar});
        // The three id-based views fill slots 4 to 6. The constructor casts them back in the order
        // the super parameters need: 5, 6, then 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDest, 4);
        sViewsWithIds.put(R.id.llNoResults, 5);
        sViewsWithIds.put(R.id.rvStopTimes, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView0 (slot 0) and this LinearLayout (slot 1) are kept only so that their binding tags
     * can be cleared below.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentStopTimesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentStopTimesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: local field 0 is the toolbar and local field 1 is the tooltip,
        // as onFieldChange dispatches them.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.quatenex.appmall.databinding.EggedLogoToolbarBinding) bindings[2]
            , (com.quatenex.appmall.databinding.LayoutAgenciesTooltipBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Only the views found by binding tag are cleared here. The id-based views in slots 4 to 6
        // carry no such tag.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.toolbar);
        setContainedBinding(this.tooltip);
        setRootTag(root);
        // Schedules the first bind; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the whole-layout flag, and it overwrites the child bits 0x1 and 0x2.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        tooltip.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A dirty flag here answers true without asking the toolbar or tooltip.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (tooltip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and drops the value, because there is no variable to store or
        // bind.
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        tooltip.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a toolbar change with fieldId 0 arrives as localFieldId 0 and ORs 0x1, while a
        // tooltip change gives 0x2. Any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.quatenex.appmall.databinding.EggedLogoToolbarBinding) object, fieldId);
            case 1 :
                return onChangeTooltip((com.quatenex.appmall.databinding.LayoutAgenciesTooltipBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.quatenex.appmall.databinding.EggedLogoToolbarBinding Toolbar, int fieldId) {
        // fieldId 0 is the only field that marks the child dirty. Other ids return false and
        // request nothing, and the tooltip handler below follows the same rule.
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
            // The field initializer sets all ones, so the binding reads as pending until the first
            // pass. The flags are cleared before the child passes, so a change made during them
            // leaves a fresh bit set.
            mDirtyFlags = 0;
        }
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
