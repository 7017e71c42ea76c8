/*
 * Finds seven views of dialog_book_fail in one pass of mapBindings over the inflated tree and
 * passes them to the abstract parent. With no includes, no variables and no observed fields, its
 * binding cycle only sets and clears one dirty bit.
 */
package com.quatenex.appmall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public class DialogBookFailBindingImpl extends DialogBookFailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are registered, so mapBindings gets null here and works only from
        // the id table below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 6; slot 0 is the root LinearLayout, so the array below holds 7.
        sViewsWithIds.put(R.id.dialogVerifyPurchaseIvClose, 1);
        sViewsWithIds.put(R.id.SCROLLER_ID, 2);
        sViewsWithIds.put(R.id.dialogVerifyPurchaseTextView, 3);
        sViewsWithIds.put(R.id.dialogVerifyConstraintOption, 4);
        sViewsWithIds.put(R.id.dialogVerifyPurchaseTextViewYes, 5);
        sViewsWithIds.put(R.id.dialogVerifyPurchaseTextViewClose, 6);
    }

    public DialogBookFailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogBookFailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observed field count 0. Casts follow the parent's parameter order: slot 2, the
        // SCROLLER_ID view, is passed first for the SCROLLERID parameter.
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // dialogVerifyConstraint is slot 0, the root, so this clears the root's tag before
        // setRootTag records the binding on it.
        this.dialogVerifyConstraint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; requestRebind leads to executeBindings, which just
                // clears it.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no notification can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag: bit 0 marks a full invalidation
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
