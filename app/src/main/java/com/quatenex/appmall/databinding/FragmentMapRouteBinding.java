/*
 * Gives typed access to the fragment_map_route layout and supplies static factories that return a
 * binding for it. Most fields hold views. Four fields instead hold the bindings of layouts
 * included in the route card, so their children are reached through those bindings' own fields.
 * Each inflate or bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() and delegates to the overload that takes one. That
 * overload inflates fragment_map_route or binds to an existing tree. A concrete subclass then
 * passes the resolved objects to the protected constructor, which stores each one in a final
 * field.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public abstract class FragmentMapRouteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final Button btnBookTripOrderRide;

  @NonNull
  public final ConstraintLayout mainConstraintLayout;

  /**
   * Holds the container view for the map area; the binding only exposes it and puts nothing inside
   * it.
   */
  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayoutCompat routeInCityCard;

  /**
   * Holds a binding object, not a view: use its own fields to reach the header's views.
   */
  @NonNull
  public final RouteInCityHeaderMapScreenBinding routeInCityHeaderMapScreen;

  @NonNull
  public final RouteInCityJourneyPaymentRowBinding routeInCityJourneyPaymentRow;

  @NonNull
  public final RouteInCityPickupDropoffBinding routeInCityPickupDropoff;

  @NonNull
  public final RouteInCityTransitDetailsBinding routeInCityTransitDetails;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final RelativeLayout warpTopBar;

  @NonNull
  public final ImageView warpTopBarBackIm;

  /**
   * The included bindings arrive already built, so this constructor only stores references to them
   * next to the plain views.
   */
  protected FragmentMapRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgImg, Button btnBookTripOrderRide, ConstraintLayout mainConstraintLayout,
      FrameLayout mapContainer, RelativeLayout relativeLayout, LinearLayoutCompat routeInCityCard,
      RouteInCityHeaderMapScreenBinding routeInCityHeaderMapScreen,
      RouteInCityJourneyPaymentRowBinding routeInCityJourneyPaymentRow,
      RouteInCityPickupDropoffBinding routeInCityPickupDropoff,
      RouteInCityTransitDetailsBinding routeInCityTransitDetails, TextView titleTxt,
      RelativeLayout warpTopBar, ImageView warpTopBarBackIm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImg = bgImg;
    this.btnBookTripOrderRide = btnBookTripOrderRide;
    this.mainConstraintLayout = mainConstraintLayout;
    this.mapContainer = mapContainer;
    this.relativeLayout = relativeLayout;
    this.routeInCityCard = routeInCityCard;
    this.routeInCityHeaderMapScreen = routeInCityHeaderMapScreen;
    this.routeInCityJourneyPaymentRow = routeInCityJourneyPaymentRow;
    this.routeInCityPickupDropoff = routeInCityPickupDropoff;
    this.routeInCityTransitDetails = routeInCityTransitDetails;
    this.titleTxt = titleTxt;
    this.warpTopBar = warpTopBar;
    this.warpTopBarBackIm = warpTopBarBackIm;
  }

  @NonNull
  public static FragmentMapRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's layout_* attributes are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public  static FragmentMapRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree that the caller must add to a
    // parent.
    return ViewDataBinding.<FragmentMapRouteBinding>inflateInternal(inflater, R.layout.fragment_map_route, null, false, component);
  }

  @NonNull
  public static FragmentMapRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the intended parent so the root's layout params match it. attachToRoot decides whether
    // the view is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMapRouteBinding>inflateInternal(inflater, R.layout.fragment_map_route, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMapRouteBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from fragment_map_route.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapRouteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on fragment_map_route resolving to this binding type.
    return (FragmentMapRouteBinding)bind(component, view, R.layout.fragment_map_route);
  }
}
