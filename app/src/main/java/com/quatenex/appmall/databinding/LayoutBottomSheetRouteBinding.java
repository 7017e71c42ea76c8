/*
 * Exposes the views of layout_bottom_sheet_route: a menu image, two texts for route duration and
 * time unit, a RecyclerView, and a RouteInstructionsFlexBoxLayout from the route-plan package.
 * Static factories inflate the layout or attach to an existing root. They forward to library calls
 * keyed by R.layout.layout_bottom_sheet_route, and the short forms add DataBindingUtil's default
 * component. The layout root is not a field here; only the five inner views are.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quatenex.appmall.R;

import fragment.routeplan.RouteInstructionsFlexBoxLayout;

public abstract class LayoutBottomSheetRouteBinding extends ViewDataBinding {
  /**
   * A custom view class. Inflating this layout therefore needs it to offer the constructor
   * LayoutInflater uses for views declared in XML.
   */
  @NonNull
  public final RouteInstructionsFlexBoxLayout fblInstructions;

  @NonNull
  public final ImageView menuImg;

  @NonNull
  public final RecyclerView rvSingleRoute;

  @NonNull
  public final TextView tvRouteDuration;

  @NonNull
  public final TextView tvTimeUnit;

  /**
   * Stores the views in field-name order: fblInstructions, menuImg, rvSingleRoute,
   * tvRouteDuration, tvTimeUnit. A subclass must pass them in this order.
   */
  protected LayoutBottomSheetRouteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RouteInstructionsFlexBoxLayout fblInstructions, ImageView menuImg,
      RecyclerView rvSingleRoute, TextView tvRouteDuration, TextView tvTimeUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fblInstructions = fblInstructions;
    this.menuImg = menuImg;
    this.rvSingleRoute = rvSingleRoute;
    this.tvRouteDuration = tvRouteDuration;
    this.tvTimeUnit = tvTimeUnit;
  }

  @NonNull
  public static LayoutBottomSheetRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBottomSheetRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root gives a detached view. Otherwise attachToRoot decides whether the view is added
    // to root or root only supplies layout parameters.
    return ViewDataBinding.<LayoutBottomSheetRouteBinding>inflateInternal(inflater, R.layout.layout_bottom_sheet_route, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomSheetRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBottomSheetRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with a null root and no attach.
    return ViewDataBinding.<LayoutBottomSheetRouteBinding>inflateInternal(inflater, R.layout.layout_bottom_sheet_route, null, false, component);
  }

  @NonNull
  public static LayoutBottomSheetRouteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBottomSheetRouteBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of layout_bottom_sheet_route. The library's general result is cast to this
    // class.
    return (LayoutBottomSheetRouteBinding)bind(component, view, R.layout.layout_bottom_sheet_route);
  }
}
