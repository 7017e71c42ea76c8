/*
 * Holds the views of the row_station layout: two station text views inside warpStationTxt, a
 * detail text, an arrival-time text and the outer warpAll layout. Static factories either inflate
 * R.layout.row_station or bind to a view already built from it. Every overload without a component
 * supplies DataBindingUtil's default component and forwards to a deprecated overload. Those
 * overloads call ViewDataBinding with the layout id and return its result as this type.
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
 * Abstract, so instances come only from inflate or bind, which return the concrete binding for
 * this layout.
 */
public abstract class RowStationBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailTxt;

  @NonNull
  public final TextView stationTxt1;

  @NonNull
  public final TextView stationTxt2;

  @NonNull
  public final TextView timeArrivedTxt;

  @NonNull
  public final LinearLayout warpAll;

  @NonNull
  public final LinearLayout warpStationTxt;

  /**
   * The parameters arrive in alphabetical order of field name, and each is assigned to the field
   * of the same name after the parent constructor has stored the root.
   */
  protected RowStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView detailTxt, TextView stationTxt1, TextView stationTxt2, TextView timeArrivedTxt,
      LinearLayout warpAll, LinearLayout warpStationTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailTxt = detailTxt;
    this.stationTxt1 = stationTxt1;
    this.stationTxt2 = stationTxt2;
    this.timeArrivedTxt = timeArrivedTxt;
    this.warpAll = warpAll;
    this.warpStationTxt = warpStationTxt;
  }

  @NonNull
  public static RowStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and attachToRoot is only honoured when it is not.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowStationBinding>inflateInternal(inflater, R.layout.row_station, root, attachToRoot, component);
  }

  @NonNull
  public static RowStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the row is created detached and without parent layout parameters.
    return ViewDataBinding.<RowStationBinding>inflateInternal(inflater, R.layout.row_station, null, false, component);
  }

  public static RowStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowStationBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding looked up or created for view with the row_station layout id.
    return (RowStationBinding)bind(component, view, R.layout.row_station);
  }
}
