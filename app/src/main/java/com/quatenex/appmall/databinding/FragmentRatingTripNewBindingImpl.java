/*
 * Concrete binding for fragment_rating_trip_new that finds every widget once and passes them to
 * FragmentRatingTripNewBinding. The public constructor runs mapBindings over the root to fill a
 * 23-slot array from the id-to-slot table in the static block, with the root ScrollView in slot 0.
 * The private constructor casts each slot to its widget type. Because no variables or expressions
 * are bound, invalidateAll, requestRebind and executeBindings only set and clear a dirty flag.
 */
package com.quatenex.appmall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public class FragmentRatingTripNewBindingImpl extends FragmentRatingTripNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no included layouts carry bindings of their own.
        sIncludes = null;
        // Maps each widget id to its slot in the bindings array; slots 1 to 22 plus the root at 0
        // give the 23 entries requested from mapBindings.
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

    public FragmentRatingTripNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and stores each widget whose id appears in
        // sViewsWithIds at its slot; for example, R.id.fragment_rating_ratingBar goes to
        // bindings[9].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentRatingTripNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the field order, not slot order: fragmentRatingDiv1 is bindings[19]
        // while fragmentRatingDiv4 is bindings[17], so changing the layout means updating both the
        // table and these casts. The 0 means no observable fields are tracked, matching
        // onFieldChange returning false.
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
        // Removes the tag mapBindings used to recognise the root, since the widgets have now been
        // located.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Sets the flag to 0x1 and schedules the first pass; hasPendingBindings is true until it
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings to a later frame rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Uses the same lock as the writers of mDirtyFlags so a concurrent invalidateAll is
            // seen consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and true is returned for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so a pass only resets the flag to 0, making
        // hasPendingBindings false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
