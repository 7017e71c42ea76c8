/*
 * Implements the fragment_future_trip_booked binding. The static id table locates every view once,
 * and each view is cast into the parent's fields. The layout declares no variables or observed
 * fields, so a rebind only clears the dirty flag. Construction runs mapBindings, passes the
 * resulting slots up, clears the root's tag, registers the binding on the root and requests an
 * initial rebind.
 */
package com.quatenex.appmall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

@SuppressWarnings("unchecked")
public class FragmentFutureTripBookedBindingImpl extends FragmentFutureTripBookedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the array that mapBindings fills. Slot 0 is kept for the root
        // ConstraintLayout, which is matched by its tag rather than an id, so the ids use slots 1
        // to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.FutureTripBookedFragment_iv, 1);
        sViewsWithIds.put(R.id.linearLayout9, 2);
        sViewsWithIds.put(R.id.FutureTripBookedFragment_tv_pickup_time_title, 3);
        sViewsWithIds.put(R.id.FutureTripBookedFragment_tv_pickup_time, 4);
        sViewsWithIds.put(R.id.FutureTripBookedFragment_tv_sms_alert, 5);
        sViewsWithIds.put(R.id.FutureTripBookedFragment_tv_can_cancel, 6);
        sViewsWithIds.put(R.id.FutureTripBookedFragment_tv_pickup_location_title, 7);
        sViewsWithIds.put(R.id.FutureTripBookedFragment_tv_location, 8);
        sViewsWithIds.put(R.id.FutureTripBookedFragment_btn_finish, 9);
    }

    public FragmentFutureTripBookedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the slot count: the root plus the nine ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentFutureTripBookedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed. Each cast reads the slot
        // assigned above, for example the finish button from slot 9 and the root from slot 0.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears the tag that mapBindings used to recognise the root, so the view keeps no binding
        // marker of its own.
        this.FutureTripBookedFragmentMainCl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value with a single
                // pending bit before the rebind is requested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views get values here. Zeroing the flag is the whole rebind, after which
        // hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initialisers run before the constructor body, so this all-ones value lasts only until
     * invalidateAll sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
