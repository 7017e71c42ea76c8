/*
 * Turns an inflated dialog_departure_time tree into a binding: one pass of mapBindings fills a
 * 17-slot array. The private constructor then casts each slot and passes it to the parent in the
 * parent's parameter order. There are no includes, variables or observed fields, so the binding
 * cycle only sets and clears a single dirty bit.
 */
package com.quatenex.appmall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public class DialogDepartureTimeBindingImpl extends DialogDepartureTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are registered, so mapBindings works only from the id table below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 16; slot 0 is reserved for the root, which is why the count passed
        // below is 17.
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.departure_time_no_future_rides_container, 2);
        sViewsWithIds.put(R.id.ll_time_2, 3);
        sViewsWithIds.put(R.id.dialog_time_TabLayout, 4);
        sViewsWithIds.put(R.id.tabItem, 5);
        sViewsWithIds.put(R.id.tabItem2, 6);
        sViewsWithIds.put(R.id.departure_time_pickers, 7);
        sViewsWithIds.put(R.id.numPickerHour, 8);
        sViewsWithIds.put(R.id.numPickerMin, 9);
        sViewsWithIds.put(R.id.ivLeftArrow, 10);
        sViewsWithIds.put(R.id.tvDayOfWeek, 11);
        sViewsWithIds.put(R.id.ivRightArrow, 12);
        sViewsWithIds.put(R.id.ll_bottom, 13);
        sViewsWithIds.put(R.id.tv_ok, 14);
        sViewsWithIds.put(R.id.tv_cancel, 15);
        sViewsWithIds.put(R.id.tv_now, 16);
    }

    public DialogDepartureTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 must cover slot 0 plus the 16 id slots, because the casts in the private
        // constructor index up to slot 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogDepartureTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow parameter order, not slot order: the first argument is slot 2 and the
        // thirteenth, ttopLl, is slot 0.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.NumberPicker) bindings[8]
            , (android.widget.NumberPicker) bindings[9]
            , (com.google.android.material.tabs.TabItem) bindings[5]
            , (com.google.android.material.tabs.TabItem) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the root's tag; setRootTag then stores this binding on the root, so a later
        // lookup on the same view finds it.
        this.ttopLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit and schedules a rebind, which only clears the bit
                // again.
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
        // Any variable id is reported as handled, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observed field count is 0, so no change notification can mark this binding dirty.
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
