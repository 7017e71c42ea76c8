/*
 * Binds the balance ride layout. A static table maps thirteen view ids to slots 1 to 13, and
 * mapBindings fills a 14-slot array whose slot 0 is the root FrameLayout. The constructor then
 * passes the views to the parent in its parameter order. No variables or observed fields exist, so
 * the dirty mask only records that a first pass is due, and executeBindings just clears it.
 */
package com.quatenex.appmall.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public class FragmentBalanceRideBindingImpl extends FragmentBalanceRideBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so there is no include table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The constructor casts by these slot numbers. For example, slot 13 becomes
        // balanceRideCardAmountNumTv, the first parent argument.
        sViewsWithIds.put(R.id.relativeLayout, 1);
        sViewsWithIds.put(R.id.warp_top_bar, 2);
        sViewsWithIds.put(R.id.bg_img, 3);
        sViewsWithIds.put(R.id.title_txt, 4);
        sViewsWithIds.put(R.id.ride_balance_back_im, 5);
        sViewsWithIds.put(R.id.balanceRideCardNumTitleTv, 6);
        sViewsWithIds.put(R.id.balanceRideCardNumTitleTv3, 7);
        sViewsWithIds.put(R.id.balanceRideCardNumTv, 8);
        sViewsWithIds.put(R.id.balanceRidedivider, 9);
        sViewsWithIds.put(R.id.balanceRideSecondTv, 10);
        sViewsWithIds.put(R.id.balanceRideFirstTv, 11);
        sViewsWithIds.put(R.id.balanceRideIv, 12);
        sViewsWithIds.put(R.id.balanceRideCardAmountNumTv, 13);
    }

    public FragmentBalanceRideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentBalanceRideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Slot 0 is the root, exposed through the parent's frameLayout field.
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Queues the single initial pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 (0x1) is the only flag. It just marks that a pass is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable ids exist, so every call returns true and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass, because no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
