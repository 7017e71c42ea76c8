/*
 * Fills every view field of RowPathPlanBinding from one walk of the inflated tree. sViewsWithIds
 * gives each view id an array slot, mapBindings fills an array of 30 (29 ids plus the root at slot
 * 0), and the private constructor passes the slots to the superclass in its parameter order. The
 * root is warpAll itself, so unlike bindings with a separate root field, the tag is cleared
 * through warpAll. Rebinding shares mDirtyFlags under a lock but writes nothing to the views.
 */
package com.quatenex.appmall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public class RowPathPlanBindingImpl extends RowPathPlanBinding  {

    /**
     * Null because no other binding layout is included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 29 in the order listed here; slot 0 is the root, which has no entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.accessability_iv, 2);
        sViewsWithIds.put(R.id.time_tv, 3);
        sViewsWithIds.put(R.id.minute_tv, 4);
        sViewsWithIds.put(R.id.hsv, 5);
        sViewsWithIds.put(R.id.ll_icons, 6);
        sViewsWithIds.put(R.id.pin_iv, 7);
        sViewsWithIds.put(R.id.plan_3, 8);
        sViewsWithIds.put(R.id.plan_2, 9);
        sViewsWithIds.put(R.id.plan_1, 10);
        sViewsWithIds.put(R.id.next_iv, 11);
        sViewsWithIds.put(R.id.ll_up_station, 12);
        sViewsWithIds.put(R.id.up_1_tv, 13);
        sViewsWithIds.put(R.id.up_2_tv, 14);
        sViewsWithIds.put(R.id.ll_down_station, 15);
        sViewsWithIds.put(R.id.down_1_tv, 16);
        sViewsWithIds.put(R.id.down_2_tv, 17);
        sViewsWithIds.put(R.id.ll_up_station_2, 18);
        sViewsWithIds.put(R.id.up_1_tv_2, 19);
        sViewsWithIds.put(R.id.up_2_tv_2, 20);
        sViewsWithIds.put(R.id.ll_down_station_2, 21);
        sViewsWithIds.put(R.id.down_1_tv_2, 22);
        sViewsWithIds.put(R.id.down_2_tv_2, 23);
        sViewsWithIds.put(R.id.ll_up_station_3, 24);
        sViewsWithIds.put(R.id.up_1_tv_3, 25);
        sViewsWithIds.put(R.id.up_2_tv_3, 26);
        sViewsWithIds.put(R.id.ll_down_station_3, 27);
        sViewsWithIds.put(R.id.down_1_tv_3, 28);
        sViewsWithIds.put(R.id.down_2_tv_3, 29);
    }

    /**
     * mapBindings runs inline because Java allows nothing before this(...); the tree is walked
     * once and 30 matches the highest slot plus one.
     */
    public RowPathPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private RowPathPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ: for example plan1 gets bindings[10], the slot of
        // R.id.plan_1, while plan3 gets bindings[8], and the last argument, warpAll, is
        // bindings[0], the root.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.HorizontalScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (utils.PlanType) bindings[10]
            , (utils.PlanType) bindings[9]
            , (utils.PlanType) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the root's tag after mapping, and setRootTag then stores this binding on the root
        // so it can be found from that view later.
        this.warpAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit replaces the all-ones start value; any nonzero value means a rebind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag: no view is written, so a rebind leaves the row as it is.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked; the superclass got a local field
        // count of 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
