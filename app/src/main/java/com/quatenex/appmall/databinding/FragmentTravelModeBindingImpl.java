/*
 * Maps an inflated fragment_travel_mode tree onto the fields of FragmentTravelModeBinding,
 * including three layouts nested in the route card, and keeps the nested bindings in step with
 * this one. mapBindings fills a 16-slot array from the include table and the id table. The private
 * constructor passes those slots on in the parent's parameter order. Each nested binding is linked
 * as a contained binding, and invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings forward to all three. Flags 0x1, 0x2 and 0x4 record changes reported for the
 * nested bindings, and 0x8 marks a full invalidation of this layout, which has no variables of its
 * own.
 */
package com.quatenex.appmall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public class FragmentTravelModeBindingImpl extends FragmentTravelModeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 16 is the slot count also passed to mapBindings. setIncludes(1, ...) says the view in
        // slot 1, the route card, holds three included layouts, matched by tag name into slots 2,
        // 3 and 4 and bound against the listed layout ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"route_in_city_header_travel_screen", "travel_mode_bus_details", "route_in_city_pickup_dropoff"},
            new int[] {2, 3, 4},
            new int[] {R.layout.route_in_city_header_travel_screen,
                R.layout.travel_mode_bus_details,
                R.layout.route_in_city_pickup_dropoff});
        // Slots 5 to 15 hold plain views, so together with slots 0 to 4 all 16 are used; for
        // example btnCancelRide goes to slot 15 and becomes the parent's btnCancelRide argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.warp_top_bar, 5);
        sViewsWithIds.put(R.id.bg_img, 6);
        sViewsWithIds.put(R.id.title_logo, 7);
        sViewsWithIds.put(R.id.warp_top_bar_menu_img, 8);
        sViewsWithIds.put(R.id.warp_top_bar_back_im, 9);
        sViewsWithIds.put(R.id.travel_mode_set_my_loc_iv, 10);
        sViewsWithIds.put(R.id.travel_mode_chat_iv, 11);
        sViewsWithIds.put(R.id.travel_mode_phone_iv, 12);
        sViewsWithIds.put(R.id.travel_mode_map_container, 13);
        sViewsWithIds.put(R.id.fblTravelModeInstructions, 14);
        sViewsWithIds.put(R.id.btnCancelRide, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTravelModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once, and each include gets its own binding object in slots 2
        // to 4 before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentTravelModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves one observer slot per nested binding, matching the ids 0 to 2 that
        // onFieldChange handles.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[15]
            , (fragment.routeplan.RouteInstructionsFlexBoxLayout) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (com.quatenex.appmall.databinding.RouteInCityHeaderTravelScreenBinding) bindings[2]
            , (com.quatenex.appmall.databinding.RouteInCityPickupDropoffBinding) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (com.quatenex.appmall.databinding.TravelModeBusDetailsBinding) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            );
        // Slot 0 is the root ConstraintLayout, placed by its binding tag rather than by an id.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The route card also carries a mapping tag because it hosts the includes; clearing both
        // tags frees them after mapping.
        this.routeInCityCard.setTag(null);
        // Links each nested binding to this one so that their rebind requests go through this
        // binding.
        setContainedBinding(this.routeInCityHeaderTravelScreen);
        setContainedBinding(this.routeInCityPickupDropoff);
        setContainedBinding(this.travelModeBusDetails);
        // Stores this binding on the root so later lookups on the same view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the flag labelled null, standing for this layout itself; the nested
                // bindings are invalidated separately so all four are pending before a single
                // rebind is requested.
                mDirtyFlags = 0x8L;
        }
        routeInCityHeaderTravelScreen.invalidateAll();
        travelModeBusDetails.invalidateAll();
        routeInCityPickupDropoff.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding's own flags are set or if any nested binding still has work;
            // the nested checks run after the lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (routeInCityHeaderTravelScreen.hasPendingBindings()) {
            return true;
        }
        if (travelModeBusDetails.hasPendingBindings()) {
            return true;
        }
        if (routeInCityPickupDropoff.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner down, so each nested binding observes with the lifecycle this
        // binding uses.
        super.setLifecycleOwner(lifecycleOwner);
        routeInCityHeaderTravelScreen.setLifecycleOwner(lifecycleOwner);
        travelModeBusDetails.setLifecycleOwner(lifecycleOwner);
        routeInCityPickupDropoff.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist here; nothing is stored, and true comes back for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which nested binding reported a change: 0 pickup/dropoff, 1 header, 2
        // bus details; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRouteInCityPickupDropoff((com.quatenex.appmall.databinding.RouteInCityPickupDropoffBinding) object, fieldId);
            case 1 :
                return onChangeRouteInCityHeaderTravelScreen((com.quatenex.appmall.databinding.RouteInCityHeaderTravelScreenBinding) object, fieldId);
            case 2 :
                return onChangeTravelModeBusDetails((com.quatenex.appmall.databinding.TravelModeBusDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRouteInCityPickupDropoff(com.quatenex.appmall.databinding.RouteInCityPickupDropoffBinding RouteInCityPickupDropoff, int fieldId) {
        // Only fieldId 0, the whole-object change id, sets flag 0x1; a change to any single field
        // is ignored and returns false.
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRouteInCityHeaderTravelScreen(com.quatenex.appmall.databinding.RouteInCityHeaderTravelScreenBinding RouteInCityHeaderTravelScreen, int fieldId) {
        // Same rule for the header binding, which sets flag 0x2.
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTravelModeBusDetails(com.quatenex.appmall.databinding.TravelModeBusDetailsBinding TravelModeBusDetails, int fieldId) {
        // Same rule for the bus details binding, which sets flag 0x4.
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the nested bindings run, so a change
            // reported while they run sets a fresh flag and is not lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each nested binding's pending work now rather than on its own
        // frame, in the same order invalidateAll uses.
        executeBindingsOn(routeInCityHeaderTravelScreen);
        executeBindingsOn(travelModeBusDetails);
        executeBindingsOn(routeInCityPickupDropoff);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): routeInCityPickupDropoff
        flag 1 (0x2L): routeInCityHeaderTravelScreen
        flag 2 (0x4L): travelModeBusDetails
        flag 3 (0x8L): null
    flag mapping end*/
}
