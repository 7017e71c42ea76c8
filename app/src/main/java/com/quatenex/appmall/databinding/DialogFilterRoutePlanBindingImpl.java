/*
 * Concrete binding for the route-plan filter dialog. A static table gives each view with an id its
 * slot. The public constructor has ViewDataBinding.mapBindings walk the inflated tree into a
 * 29-slot array, and the private constructor casts those slots into the superclass fields. The
 * layout has no variables or expressions, so the lifecycle methods only manage mDirtyFlags:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it. That flag is
 * the only mutable state, and it is read and written under the instance lock.
 */
package com.quatenex.appmall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public class DialogFilterRoutePlanBindingImpl extends DialogFilterRoutePlanBinding {

    /**
     * Null because no nested bindings are declared for mapBindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 28 are assigned here, and
     * slot 0 is held by the root view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_time_2, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.tv_time_2, 3);
        sViewsWithIds.put(R.id.tvTransportationType, 4);
        sViewsWithIds.put(R.id.tvBus, 5);
        sViewsWithIds.put(R.id.cbBusFilter, 6);
        sViewsWithIds.put(R.id.cbSubwayFilter, 7);
        sViewsWithIds.put(R.id.tvTrain, 8);
        sViewsWithIds.put(R.id.cbTrainFilter, 9);
        sViewsWithIds.put(R.id.tvTram, 10);
        sViewsWithIds.put(R.id.cbTramFilter, 11);
        sViewsWithIds.put(R.id.tvRoutePreference, 12);
        sViewsWithIds.put(R.id.tvBestRoute, 13);
        sViewsWithIds.put(R.id.radioBestRoute, 14);
        sViewsWithIds.put(R.id.tvFewerTransfers, 15);
        sViewsWithIds.put(R.id.radioFewerTransfers, 16);
        sViewsWithIds.put(R.id.tvLessWalking, 17);
        sViewsWithIds.put(R.id.radioLessWalking, 18);
        sViewsWithIds.put(R.id.tvEggedInCity, 19);
        sViewsWithIds.put(R.id.cLEggedInCity, 20);
        sViewsWithIds.put(R.id.tvEggedInCitySum, 21);
        sViewsWithIds.put(R.id.ivEggedInCityMinus, 22);
        sViewsWithIds.put(R.id.ivEggedInCityPlus, 23);
        sViewsWithIds.put(R.id.tvSavePref, 24);
        sViewsWithIds.put(R.id.cbSavePref, 25);
        sViewsWithIds.put(R.id.ll_bottom, 26);
        sViewsWithIds.put(R.id.tv_ok, 27);
        sViewsWithIds.put(R.id.tv_cancel, 28);
    }

    public DialogFilterRoutePlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array size: the 28 views with ids plus the root at slot 0. Adding another view
        // with an id needs a new slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must match sViewsWithIds. For example, R.id.cbSavePref maps to 25, so
     * bindings[25] becomes cbSavePref. A wrong index hands a field the wrong view or fails the
     * cast.
     */
    private DialogFilterRoutePlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields because no observable objects are bound.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[20]
            , (CheckBox) bindings[6]
            , (CheckBox) bindings[25]
            , (CheckBox) bindings[7]
            , (CheckBox) bindings[9]
            , (CheckBox) bindings[11]
            , (ImageView) bindings[2]
            , (ImageView) bindings[22]
            , (ImageView) bindings[23]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (RadioButton) bindings[14]
            , (RadioButton) bindings[16]
            , (RadioButton) bindings[18]
            , (TextView) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[28]
            , (TextView) bindings[19]
            , (TextView) bindings[21]
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[27]
            , (TextView) bindings[12]
            , (TextView) bindings[24]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            );
        // Clears the tag on the root container. setRootTag then links this binding to the root so
        // it can be found again from that view.
        this.llContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this class uses, so assigning it is enough and no other
                // bits need to be kept.
                mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so the lock is not held while the rebind is
        // requested.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, since the class has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because there are no expressions to apply to the views.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all 64 bits set, so the binding counts as pending before its first execution.
     * The constructor's invalidateAll then sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
