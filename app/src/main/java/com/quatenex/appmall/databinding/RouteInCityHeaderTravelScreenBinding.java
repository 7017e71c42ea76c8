/*
 * Provides typed access to an image and a header text in route_in_city_header_travel_screen.
 * Callers obtain it through inflate, which builds the views from that layout id, or through bind,
 * which wraps views already inflated. Overloads lacking a component take DataBindingUtil's
 * default, and each path ends in ViewDataBinding.inflateInternal or the base bind.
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

public abstract class RouteInCityHeaderTravelScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView minibusLargeIV;

  @NonNull
  public final TextView travelHeaderTV;

  /**
   * Stores the two views it is handed; the field order matches the argument order.
   */
  protected RouteInCityHeaderTravelScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView minibusLargeIV, TextView travelHeaderTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.minibusLargeIV = minibusLargeIV;
    this.travelHeaderTV = travelHeaderTV;
  }

  @NonNull
  public static RouteInCityHeaderTravelScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouteInCityHeaderTravelScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the tree stays detached and root lends only its layout
    // parameters.
    return ViewDataBinding.<RouteInCityHeaderTravelScreenBinding>inflateInternal(inflater, R.layout.route_in_city_header_travel_screen, root, attachToRoot, component);
  }

  @NonNull
  public static RouteInCityHeaderTravelScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouteInCityHeaderTravelScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root must be added by the caller.
    return ViewDataBinding.<RouteInCityHeaderTravelScreenBinding>inflateInternal(inflater, R.layout.route_in_city_header_travel_screen, null, false, component);
  }

  public static RouteInCityHeaderTravelScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RouteInCityHeaderTravelScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated as route_in_city_header_travel_screen.
    return (RouteInCityHeaderTravelScreenBinding)bind(component, view, R.layout.route_in_city_header_travel_screen);
  }
}
