/*
 * Turns an inflated fragment_travel_description tree into the typed fields of
 * FragmentTravelDescriptionBinding. The static id table gives each view id a slot in the array
 * that mapBindings fills. The private constructor then passes slots 1 to 26 to the parent in its
 * parameter order and keeps slot 0, the root layout. The layout has no variables or observed
 * fields, so the cycle of invalidateAll, requestRebind and executeBindings only sets and clears
 * one flag and never touches a view.
 */
package com.quatenex.appmall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public class FragmentTravelDescriptionBindingImpl extends FragmentTravelDescriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets no include table.
        sIncludes = null;
        // Each slot must be below the 27 passed to mapBindings and must match the index the
        // constructor reads; for example travel_desc_back_im goes to slot 4, which becomes the
        // travelDescBackIm argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.travel_desc_warp_top_bar, 1);
        sViewsWithIds.put(R.id.travel_desc_bg_img, 2);
        sViewsWithIds.put(R.id.travel_desc_title_txt, 3);
        sViewsWithIds.put(R.id.travel_desc_back_im, 4);
        sViewsWithIds.put(R.id.dropOffStopName_tv, 5);
        sViewsWithIds.put(R.id.dropOffTime_tv, 6);
        sViewsWithIds.put(R.id.dropOffTime_title, 7);
        sViewsWithIds.put(R.id.pickupStopName_tv, 8);
        sViewsWithIds.put(R.id.pickupTime_tv, 9);
        sViewsWithIds.put(R.id.pickupTime_title, 10);
        sViewsWithIds.put(R.id.passenger_title, 11);
        sViewsWithIds.put(R.id.passenger_tv, 12);
        sViewsWithIds.put(R.id.number_of_passenger_title, 13);
        sViewsWithIds.put(R.id.number_of_passenger_tv, 14);
        sViewsWithIds.put(R.id.total_payment_title, 15);
        sViewsWithIds.put(R.id.total_payment_tv, 16);
        sViewsWithIds.put(R.id.guideline, 17);
        sViewsWithIds.put(R.id.payWithCardImageView, 18);
        sViewsWithIds.put(R.id.payWithCardTitle, 19);
        sViewsWithIds.put(R.id.payWithCardText, 20);
        sViewsWithIds.put(R.id.creditImageView, 21);
        sViewsWithIds.put(R.id.payWithCreditTitle, 22);
        sViewsWithIds.put(R.id.payWithCreditText, 23);
        sViewsWithIds.put(R.id.divider, 24);
        sViewsWithIds.put(R.id.rateTravelTitle, 25);
        sViewsWithIds.put(R.id.fragment_rating_ratingBar, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTravelDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots are slot 0 for the root plus the 26 views with ids; mapBindings walks the tree
        // once and fills the array before the private constructor casts it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentTravelDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing in this layout is observed, so no change listeners are created.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[21]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RatingBar) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Slot 0 is the root ConstraintLayout, placed by its binding tag rather than by an id.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag mapBindings used to place the root, leaving the tag free.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups on the same view return it instead
        // of building another.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag, labelled null in the flag table; any nonzero value makes
                // hasPendingBindings report true.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; nothing is stored, and true comes back for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing only clears the flags and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
