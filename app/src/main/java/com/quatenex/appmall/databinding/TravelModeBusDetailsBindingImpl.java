/*
 * Concrete binding for travel_mode_bus_details that fills the parent's nine view fields and runs
 * an empty rebinding cycle. The public constructor has ViewDataBinding.mapBindings collect the
 * inflated views into a ten-slot array by the indexes in sViewsWithIds. The private constructor
 * casts each slot into its field, keeping slot 0 for the root constraint layout. Since nothing is
 * bound, the only state is mDirtyFlags: invalidateAll sets it to 1 and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.quatenex.appmall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public class TravelModeBusDetailsBindingImpl extends TravelModeBusDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow registration order, starting at 1 because slot 0 holds the root;
        // busNumberDivider is registered at 4 and becomes bindings[4] below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.travelModeBusNumIV, 1);
        sViewsWithIds.put(R.id.driverNameLabel, 2);
        sViewsWithIds.put(R.id.driverNameTV, 3);
        sViewsWithIds.put(R.id.busNumberDivider, 4);
        sViewsWithIds.put(R.id.busNumberLabel, 5);
        sViewsWithIds.put(R.id.busNumberTV, 6);
        sViewsWithIds.put(R.id.passengerAmtDivider, 7);
        sViewsWithIds.put(R.id.passengerAmtLabel, 8);
        sViewsWithIds.put(R.id.passengerAmtTV, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TravelModeBusDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: the root plus nine id'd views at indexes 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TravelModeBusDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types in the layout; for example, bindings[1] for
        // travelModeBusNumIV is read as a TextView and is passed last, matching the parent's
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's own tag is cleared, and setRootTag then records this binding on the root view
        // so a later bind can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's all-ones starting value with 1, the only bit this binding
                // uses.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports true for any id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing bindings only resets the flag to 0, so
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
