/*
 * Holds typed references to the views of the row_real_time_station layout: two wrapping linear
 * layouts, four text views and a star image. It also offers static factories that either inflate
 * that layout or attach to a view already inflated from it. Each overload without a component
 * argument passes DataBindingUtil's default component to its deprecated twin. That twin hands
 * R.layout.row_real_time_station to ViewDataBinding, which returns the binding for this layout.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

/**
 * Abstract, so callers get an instance only through inflate or bind; every public field is final
 * and is set once in the constructor.
 */
public abstract class RowRealTimeStationBinding extends ViewDataBinding {
  @NonNull
  public final TextView lineTxt;

  @NonNull
  public final TextView meterTxt;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final ImageView starImg;

  @NonNull
  public final TextView stationNumberTxt;

  @NonNull
  public final LinearLayout warpAll;

  @NonNull
  public final LinearLayout warpTxt;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields; the
   * subclass in this package passes 0 because nothing in the layout is observed.
   */
  protected RowRealTimeStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lineTxt, TextView meterTxt, TextView nameTxt, ImageView starImg,
      TextView stationNumberTxt, LinearLayout warpAll, LinearLayout warpTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineTxt = lineTxt;
    this.meterTxt = meterTxt;
    this.nameTxt = nameTxt;
    this.starImg = starImg;
    this.stationNumberTxt = stationNumberTxt;
    this.warpAll = warpAll;
    this.warpTxt = warpTxt;
  }

  @NonNull
  public static RowRealTimeStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root the view is inflated detached whatever attachToRoot says; with a non-null
    // root it takes its layout parameters from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRealTimeStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowRealTimeStationBinding>inflateInternal(inflater, R.layout.row_real_time_station, root, attachToRoot, component);
  }

  @NonNull
  public static RowRealTimeStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRealTimeStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root view is never attached and gets no parent
    // layout parameters, so the caller must add it to a container.
    return ViewDataBinding.<RowRealTimeStationBinding>inflateInternal(inflater, R.layout.row_real_time_station, null, false, component);
  }

  public static RowRealTimeStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowRealTimeStationBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for view using this layout id, then narrows the general
    // ViewDataBinding result to this type.
    return (RowRealTimeStationBinding)bind(component, view, R.layout.row_real_time_station);
  }
}
