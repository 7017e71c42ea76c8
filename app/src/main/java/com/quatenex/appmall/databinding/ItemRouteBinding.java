/*
 * Presents one route result row from item_route as typed fields. These are a CardView container, a
 * RouteInstructionsFlexBoxLayout and a RecyclerView for instructions, and TextViews for the
 * departure station, reserved seats, duration, timeline and time unit. A concrete subclass
 * supplies the views through the protected constructor. Callers get instances through the static
 * inflate or bind methods, which select R.layout.item_route and fall back to the default
 * component.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenex.appmall.R;

import fragment.routeplan.RouteInstructionsFlexBoxLayout;

public abstract class ItemRouteBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvItemContainer;

    /**
     * Typed as the app's own flex-box layout class, so callers can use its methods without a cast.
     */
    @NonNull
    public final RouteInstructionsFlexBoxLayout fblInstructions;

    @NonNull
    public final RecyclerView rvRouteInstructions;

    @NonNull
    public final TextView tvDepartureStation;

    @NonNull
    public final TextView tvReservedSeats;

    @NonNull
    public final TextView tvRouteDuration;

    @NonNull
    public final TextView tvRouteTimeline;

    @NonNull
    public final TextView tvTimeUnit;

    /**
     * The eight view arguments map one-to-one to the final fields; several share the TextView
     * type, so a subclass must pass them in exactly this order or the fields silently swap.
     */
    protected ItemRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cvItemContainer, RouteInstructionsFlexBoxLayout fblInstructions,
        RecyclerView rvRouteInstructions, TextView tvDepartureStation, TextView tvReservedSeats,
        TextView tvRouteDuration, TextView tvRouteTimeline, TextView tvTimeUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvItemContainer = cvItemContainer;
        this.fblInstructions = fblInstructions;
        this.rvRouteInstructions = rvRouteInstructions;
        this.tvDepartureStation = tvDepartureStation;
        this.tvReservedSeats = tvReservedSeats;
        this.tvRouteDuration = tvRouteDuration;
        this.tvRouteTimeline = tvRouteTimeline;
        this.tvTimeUnit = tvTimeUnit;
    }

    /**
     * With attachToRoot false, the parent only supplies layout params and the caller adds the view
     * later.
     */
    @NonNull
    public static ItemRouteBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRouteBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRouteBinding>inflateInternal(inflater, R.layout.item_route, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRouteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRouteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemRouteBinding>inflateInternal(inflater, R.layout.item_route, null, false, component);
    }
    /**
     * Unlike the inflate methods, this creates no views; it wraps the given view, which must be an
     * item_route root for the cast to succeed.
     */
    public static ItemRouteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRouteBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRouteBinding)bind(component, view, R.layout.item_route);
    }
}
