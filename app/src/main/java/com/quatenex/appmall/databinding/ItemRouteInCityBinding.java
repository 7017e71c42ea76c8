/*
 * Holds typed references into the item_route_in_city layout. The layout combines a CardView
 * container, a searching state with a Lottie animation and content, not-found and new-search
 * texts, a travel-options status area with a button and text, and an order-ride button. It also
 * includes four nested bindings for the header, transit details, pickup and dropoff, and journey
 * payment rows. Subclasses hand every reference to the protected constructor, which stores each in
 * a final field. Callers reach instances through the static inflate and bind methods keyed by
 * R.layout.item_route_in_city.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quatenex.appmall.R;

public abstract class ItemRouteInCityBinding extends ViewDataBinding {
    @NonNull
    public final TextView StatusText;

    @NonNull
    public final Button TravelOptionsStatusbutton;

    @NonNull
    public final Button btnRouteOrderRide;

    @NonNull
    public final CardView cvItemContainer;

    /**
     * Separate references to the card's first LinearLayout, the searching ConstraintLayout and the
     * travel-options status ConstraintLayout let code change the visibility of each group on its
     * own.
     */
    @NonNull
    public final LinearLayout cvItemContainerFirstLinearLayout;

    @NonNull
    public final ConstraintLayout cvItemContainerSearchingConstraintLayout;

    @NonNull
    public final ConstraintLayout cvItemTravelOptionsStatus;

    @NonNull
    public final ImageView imageView16;

    @NonNull
    public final ImageView imageView21;

    /**
     * Included sub-layouts are held as binding objects rather than views, so their inner views are
     * reached through the fields of those objects, such as the fields of routeInCityHeader.
     */
    @NonNull
    public final RouteInCityPickupDropoffBinding itemRouteInCityPickupDropoff;

    /**
     * A LottieAnimationView from the Lottie library, so starting and stopping it goes through that
     * animation API rather than ProgressBar methods.
     */
    @NonNull
    public final LottieAnimationView progressBarSearchingCustom;

    @NonNull
    public final RouteInCityHeaderBinding routeInCityHeader;

    @NonNull
    public final RouteInCityJourneyPaymentRowBinding routeInCityJourneyPaymentRow;

    @NonNull
    public final RouteInCityTransitDetailsBinding routeInCityTransitDetails;

    @NonNull
    public final TextView tvSearchingContent;

    @NonNull
    public final TextView tvSearchingNewSearch;

    @NonNull
    public final TextView tvSearchingNotFound;

    /**
     * The seventeen references arrive in ASCII name order, which is why the capitalized names come
     * first; several parameters share a type, so a subclass must keep this order exactly.
     */
    protected ItemRouteInCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView StatusText, Button TravelOptionsStatusbutton, Button btnRouteOrderRide,
        CardView cvItemContainer, LinearLayout cvItemContainerFirstLinearLayout,
        ConstraintLayout cvItemContainerSearchingConstraintLayout,
        ConstraintLayout cvItemTravelOptionsStatus, ImageView imageView16, ImageView imageView21,
        RouteInCityPickupDropoffBinding itemRouteInCityPickupDropoff,
        LottieAnimationView progressBarSearchingCustom,
        RouteInCityHeaderBinding routeInCityHeader,
        RouteInCityJourneyPaymentRowBinding routeInCityJourneyPaymentRow,
        RouteInCityTransitDetailsBinding routeInCityTransitDetails, TextView tvSearchingContent,
        TextView tvSearchingNewSearch, TextView tvSearchingNotFound) {
        super(_bindingComponent, _root, _localFieldCount);
        this.StatusText = StatusText;
        this.TravelOptionsStatusbutton = TravelOptionsStatusbutton;
        this.btnRouteOrderRide = btnRouteOrderRide;
        this.cvItemContainer = cvItemContainer;
        this.cvItemContainerFirstLinearLayout = cvItemContainerFirstLinearLayout;
        this.cvItemContainerSearchingConstraintLayout = cvItemContainerSearchingConstraintLayout;
        this.cvItemTravelOptionsStatus = cvItemTravelOptionsStatus;
        this.imageView16 = imageView16;
        this.imageView21 = imageView21;
        this.itemRouteInCityPickupDropoff = itemRouteInCityPickupDropoff;
        this.progressBarSearchingCustom = progressBarSearchingCustom;
        this.routeInCityHeader = routeInCityHeader;
        this.routeInCityJourneyPaymentRow = routeInCityJourneyPaymentRow;
        this.routeInCityTransitDetails = routeInCityTransitDetails;
        this.tvSearchingContent = tvSearchingContent;
        this.tvSearchingNewSearch = tvSearchingNewSearch;
        this.tvSearchingNotFound = tvSearchingNotFound;
    }

    /**
     * Uses the default component and passes the parent and attach flag straight through to the
     * usual LayoutInflater behaviour.
     */
    @NonNull
    public static ItemRouteInCityBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRouteInCityBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRouteInCityBinding>inflateInternal(inflater, R.layout.item_route_in_city, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRouteInCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent, so the layout params on the root are not applied until the
     * caller adds it to a container.
     */
    @NonNull
    @Deprecated
    public static ItemRouteInCityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemRouteInCityBinding>inflateInternal(inflater, R.layout.item_route_in_city, null, false, component);
    }
    public static ItemRouteInCityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Both bind overloads need a view inflated from item_route_in_city; otherwise the cast to this
     * type fails.
     */
    @Deprecated
    public static ItemRouteInCityBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRouteInCityBinding)bind(component, view, R.layout.item_route_in_city);
    }
}
