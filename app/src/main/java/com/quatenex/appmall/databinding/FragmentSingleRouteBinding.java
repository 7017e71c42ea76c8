/*
 * Holds the views of the fragment_single_route layout and builds that layout for callers. It
 * exposes the map container, the coordinator layout and three included sub-layouts as final
 * fields, and offers static inflate and bind entry points. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_single_route. Each bind overload ends in
 * ViewDataBinding.bind with that same id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() down to the Object-typed forms. The protected constructor
 * assigns each field once, from views a subclass has already located.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public abstract class FragmentSingleRouteBinding extends ViewDataBinding {
  /**
   * Included layouts are held as their own binding objects rather than as plain views, so their
   * children are reached through this field's members.
   */
  @NonNull
  public final LayoutBottomSheetRouteBinding bottomSheetLayout;

  @NonNull
  public final CoordinatorLayout coordinateLayoutContainer;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final EggedLogoToolbarBinding toolbar;

  @NonNull
  public final LayoutAgenciesTooltipBinding tooltip;

  protected FragmentSingleRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBottomSheetRouteBinding bottomSheetLayout, CoordinatorLayout coordinateLayoutContainer,
      FrameLayout mapContainer, EggedLogoToolbarBinding toolbar,
      LayoutAgenciesTooltipBinding tooltip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.coordinateLayoutContainer = coordinateLayoutContainer;
    this.mapContainer = mapContainer;
    this.toolbar = toolbar;
    this.tooltip = tooltip;
  }

  @NonNull
  public static FragmentSingleRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument form, so only one overload names the layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.DESIRED_LAYOUT_FILE, 
   *   root, attachToRoot, component) 
   */
  @NonNull
  @Deprecated
  public static FragmentSingleRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSingleRouteBinding>inflateInternal(inflater, R.layout.fragment_single_route, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSingleRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, as in the overload below, so the returned root comes back
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.DESIRED_LAYOUT_FILE, 
   *   null, false, component) 
   */
  @NonNull
  @Deprecated
  public static FragmentSingleRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSingleRouteBinding>inflateInternal(inflater, R.layout.fragment_single_route, null, false, component);
  }

  public static FragmentSingleRouteBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_single_route layout, because the overload
    // below casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component) 
   */
  @Deprecated
  public static FragmentSingleRouteBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSingleRouteBinding)bind(component, view, R.layout.fragment_single_route);
  }
}
