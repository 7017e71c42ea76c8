/*
 * Gives typed access to the item_stop_name layout's container LinearLayout and station-name
 * TextView. Both are final fields set once by the constructor, which a subclass calls after
 * mapping the views. The static inflate and bind overloads all resolve to ViewDataBinding with the
 * item_stop_name layout id; the shorter ones fill in the default component.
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

public abstract class ItemStopNameBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llStopContainer;

  @NonNull
  public final TextView tvStationName;

  /**
   * The subclass must pass views it has already found. They are marked NonNull and stay fixed for
   * the binding's life.
   */
  protected ItemStopNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llStopContainer, TextView tvStationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llStopContainer = llStopContainer;
    this.tvStationName = tvStationName;
  }

  @NonNull
  public static ItemStopNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component differs from the four-argument overload. The root and attachToRoot
    // arguments are passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStopNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStopNameBinding>inflateInternal(inflater, R.layout.item_stop_name, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStopNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStopNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new view detached; the caller adds it to a
    // container itself.
    return ViewDataBinding.<ItemStopNameBinding>inflateInternal(inflater, R.layout.item_stop_name, null, false, component);
  }

  public static ItemStopNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStopNameBinding bind(@NonNull View view, @Nullable Object component) {
    // bind wraps an existing view, so the view must come from item_stop_name for the cast to hold.
    return (ItemStopNameBinding)bind(component, view, R.layout.item_stop_name);
  }
}
