/*
 * Binds the item_ticket layout. Fourteen id-bearing views and the root card are mapped into a
 * 15-slot array, and the private constructor hands them to the superclass in its parameter order.
 * There are no includes, local fields or variables, so the dirty mask only marks whether the first
 * pass is still pending. invalidateAll sets that mark and schedules a pass, and executeBindings
 * only clears it.
 */
package com.quatenex.appmall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemTicketBindingImpl extends ItemTicketBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Every view except the root is reached through its id.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to an array slot. For example, ticketMainConstraint goes to slot 1, which
        // the constructor passes as the eighth view argument.
        sViewsWithIds.put(com.quatenex.appmall.R.id.ticketMainConstraint, 1);
        sViewsWithIds.put(com.quatenex.appmall.R.id.ticketMainConstraintDate, 2);
        sViewsWithIds.put(com.quatenex.appmall.R.id.ticketConstraint, 3);
        sViewsWithIds.put(com.quatenex.appmall.R.id.ticketCardIdTV, 4);
        sViewsWithIds.put(com.quatenex.appmall.R.id.ticketPurchaseCodeTV, 5);
        sViewsWithIds.put(com.quatenex.appmall.R.id.ticketPriceTV, 6);
        sViewsWithIds.put(com.quatenex.appmall.R.id.ticketValueTV, 7);
        sViewsWithIds.put(com.quatenex.appmall.R.id.ticketPurchaseCodeTitleTV, 8);
        sViewsWithIds.put(com.quatenex.appmall.R.id.ticketPriceTitleTV, 9);
        sViewsWithIds.put(com.quatenex.appmall.R.id.ticketCardIdTitleTV, 10);
        sViewsWithIds.put(com.quatenex.appmall.R.id.ticketValueTitleTV, 11);
        sViewsWithIds.put(com.quatenex.appmall.R.id.ticket_email, 12);
        sViewsWithIds.put(com.quatenex.appmall.R.id.imageView13, 13);
        sViewsWithIds.put(com.quatenex.appmall.R.id.imageView14, 14);
    }

    public ItemTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 covers slot 0 for the root card plus slots 1–14 from the id table, so it must
        // change whenever an id entry is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, so onFieldChange never has a field to
        // handle. The casts pick slots by matching the superclass parameter order, for example
        // slot 13 first for imageView13.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        // The root card has no id entry, so mapBindings finds it by its tag. The tag is cleared
        // once the card is held in a field.
        this.ticketCvItemContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 has no variable behind it. It only keeps hasPendingBindings true until
                // executeBindings clears it.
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
        // The switch is empty because the local field count is zero, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on data, so clearing the mask is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
