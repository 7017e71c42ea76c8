/*
 * Concrete binding for fragment_rating_trip that finds every widget once and hands them to
 * FragmentRatingTripBinding. The public constructor walks the root with mapBindings, which fills a
 * 23-slot array using the id-to-slot table built in the static block, with the root ScrollView in
 * slot 0. The private constructor casts each slot to its widget type. Because no variables or
 * expressions are bound here, the rebind cycle of invalidateAll, requestRebind and executeBindings
 * only sets and clears a dirty flag.
 */
package com.quatenex.appmall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public class FragmentRatingTripBindingImpl extends FragmentRatingTripBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no included layouts need bindings of their own.
        sIncludes = null;
        // Maps each widget's resource id to its index in the bindings array; indexes run from 1 to
        // 22, and with the root at 0 the array needs 23 entries, which is the count passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_rating_constraint, 1);
        sViewsWithIds.put(R.id.fragment_rating_cb4, 2);
        sViewsWithIds.put(R.id.fragment_rating_cb5, 3);
        sViewsWithIds.put(R.id.fragment_rating_cb2, 4);
        sViewsWithIds.put(R.id.fragment_rating_cb3, 5);
        sViewsWithIds.put(R.id.fragment_rating_cb1, 6);
        sViewsWithIds.put(R.id.fragment_rating_trip_textbox, 7);
        sViewsWithIds.put(R.id.fragment_rating_image_face, 8);
        sViewsWithIds.put(R.id.fragment_rating_ratingBar, 9);
        sViewsWithIds.put(R.id.warp_top_bar, 10);
        sViewsWithIds.put(R.id.bg_img, 11);
        sViewsWithIds.put(R.id.warp_top_bar_back_im, 12);
        sViewsWithIds.put(R.id.title_txt, 13);
        sViewsWithIds.put(R.id.fragment_rating_title, 14);
        sViewsWithIds.put(R.id.fragment_rating_trip_not_now_btn, 15);
        sViewsWithIds.put(R.id.send_btn, 16);
        sViewsWithIds.put(R.id.fragment_rating_div4, 17);
        sViewsWithIds.put(R.id.fragment_rating_div5, 18);
        sViewsWithIds.put(R.id.fragment_rating_div1, 19);
        sViewsWithIds.put(R.id.fragment_rating_div2, 20);
        sViewsWithIds.put(R.id.fragment_rating_div3, 21);
        sViewsWithIds.put(R.id.fragment_rating_sub_title, 22);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentRatingTripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings searches root for the ids in sViewsWithIds and stores each match at its
        // slot; for example, R.id.send_btn lands in bindings[16].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentRatingTripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: fragmentRatingCb1 comes from bindings[6] while
        // fragmentRatingCb4 comes from bindings[2], so a widget added to the layout needs a
        // matching table entry and a cast here. The 0 means no observable fields are tracked,
        // which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RatingBar) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[12]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag the root carried for mapBindings, which is no longer needed once the
        // widgets are found.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and schedules the first pass; until that
        // pass runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it
        // immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the value is dropped and true is returned for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so a pass only clears the flag, making hasPendingBindings
        // false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
