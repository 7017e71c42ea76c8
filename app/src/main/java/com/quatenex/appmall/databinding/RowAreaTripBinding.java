/*
 * Exposes the area TextView and the wrapping LinearLayout of R.layout.row_area_trip, plus static
 * inflate and bind entry points. Each overload without a component fills in DataBindingUtil's
 * default component and delegates to the overload that takes one. Only the concrete subclass
 * locates the views; this class stores the two references.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

/**
 * Binding for R.layout.row_area_trip, one area row of the periodic-ticket area list.
 */
public abstract class RowAreaTripBinding extends ViewDataBinding {
  @NonNull
  public final TextView areaTxt;

  @NonNull
  public final LinearLayout warpAll;

  /**
   * areaTxt comes before warpAll in alphabetical order, and the subclass must pass its slots in
   * that order.
   */
  protected RowAreaTripBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView areaTxt, LinearLayout warpAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaTxt = areaTxt;
    this.warpAll = warpAll;
  }

  @NonNull
  public static RowAreaTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowAreaTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both the four-argument and two-argument inflate variants name R.layout.row_area_trip.
    // Changing the layout means changing both, as well as bind.
    return ViewDataBinding.<RowAreaTripBinding>inflateInternal(inflater, R.layout.row_area_trip, root, attachToRoot, component);
  }

  @NonNull
  public static RowAreaTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowAreaTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets no layout params until an adapter or container
    // attaches it.
    return ViewDataBinding.<RowAreaTripBinding>inflateInternal(inflater, R.layout.row_area_trip, null, false, component);
  }

  public static RowAreaTripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAreaTripBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from row_area_trip. A view from another layout does not yield
    // this binding type.
    return (RowAreaTripBinding)bind(component, view, R.layout.row_area_trip);
  }
}
