/*
 * Gives typed access to the header views of route_in_city_header: two images and a text button.
 * The static inflate overloads create the view tree through ViewDataBinding.inflateInternal, using
 * DataBindingUtil's default component when none is given. The bind overloads attach a binding to a
 * tree that already exists.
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

public abstract class RouteInCityHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView disabledIcon;

  @NonNull
  public final TextView mapHeaderBtn;

  @NonNull
  public final ImageView minibusIV;

  /**
   * Keeps the three views as handed in; it does no lookup itself.
   */
  protected RouteInCityHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView disabledIcon, TextView mapHeaderBtn, ImageView minibusIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disabledIcon = disabledIcon;
    this.mapHeaderBtn = mapHeaderBtn;
    this.minibusIV = minibusIV;
  }

  @NonNull
  public static RouteInCityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component argument is filled from DataBindingUtil's default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouteInCityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the header is added under root; otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<RouteInCityHeaderBinding>inflateInternal(inflater, R.layout.route_in_city_header, root, attachToRoot, component);
  }

  @NonNull
  public static RouteInCityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouteInCityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the header to a container.
    return ViewDataBinding.<RouteInCityHeaderBinding>inflateInternal(inflater, R.layout.route_in_city_header, null, false, component);
  }

  public static RouteInCityHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RouteInCityHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of route_in_city_header, because the base bind picks the binding
    // by that layout id.
    return (RouteInCityHeaderBinding)bind(component, view, R.layout.route_in_city_header);
  }
}
