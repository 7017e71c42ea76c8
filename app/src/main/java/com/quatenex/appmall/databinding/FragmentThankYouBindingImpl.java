/*
 * Locates the views of fragment_thank_you, a layout with no includes, no variables and no observed
 * children. The constructor finds all sixteen views in one mapBindings pass and hands them to the
 * superclass fields. After that, the dirty-flag cycle only records that a first bind is pending
 * and then clears it; no view is updated. hasPendingBindings is true from construction until the
 * first executeBindings runs.
 */
package com.quatenex.appmall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public class FragmentThankYouBindingImpl extends FragmentThankYouBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so sIncludes is null. Every view except the root is found
        // by id, into slots 1 to 15.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thankYoyTextViewTitlePrice, 1);
        sViewsWithIds.put(R.id.thankYoyTextViewTitleAmount, 2);
        sViewsWithIds.put(R.id.thankYoyTextViewPrice, 3);
        sViewsWithIds.put(R.id.thankYoyTextViewTitleName, 4);
        sViewsWithIds.put(R.id.thankYoyTextViewAmount, 5);
        sViewsWithIds.put(R.id.thankYoyTextViewTitleDate, 6);
        sViewsWithIds.put(R.id.thankYoyTextViewName, 7);
        sViewsWithIds.put(R.id.thankYoyTextViewTitleCardNum, 8);
        sViewsWithIds.put(R.id.thankYoyTextViewDate, 9);
        sViewsWithIds.put(R.id.thankYoyTextViewCardNum, 10);
        sViewsWithIds.put(R.id.thankYoyTextViewTitleDeal, 11);
        sViewsWithIds.put(R.id.thankYoyTextViewDeal, 12);
        sViewsWithIds.put(R.id.thankYoyTextViewTitle, 13);
        sViewsWithIds.put(R.id.imageView11, 14);
        sViewsWithIds.put(R.id.thankYoyTextViewFinish, 15);
    }

    public FragmentThankYouBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: slot 0 is the root ConstraintLayout and slots 1 to 15 are the id-mapped views
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentThankYouBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange has no cases. Example of the slot
        // mapping: slot 14, filled from R.id.imageView11, is passed as the imageView11 argument.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Only the root carried a binding tag, so it alone is cleared before setRootTag marks it
        // as owned by this binding.
        this.frameLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and it stands for the whole layout.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and drops the value; this layout has nothing to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No children are observed, so every change notice is refused and no rebind follows.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; there are no expressions to evaluate or child
            // bindings to run.
            mDirtyFlags = 0;
        }
        return;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
