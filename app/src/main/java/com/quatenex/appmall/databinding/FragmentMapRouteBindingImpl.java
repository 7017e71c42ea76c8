/*
 * Implements the fragment_map_route binding. It resolves views and four included-layout bindings
 * into one slot array, then links the included bindings to this one. Every lifecycle call is
 * forwarded to them: invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings. The
 * mDirtyFlags bits record which part changed: 0x1 pickup/dropoff, 0x2 transit details, 0x4 journey
 * payment row, 0x8 header, and 0x10 a full invalidate. The outer layout has no variables of its
 * own, so a rebind clears the flags and runs each included binding.
 */
package com.quatenex.appmall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

@SuppressWarnings("unchecked")
public class FragmentMapRouteBindingImpl extends FragmentMapRouteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 is the slot count. setIncludes(1, ...) places the four included layouts inside the
        // view in slot 1, the route card, and gives them slots 2 to 5 in the order listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"route_in_city_header_map_screen", "route_in_city_journey_payment_row", "route_in_city_pickup_dropoff", "route_in_city_transit_details"},
            new int[] {2, 3, 4, 5},
            new int[] {com.quatenex.appmall.R.layout.route_in_city_header_map_screen,
                com.quatenex.appmall.R.layout.route_in_city_journey_payment_row,
                com.quatenex.appmall.R.layout.route_in_city_pickup_dropoff,
                com.quatenex.appmall.R.layout.route_in_city_transit_details});
        // Plain views with ids take slots 6 to 12. Slot 0 is the root RelativeLayout and slot 1
        // the route card, both found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.warp_top_bar, 6);
        sViewsWithIds.put(R.id.bg_img, 7);
        sViewsWithIds.put(R.id.title_txt, 8);
        sViewsWithIds.put(R.id.warp_top_bar_back_im, 9);
        sViewsWithIds.put(R.id.mainConstraintLayout, 10);
        sViewsWithIds.put(R.id.map_container, 11);
        sViewsWithIds.put(R.id.btnBookTripOrderRide, 12);
    }

    public FragmentMapRouteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMapRouteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four included bindings that onFieldChange
        // handles. Slots 2 to 5 hold binding objects rather than views, hence the casts to binding
        // types.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Button) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (com.quatenex.appmall.databinding.RouteInCityHeaderMapScreenBinding) bindings[2]
            , (com.quatenex.appmall.databinding.RouteInCityJourneyPaymentRowBinding) bindings[3]
            , (com.quatenex.appmall.databinding.RouteInCityPickupDropoffBinding) bindings[4]
            , (com.quatenex.appmall.databinding.RouteInCityTransitDetailsBinding) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            );
        // These two views were found by their tags, which are cleared once mapping is done.
        this.relativeLayout.setTag(null);
        this.routeInCityCard.setTag(null);
        // Marks this binding as the container of each included binding, so the library can tie
        // their rebinds to this one.
        setContainedBinding(this.routeInCityHeaderMapScreen);
        setContainedBinding(this.routeInCityJourneyPaymentRow);
        setContainedBinding(this.routeInCityPickupDropoff);
        setContainedBinding(this.routeInCityTransitDetails);
        setRootTag(root);
        // Runs after super() has stored the included bindings, so invalidateAll can reach them
        // without null checks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every earlier bit is replaced by the full-invalidate
                // bit 0x10.
                mDirtyFlags = 0x10L;
        }
        // Invalidates the included bindings too, so the whole tree rebinds and not just this
        // level.
        routeInCityHeaderMapScreen.invalidateAll();
        routeInCityJourneyPaymentRow.invalidateAll();
        routeInCityPickupDropoff.invalidateAll();
        routeInCityTransitDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked only after this binding's own flags are clear. The method
        // returns at the first one with pending work, in header, payment, pickup, transit order.
        if (routeInCityHeaderMapScreen.hasPendingBindings()) {
            return true;
        }
        if (routeInCityJourneyPaymentRow.hasPendingBindings()) {
            return true;
        }
        if (routeInCityPickupDropoff.hasPendingBindings()) {
            return true;
        }
        if (routeInCityTransitDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; the result is true whatever id or value is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so each included binding follows the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        routeInCityHeaderMapScreen.setLifecycleOwner(lifecycleOwner);
        routeInCityJourneyPaymentRow.setLifecycleOwner(lifecycleOwner);
        routeInCityPickupDropoff.setLifecycleOwner(lifecycleOwner);
        routeInCityTransitDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects one included binding: 0 pickup/dropoff, 1 transit details, 2
        // payment row, 3 header. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRouteInCityPickupDropoff((com.quatenex.appmall.databinding.RouteInCityPickupDropoffBinding) object, fieldId);
            case 1 :
                return onChangeRouteInCityTransitDetails((com.quatenex.appmall.databinding.RouteInCityTransitDetailsBinding) object, fieldId);
            case 2 :
                return onChangeRouteInCityJourneyPaymentRow((com.quatenex.appmall.databinding.RouteInCityJourneyPaymentRowBinding) object, fieldId);
            case 3 :
                return onChangeRouteInCityHeaderMapScreen((com.quatenex.appmall.databinding.RouteInCityHeaderMapScreenBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRouteInCityPickupDropoff(com.quatenex.appmall.databinding.RouteInCityPickupDropoffBinding RouteInCityPickupDropoff, int fieldId) {
        // Only fieldId 0 sets the bit and reports a change. Every other fieldId returns false and
        // leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs so earlier bits survive. For example, after invalidateAll (0x10), a
                    // pickup change gives 0x11, and a later transit change gives 0x13.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRouteInCityTransitDetails(com.quatenex.appmall.databinding.RouteInCityTransitDetailsBinding RouteInCityTransitDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRouteInCityJourneyPaymentRow(com.quatenex.appmall.databinding.RouteInCityJourneyPaymentRowBinding RouteInCityJourneyPaymentRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRouteInCityHeaderMapScreen(com.quatenex.appmall.databinding.RouteInCityHeaderMapScreenBinding RouteInCityHeaderMapScreen, int fieldId) {
        if (fieldId == 0) {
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
            // All bits are cleared first. A change that lands while the children are running
            // therefore sets a fresh bit instead of being wiped out by this reset.
            mDirtyFlags = 0;
        }
        // Each included binding rebinds right away, in header, payment, pickup, transit order.
        executeBindingsOn(routeInCityHeaderMapScreen);
        executeBindingsOn(routeInCityJourneyPaymentRow);
        executeBindingsOn(routeInCityPickupDropoff);
        executeBindingsOn(routeInCityTransitDetails);
    }
    /**
     * Field initialisers run before the constructor body, so invalidateAll replaces this all-ones
     * value with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
