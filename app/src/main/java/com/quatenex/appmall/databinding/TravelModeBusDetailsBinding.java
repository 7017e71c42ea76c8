/*
 * Holds the nine views of the travel_mode_bus_details layout. These are three label and value text
 * pairs for driver name, bus number and passenger amount, two image dividers, and one text view
 * named travelModeBusNumIV. Static factories inflate R.layout.travel_mode_bus_details or bind to a
 * view already built from it. Overloads without a component supply DataBindingUtil's default
 * component and forward to deprecated ones that call ViewDataBinding and narrow its result to this
 * type.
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

/**
 * Abstract, so instances come only from inflate or bind; the fields are final and set once.
 */
public abstract class TravelModeBusDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView busNumberDivider;

  @NonNull
  public final TextView busNumberLabel;

  /**
   * The value text view that pairs with busNumberLabel.
   */
  @NonNull
  public final TextView busNumberTV;

  @NonNull
  public final TextView driverNameLabel;

  @NonNull
  public final TextView driverNameTV;

  @NonNull
  public final ImageView passengerAmtDivider;

  @NonNull
  public final TextView passengerAmtLabel;

  @NonNull
  public final TextView passengerAmtTV;

  /**
   * Declared and cast as a TextView even though its name ends in IV; any code using it must treat
   * it as a TextView.
   */
  @NonNull
  public final TextView travelModeBusNumIV;

  /**
   * The nine views come in alphabetical order of field name, and the subclass picks the matching
   * slot for each one.
   */
  protected TravelModeBusDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView busNumberDivider, TextView busNumberLabel, TextView busNumberTV,
      TextView driverNameLabel, TextView driverNameTV, ImageView passengerAmtDivider,
      TextView passengerAmtLabel, TextView passengerAmtTV, TextView travelModeBusNumIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busNumberDivider = busNumberDivider;
    this.busNumberLabel = busNumberLabel;
    this.busNumberTV = busNumberTV;
    this.driverNameLabel = driverNameLabel;
    this.driverNameTV = driverNameTV;
    this.passengerAmtDivider = passengerAmtDivider;
    this.passengerAmtLabel = passengerAmtLabel;
    this.passengerAmtTV = passengerAmtTV;
    this.travelModeBusNumIV = travelModeBusNumIV;
  }

  @NonNull
  public static TravelModeBusDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root the layout gets root's layout parameters; attachToRoot matters only in
    // that case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TravelModeBusDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TravelModeBusDetailsBinding>inflateInternal(inflater, R.layout.travel_mode_bus_details, root, attachToRoot, component);
  }

  @NonNull
  public static TravelModeBusDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TravelModeBusDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned view detached, for callers that add it to a
    // container themselves.
    return ViewDataBinding.<TravelModeBusDetailsBinding>inflateInternal(inflater, R.layout.travel_mode_bus_details, null, false, component);
  }

  public static TravelModeBusDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TravelModeBusDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view with this layout id, then casts it to this type.
    return (TravelModeBusDetailsBinding)bind(component, view, R.layout.travel_mode_bus_details);
  }
}
