/*
 * Maps the inflated view tree of one line-step row onto typed view references and tracks when a
 * rebind is pending. The public constructor has mapBindings walk the tree into a 23-slot array
 * using the static id table. The private constructor then casts each slot into the superclass
 * fields and marks the binding dirty. invalidateAll, hasPendingBindings and executeBindings share
 * one dirty-flag word under the instance lock, and executeBindings only clears it because no
 * values are pushed into views.
 */
package com.quatenex.appmall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatenex.appmall.R;

public class ItemLineStepBindingImpl extends ItemLineStepBinding  {

    /**
     * Null means no included sub-layouts take slots in the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; ids start at 1 and the highest slot,
     * 22, fits inside the 23-slot array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llIdioticLine, 1);
        sViewsWithIds.put(R.id.llHeadLineContainer, 2);
        sViewsWithIds.put(R.id.llDepartureStopContainer, 3);
        sViewsWithIds.put(R.id.tvDepartueTime, 4);
        sViewsWithIds.put(R.id.tvStationName, 5);
        sViewsWithIds.put(R.id.tvLineName, 6);
        sViewsWithIds.put(R.id.tvLineNumber, 7);
        sViewsWithIds.put(R.id.tvIsraeliTrainLogo, 8);
        sViewsWithIds.put(R.id.tvCarmelitLogo, 9);
        sViewsWithIds.put(R.id.llStationsContainer, 10);
        sViewsWithIds.put(R.id.tvStationNumAndDuration, 11);
        sViewsWithIds.put(R.id.ivExpand, 12);
        sViewsWithIds.put(R.id.ivCircleBus, 13);
        sViewsWithIds.put(R.id.rlListContainer, 14);
        sViewsWithIds.put(R.id.stationsProgressBar, 15);
        sViewsWithIds.put(R.id.tvError, 16);
        sViewsWithIds.put(R.id.rvStations, 17);
        sViewsWithIds.put(R.id.viewGuideline, 18);
        sViewsWithIds.put(R.id.llBottomContainer, 19);
        sViewsWithIds.put(R.id.tvArrivalStopName, 20);
        sViewsWithIds.put(R.id.ivCirclePlace, 21);
        sViewsWithIds.put(R.id.viewSeparator, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemLineStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 must exceed the largest slot in sViewsWithIds; a smaller count would leave no room
        // for slot 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ItemLineStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's slot must match the id table; for example, bindings[13] is the view with
        // R.id.ivCircleBus, and a mismatched slot would hand a field the wrong view or fail the
        // cast. The 0 is the count of observable fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[22]
            );
        // Slot 0, which the id table never uses, holds the root LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, and replaces the all-ones initial flag value with
        // 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read in hasPendingBindings or the
        // reset in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns true for every variable id and stores nothing, so setting a variable has no effect
     * on the views.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Only resets the flags; no view values are written here, so callers set content through the
     * view fields.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns false because the superclass was given a field count of 0, so no observable field
     * exists to report a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
}
