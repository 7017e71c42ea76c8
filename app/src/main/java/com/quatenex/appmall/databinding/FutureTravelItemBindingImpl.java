/*
 * Gives the future_travel_item binding its concrete form. The constructor walks the inflated tree
 * once, collecting the root and thirteen id-bearing views into a fourteen-slot array. It casts
 * each slot to the type the superclass expects. The layout declares no variables or observable
 * fields, so the only state is one dirty-flag word: invalidateAll sets it and executeBindings
 * clears it, and hasPendingBindings reads it under the same lock.
 */
package com.quatenex.appmall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public class FutureTravelItemBindingImpl extends FutureTravelItemBinding {

    /**
     * No included sub-layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot in the bindings array; slot 0 is left for the root, giving
        // thirteen ids plus the root, which equals the 14 passed to mapBindings below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.future_travelMainConstraint, 1);
        sViewsWithIds.put(R.id.future_travelLinearLayout, 2);
        sViewsWithIds.put(R.id.future_travel_item_amount_tv, 3);
        sViewsWithIds.put(R.id.future_travel_item_amount_iv, 4);
        sViewsWithIds.put(R.id.future_travel_item_in_days, 5);
        sViewsWithIds.put(R.id.future_travel_date_tv, 6);
        sViewsWithIds.put(R.id.future_travel_time_tv, 7);
        sViewsWithIds.put(R.id.future_travel_item_dropoff_iv, 8);
        sViewsWithIds.put(R.id.future_travel_item_pickup_iv, 9);
        sViewsWithIds.put(R.id.future_travel_item_dot_iv, 10);
        sViewsWithIds.put(R.id.future_travel_item_cacnel_btn, 11);
        sViewsWithIds.put(R.id.future_travel_item_pickup_tv, 12);
        sViewsWithIds.put(R.id.future_travel_item_dropoff_tv, 13);
    }

    public FutureTravelItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array in one pass over root, so the casts in the private
        // constructor rely on the slot numbers in sViewsWithIds; slot 0 becomes the CardView
        // field, slot 6 the date text, and so on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FutureTravelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // The root's tag is cleared before setRootTag so the view carries no leftover tag from
        // inflation when this binding is recorded on it.
        this.futureTravelCvItemContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so a fresh binding reports pending work
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because nothing but the whole-layout refresh is tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the lock that executeBindings and invalidateAll also use, so a check from
        // another thread sees a consistent flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any variableId, and the method reports success regardless of the
        // id passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind pass; afterwards hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
