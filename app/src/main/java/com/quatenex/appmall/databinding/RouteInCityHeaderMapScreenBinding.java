/*
 * Binds route_in_city_header_map_screen, exposing its two image views. The factories mirror one
 * another: inflate builds the tree from the layout id through ViewDataBinding.inflateInternal, and
 * bind wraps an existing tree. The overloads without a component use the default one from
 * DataBindingUtil, and the constructor only records the views it receives.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public abstract class RouteInCityHeaderMapScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView disabledIcon;

  @NonNull
  public final ImageView minibusLargeIV;

  /**
   * Both views arrive already found by the caller; nothing is checked here.
   */
  protected RouteInCityHeaderMapScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView disabledIcon, ImageView minibusLargeIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disabledIcon = disabledIcon;
    this.minibusLargeIV = minibusLargeIV;
  }

  @NonNull
  public static RouteInCityHeaderMapScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouteInCityHeaderMapScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false it stays detached and takes
    // only root's layout parameters.
    return ViewDataBinding.<RouteInCityHeaderMapScreenBinding>inflateInternal(inflater, R.layout.route_in_city_header_map_screen, root, attachToRoot, component);
  }

  @NonNull
  public static RouteInCityHeaderMapScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouteInCityHeaderMapScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the tree is returned detached.
    return ViewDataBinding.<RouteInCityHeaderMapScreenBinding>inflateInternal(inflater, R.layout.route_in_city_header_map_screen, null, false, component);
  }

  public static RouteInCityHeaderMapScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RouteInCityHeaderMapScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on the root of route_in_city_header_map_screen, whose layout id selects the
    // binding class.
    return (RouteInCityHeaderMapScreenBinding)bind(component, view, R.layout.route_in_city_header_map_screen);
  }
}
