/*
 * Binds the cancel ride reason layout. A static table maps thirteen view ids to slots 1 to 13,
 * mapBindings fills a 14-slot array, and the constructor passes those views to the parent. Slot 0
 * is the root, which the parent has no field for, so it is kept in mboundView0. No variables or
 * observed fields exist, so the dirty mask only signals the initial pass, and executeBindings just
 * clears it.
 */
package com.quatenex.appmall.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public class FragmentCacnelRideReasonBindingImpl extends FragmentCacnelRideReasonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slots chosen here must match the casts in the private constructor. For example, slot
        // 11 becomes fragmentReasonTripTextbox.
        sViewsWithIds.put(R.id.fragment_reason_constraint, 1);
        sViewsWithIds.put(R.id.warp_top_bar, 2);
        sViewsWithIds.put(R.id.bg_img, 3);
        sViewsWithIds.put(R.id.warp_top_bar_menu_img, 4);
        sViewsWithIds.put(R.id.warp_top_bar_back_im, 5);
        sViewsWithIds.put(R.id.title_txt, 6);
        sViewsWithIds.put(R.id.fragment_reason_image_face, 7);
        sViewsWithIds.put(R.id.fragment_reason_title, 8);
        sViewsWithIds.put(R.id.fragment_reason_text_description, 9);
        sViewsWithIds.put(R.id.fragment_cancel_rv, 10);
        sViewsWithIds.put(R.id.fragment_reason_trip_textbox, 11);
        sViewsWithIds.put(R.id.send_btn, 12);
        sViewsWithIds.put(R.id.fragment_reason_trip_not_now_btn, 13);
    }
    // views
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentCacnelRideReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: the root plus thirteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCacnelRideReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        // The root is cast from slot 0 and kept privately, because the parent's constructor takes
        // no root argument.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the single first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 (0x1) only marks that a pass is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings.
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
            // Clearing the mask is all the pass does, because no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
