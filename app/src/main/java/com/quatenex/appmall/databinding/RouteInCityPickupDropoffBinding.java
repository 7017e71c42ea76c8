/*
 * Holds the pickup and drop-off views of route_in_city_pickup_dropoff: a label and a value text
 * for each end, plus an arrow image. The static factories either inflate that layout through
 * ViewDataBinding.inflateInternal or wrap an existing view through the base bind. Both use
 * DataBindingUtil's default component when none is supplied.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public abstract class RouteInCityPickupDropoffBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowPickupDropoff;

  @NonNull
  public final TextView dropOffLabel;

  @NonNull
  public final TextView dropOffTV;

  @NonNull
  public final TextView pickupLabel;

  @NonNull
  public final TextView pickupTV;

  /**
   * The argument order differs from reading order: the arrow comes first, then the drop-off label
   * and value, then the pickup label and value. Swapping two TextView arguments would still
   * compile but would bind the wrong views.
   */
  protected RouteInCityPickupDropoffBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowPickupDropoff, TextView dropOffLabel, TextView dropOffTV,
      TextView pickupLabel, TextView pickupTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowPickupDropoff = arrowPickupDropoff;
    this.dropOffLabel = dropOffLabel;
    this.dropOffTV = dropOffTV;
    this.pickupLabel = pickupLabel;
    this.pickupTV = pickupTV;
  }

  @NonNull
  public static RouteInCityPickupDropoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouteInCityPickupDropoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root receives the view only when attachToRoot is true; otherwise it only lends layout
    // parameters.
    return ViewDataBinding.<RouteInCityPickupDropoffBinding>inflateInternal(inflater, R.layout.route_in_city_pickup_dropoff, root, attachToRoot, component);
  }

  @NonNull
  public static RouteInCityPickupDropoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouteInCityPickupDropoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached.
    return ViewDataBinding.<RouteInCityPickupDropoffBinding>inflateInternal(inflater, R.layout.route_in_city_pickup_dropoff, null, false, component);
  }

  public static RouteInCityPickupDropoffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RouteInCityPickupDropoffBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for the root of route_in_city_pickup_dropoff, since the base bind selects the
    // binding class by layout id.
    return (RouteInCityPickupDropoffBinding)bind(component, view, R.layout.route_in_city_pickup_dropoff);
  }
}
