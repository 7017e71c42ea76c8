/*
 * Binds a row layout whose root is a LinearLayout to the view fields of RowLastSearchBinding. The
 * public constructor walks the view tree once into an array indexed by sViewsWithIds, and the
 * private constructor hands each slot to the superclass. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under a lock; a rebind writes nothing to any view, so it only
 * clears the flag.
 */
package com.quatenex.appmall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public class RowLastSearchBindingImpl extends RowLastSearchBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so ids start at 1 and the array length of 12 is eleven ids plus the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.warp_all, 1);
        sViewsWithIds.put(R.id.warp_text, 2);
        sViewsWithIds.put(R.id.pickupStationLabel, 3);
        sViewsWithIds.put(R.id.pickupStationTV, 4);
        sViewsWithIds.put(R.id.dropoffStationLabel, 5);
        sViewsWithIds.put(R.id.dropoffStationTV, 6);
        sViewsWithIds.put(R.id.line_number_txt, 7);
        sViewsWithIds.put(R.id.warp_text2, 8);
        sViewsWithIds.put(R.id.address_txt, 9);
        sViewsWithIds.put(R.id.lines_txt, 10);
        sViewsWithIds.put(R.id.row_divider, 11);
    }
    /**
     * The root LinearLayout from slot 0, kept here because the superclass constructor takes no
     * parameter for it; warpAll in the superclass receives slot 1.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowLastSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run inside the this(...) call, because Java allows no statement
        // before it; the tree is walked only this one time.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RowLastSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the first TextView is
        // bindings[9], the slot given to R.id.address_txt above, and the plain View is
        // bindings[11], the row_divider slot.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root after mapping, then setRootTag stores this binding on the
        // root so a later lookup from that view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with a single bit; any nonzero value counts as
                // a pending rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is written, so hasPendingBindings turns false and
            // nothing on screen changes.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the superclass got a local field count of 0), so no
        // field change can schedule a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
