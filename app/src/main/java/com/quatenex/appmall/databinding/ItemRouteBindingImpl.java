/*
 * Builds an ItemRouteBinding from an item_route view tree. mapBindings fills an 8-slot array using
 * the static id table, the private constructor casts each slot into the inherited fields, and
 * invalidateAll marks the binding as pending. invalidateAll, hasPendingBindings and
 * executeBindings share the dirty-flag word under the instance lock.
 */
package com.quatenex.appmall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatenex.appmall.R;

public class ItemRouteBindingImpl extends ItemRouteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids take slots 1 to 7; slot 0 is the root CardView, which becomes cvItemContainer.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvReservedSeats, 1);
        sViewsWithIds.put(R.id.tvTimeUnit, 2);
        sViewsWithIds.put(R.id.tvRouteDuration, 3);
        sViewsWithIds.put(R.id.fblInstructions, 4);
        sViewsWithIds.put(R.id.rvRouteInstructions, 5);
        sViewsWithIds.put(R.id.tvDepartureStation, 6);
        sViewsWithIds.put(R.id.tvRouteTimeline, 7);
    }

    public ItemRouteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ItemRouteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.tvReservedSeats maps to slot 1, and bindings[1] is the fifth view
        // argument, which lines up with tvReservedSeats in the parent's parameter list.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (fragment.routeplan.RouteInstructionsFlexBoxLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // cvItemContainer is the root here, so this clears the root's tag before setRootTag
        // attaches the binding.
        this.cvItemContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x1 is the only flag bit used; it stays set until executeBindings resets it to 0.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Reports success for any id and stores no value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * There are no observable fields, so there is never a change to apply.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
}
