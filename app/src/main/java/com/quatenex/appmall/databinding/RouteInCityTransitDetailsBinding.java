/*
 * Holds typed references to the six TextViews of R.layout.route_in_city_transit_details and offers
 * static ways to get a binding for that layout. Each inflate overload without a component passes
 * DataBindingUtil's default component to the overload that takes one, which hands the layout id to
 * ViewDataBinding.inflateInternal. The bind overloads work the same way for a view that is already
 * inflated. The constructor only stores what it is given, so a concrete subclass must find the
 * views and pass them in this parameter order.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

/**
 * Binding for R.layout.route_in_city_transit_details: the pickup time with its suffix, the
 * arrival estimate, and the price with its suffix and discount.
 */
public abstract class RouteInCityTransitDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView etaTimeTV;

  @NonNull
  public final TextView itemRoutePriceTv;

  @NonNull
  public final TextView itemRoutePriceTvDiscount;

  @NonNull
  public final TextView itemRoutePriceTvSuffix;

  @NonNull
  public final TextView pickupTimeSuffixTV;

  @NonNull
  public final TextView pickupTimeTV;

  /**
   * Parameters follow the alphabetical order of the fields, not the order of the layout. All six
   * share one type, so a subclass passing them in another order would compile and run, but each
   * field would point at the wrong TextView.
   */
  protected RouteInCityTransitDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView etaTimeTV, TextView itemRoutePriceTv, TextView itemRoutePriceTvDiscount,
      TextView itemRoutePriceTvSuffix, TextView pickupTimeSuffixTV, TextView pickupTimeTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etaTimeTV = etaTimeTV;
    this.itemRoutePriceTv = itemRoutePriceTv;
    this.itemRoutePriceTvDiscount = itemRoutePriceTvDiscount;
    this.itemRoutePriceTvSuffix = itemRoutePriceTvSuffix;
    this.pickupTimeSuffixTV = pickupTimeSuffixTV;
    this.pickupTimeTV = pickupTimeTV;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the new view is not added to it.
   * root may be null.
   */
  @NonNull
  public static RouteInCityTransitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RouteInCityTransitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument variant below, so the layout id lives in
    // these two calls only.
    return ViewDataBinding.<RouteInCityTransitDetailsBinding>inflateInternal(inflater, R.layout.route_in_city_transit_details, root, attachToRoot, component);
  }

  @NonNull
  public static RouteInCityTransitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RouteInCityTransitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree that takes no layout params from a parent.
    return ViewDataBinding.<RouteInCityTransitDetailsBinding>inflateInternal(inflater, R.layout.route_in_city_transit_details, null, false, component);
  }

  public static RouteInCityTransitDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RouteInCityTransitDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from route_in_city_transit_details, so callers
    // must pass the root of that layout.
    return (RouteInCityTransitDetailsBinding)bind(component, view, R.layout.route_in_city_transit_details);
  }
}
