/*
 * Binds the route_in_city_journey_payment_row layout, giving access to an edit-payment button and
 * a RouteInstructionsFlexBoxLayout from the fragment.routeplan package. The static inflate
 * overloads create the row through ViewDataBinding.inflateInternal, and the bind overloads wrap an
 * existing one. DataBindingUtil's default component fills in when none is given.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

import fragment.routeplan.RouteInstructionsFlexBoxLayout;

public abstract class RouteInCityJourneyPaymentRowBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEditPayment;

  /**
   * Typed as the custom RouteInstructionsFlexBoxLayout rather than a platform view, so its own
   * methods are reachable through this field.
   */
  @NonNull
  public final RouteInstructionsFlexBoxLayout fblInstructions;

  /**
   * Only records the two views; it sets no listeners.
   */
  protected RouteInCityJourneyPaymentRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnEditPayment,
      RouteInstructionsFlexBoxLayout fblInstructions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEditPayment = btnEditPayment;
    this.fblInstructions = fblInstructions;
  }

  @NonNull
  public static RouteInCityJourneyPaymentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouteInCityJourneyPaymentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row joins root; with false, root only supplies layout parameters.
    return ViewDataBinding.<RouteInCityJourneyPaymentRowBinding>inflateInternal(inflater, R.layout.route_in_city_journey_payment_row, root, attachToRoot, component);
  }

  @NonNull
  public static RouteInCityJourneyPaymentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouteInCityJourneyPaymentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the row unattached.
    return ViewDataBinding.<RouteInCityJourneyPaymentRowBinding>inflateInternal(inflater, R.layout.route_in_city_journey_payment_row, null, false, component);
  }

  public static RouteInCityJourneyPaymentRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RouteInCityJourneyPaymentRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of route_in_city_journey_payment_row for the cast to hold.
    return (RouteInCityJourneyPaymentRowBinding)bind(component, view, R.layout.route_in_city_journey_payment_row);
  }
}
