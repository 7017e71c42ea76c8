/*
 * Gives typed access to the item_stop_time layout's seven views: two icons, a container, three
 * text fields, and a separator. These final fields are set once by a constructor that a subclass
 * calls with views it has already mapped. Every static inflate or bind overload goes through
 * ViewDataBinding with the item_stop_time layout id. Callers get either a new view tree or a
 * wrapper over one that already exists, and the overloads without a component use
 * DataBindingUtil's default.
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

public abstract class ItemStopTimeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLineIcon;

  @NonNull
  public final ImageView ivTransitTypeIcon;

  @NonNull
  public final LinearLayout llViewContainer;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvLineNumber;

  @NonNull
  public final TextView tvStopName;

  @NonNull
  public final View viewSeparator;

  /**
   * The parameter order is alphabetical by field name and must match the order the subclass
   * passes. Swapping two views of the same type, such as the TextViews, would compile but bind the
   * wrong view.
   */
  protected ItemStopTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLineIcon, ImageView ivTransitTypeIcon, LinearLayout llViewContainer,
      TextView tvArrivalTime, TextView tvLineNumber, TextView tvStopName, View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLineIcon = ivLineIcon;
    this.ivTransitTypeIcon = ivTransitTypeIcon;
    this.llViewContainer = llViewContainer;
    this.tvArrivalTime = tvArrivalTime;
    this.tvLineNumber = tvLineNumber;
    this.tvStopName = tvStopName;
    this.viewSeparator = viewSeparator;
  }

  @NonNull
  public static ItemStopTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component differs from the four-argument overload. The root and attachToRoot
    // arguments are passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStopTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemStopTimeBinding>inflateInternal(inflater, R.layout.item_stop_time, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStopTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStopTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the parentless form: the view is created detached, with null root and attachToRoot
    // false.
    return ViewDataBinding.<ItemStopTimeBinding>inflateInternal(inflater, R.layout.item_stop_time, null, false, component);
  }

  public static ItemStopTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStopTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_stop_time. A view from another layout would
    // not map to this type.
    return (ItemStopTimeBinding)bind(component, view, R.layout.item_stop_time);
  }
}
