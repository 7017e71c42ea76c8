/*
 * Holds typed references to the on-the-way layout's views, along with a nested
 * RouteInCityPickupDropoffBinding for an inner part of the same tree. The constructor sets all
 * references once. Static factories either inflate R.layout.egged_on_the_way or bind to a view
 * tree that is already inflated. Each overload without a component passes DataBindingUtil's
 * default component to the deprecated overload, which calls ViewDataBinding.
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
 * Abstract with a protected constructor, so callers obtain instances through inflate or bind.
 */
public abstract class EggedOnTheWayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mainFragmentTaxiClLayout;

  @NonNull
  public final ImageView minibusLargeIV;

  @Nullable
  public final RouteInCityPickupDropoffBinding routeInCityPickupDropoff;

  @NonNull
  public final TextView taxiPickupTimeTitle;

  @NonNull
  public final TextView taxiTitleTv;

  @NonNull
  public final TextView taxiTvPrefix;

  @NonNull
  public final TextView taxiTvTime;

  @NonNull
  public final TextView taxiTvTimeSuffix;

  /**
   * Parameters follow the order the fields are declared. The five TextViews share a type, so they
   * must be passed in this exact order.
   */
  protected EggedOnTheWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mainFragmentTaxiClLayout, ImageView minibusLargeIV,
      RouteInCityPickupDropoffBinding routeInCityPickupDropoff, TextView taxiPickupTimeTitle,
      TextView taxiTitleTv, TextView taxiTvPrefix, TextView taxiTvTime, TextView taxiTvTimeSuffix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainFragmentTaxiClLayout = mainFragmentTaxiClLayout;
    this.minibusLargeIV = minibusLargeIV;
    this.routeInCityPickupDropoff = routeInCityPickupDropoff;
    this.taxiPickupTimeTitle = taxiPickupTimeTitle;
    this.taxiTitleTv = taxiTitleTv;
    this.taxiTvPrefix = taxiTvPrefix;
    this.taxiTvTime = taxiTvTime;
    this.taxiTvTimeSuffix = taxiTvTimeSuffix;
  }

  /**
   * When attachToRoot is true, the views are added to root. When it is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static EggedOnTheWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EggedOnTheWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EggedOnTheWayBinding>inflateInternal(inflater, R.layout.egged_on_the_way, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static EggedOnTheWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EggedOnTheWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EggedOnTheWayBinding>inflateInternal(inflater, R.layout.egged_on_the_way, null, false, component);
  }

  /**
   * Wraps views already inflated from egged_on_the_way instead of inflating a new tree.
   */
  public static EggedOnTheWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EggedOnTheWayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view belonging to this layout id.
    return (EggedOnTheWayBinding)bind(component, view, R.layout.egged_on_the_way);
  }
}
