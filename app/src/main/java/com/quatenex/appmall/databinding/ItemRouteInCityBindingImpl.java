/*
 * Builds the route-in-city list item from its inflated view tree. Static tables assign the
 * layout's id-bearing views and four included sub-layouts to slots in a 17-entry array, which
 * mapBindings fills and the private constructor hands to the superclass. The four included
 * bindings are registered as children, so invalidation, pending checks, the lifecycle owner and
 * execution all pass on to them. One long bit mask, mDirtyFlags, records which child reported a
 * change; onFieldChange sets those bits and executeBindings clears the mask and then runs each
 * child.
 */
package com.quatenex.appmall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemRouteInCityBindingImpl extends ItemRouteInCityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 17 slots are the root card at 0, its first LinearLayout at 1, the included layouts
        // at 2–5 and the id-bearing views at 6–16. This count must match the 17 passed to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The includes sit under the view in slot 1. The name at position i goes to slot 2+i and
        // is inflated from the layout at the same position, so the three arrays must stay aligned.
        sIncludes.setIncludes(1, 
            new String[] {"route_in_city_header", "route_in_city_journey_payment_row", "route_in_city_pickup_dropoff", "route_in_city_transit_details"},
            new int[] {2, 3, 4, 5},
            new int[] {com.quatenex.appmall.R.layout.route_in_city_header,
                com.quatenex.appmall.R.layout.route_in_city_journey_payment_row,
                com.quatenex.appmall.R.layout.route_in_city_pickup_dropoff,
                com.quatenex.appmall.R.layout.route_in_city_transit_details});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the slot that the private constructor casts. For example,
        // btnRouteOrderRide goes to slot 6, which is the third view argument handed to the
        // superclass.
        sViewsWithIds.put(com.quatenex.appmall.R.id.btnRouteOrderRide, 6);
        sViewsWithIds.put(com.quatenex.appmall.R.id.cvItemContainerSearchingConstraintLayout, 7);
        sViewsWithIds.put(com.quatenex.appmall.R.id.imageView16, 8);
        sViewsWithIds.put(com.quatenex.appmall.R.id.progressBarSearching_custom, 9);
        sViewsWithIds.put(com.quatenex.appmall.R.id.tvSearchingNewSearch, 10);
        sViewsWithIds.put(com.quatenex.appmall.R.id.tvSearchingContent, 11);
        sViewsWithIds.put(com.quatenex.appmall.R.id.tvSearchingNotFound, 12);
        sViewsWithIds.put(com.quatenex.appmall.R.id.cvItemTravelOptionsStatus, 13);
        sViewsWithIds.put(com.quatenex.appmall.R.id.imageView21, 14);
        sViewsWithIds.put(com.quatenex.appmall.R.id.StatusText, 15);
        sViewsWithIds.put(com.quatenex.appmall.R.id.TravelOptionsStatusbutton, 16);
    }

    public ItemRouteInCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 17-entry Object array from the two tables.
        // The private constructor then casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemRouteInCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count, one per included binding, matching localFieldIds 0–3 in
        // onFieldChange. The arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (com.quatenex.appmall.databinding.RouteInCityPickupDropoffBinding) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (com.quatenex.appmall.databinding.RouteInCityHeaderBinding) bindings[2]
            , (com.quatenex.appmall.databinding.RouteInCityJourneyPaymentRowBinding) bindings[3]
            , (com.quatenex.appmall.databinding.RouteInCityTransitDetailsBinding) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        // Slots 0 and 1 have no entry in sViewsWithIds, so mapBindings finds them by their tags.
        // Their tags are cleared once the views are held in fields.
        this.cvItemContainer.setTag(null);
        this.cvItemContainerFirstLinearLayout.setTag(null);
        // Registering each child ties its rebinding to this binding, so executeBindings below can
        // run it.
        setContainedBinding(this.itemRouteInCityPickupDropoff);
        setContainedBinding(this.routeInCityHeader);
        setContainedBinding(this.routeInCityJourneyPaymentRow);
        setContainedBinding(this.routeInCityTransitDetails);
        setRootTag(root);
        // This runs invalidateAll, which sets flag 4 and schedules the first executeBindings for
        // this binding and all four children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, which belongs to no child. It marks this binding dirty as a
                // whole, and each child is invalidated on its own in the next lines.
                mDirtyFlags = 0x10L;
        }
        routeInCityHeader.invalidateAll();
        routeInCityJourneyPaymentRow.invalidateAll();
        itemRouteInCityPickupDropoff.invalidateAll();
        routeInCityTransitDetails.invalidateAll();
        // This schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding's own mask is checked under the lock and the children outside it. The
            // first child that reports pending work is enough to return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (routeInCityHeader.hasPendingBindings()) {
            return true;
        }
        if (routeInCityJourneyPaymentRow.hasPendingBindings()) {
            return true;
        }
        if (itemRouteInCityPickupDropoff.hasPendingBindings()) {
            return true;
        }
        if (routeInCityTransitDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so every included layout follows one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        routeInCityHeader.setLifecycleOwner(lifecycleOwner);
        routeInCityJourneyPaymentRow.setLifecycleOwner(lifecycleOwner);
        itemRouteInCityPickupDropoff.setLifecycleOwner(lifecycleOwner);
        routeInCityTransitDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the child: 0 pickup/dropoff, 1 transit details, 2 header, 3 journey
        // payment row. Any other id returns false and leaves the mask unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeItemRouteInCityPickupDropoff((com.quatenex.appmall.databinding.RouteInCityPickupDropoffBinding) object, fieldId);
            case 1 :
                return onChangeRouteInCityTransitDetails((com.quatenex.appmall.databinding.RouteInCityTransitDetailsBinding) object, fieldId);
            case 2 :
                return onChangeRouteInCityHeader((com.quatenex.appmall.databinding.RouteInCityHeaderBinding) object, fieldId);
            case 3 :
                return onChangeRouteInCityJourneyPaymentRow((com.quatenex.appmall.databinding.RouteInCityJourneyPaymentRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemRouteInCityPickupDropoff(com.quatenex.appmall.databinding.RouteInCityPickupDropoffBinding ItemRouteInCityPickupDropoff, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets a bit, and the other field ids return false. For example, a
            // header change ORs in 0x4, and the bit stays set until executeBindings clears it.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeRouteInCityTransitDetails(com.quatenex.appmall.databinding.RouteInCityTransitDetailsBinding RouteInCityTransitDetails, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeRouteInCityHeader(com.quatenex.appmall.databinding.RouteInCityHeaderBinding RouteInCityHeader, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeRouteInCityJourneyPaymentRow(com.quatenex.appmall.databinding.RouteInCityJourneyPaymentRowBinding RouteInCityJourneyPaymentRow, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the children run, so a change that arrives during this
            // pass sets a new bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Children run in the same order as in invalidateAll: header, payment row, pickup/dropoff,
        // transit details.
        executeBindingsOn(routeInCityHeader);
        executeBindingsOn(routeInCityJourneyPaymentRow);
        executeBindingsOn(itemRouteInCityPickupDropoff);
        executeBindingsOn(routeInCityTransitDetails);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemRouteInCityPickupDropoff
        flag 1 (0x2L): routeInCityTransitDetails
        flag 2 (0x4L): routeInCityHeader
        flag 3 (0x8L): routeInCityJourneyPaymentRow
        flag 4 (0x10L): null
    flag mapping end*/
}
