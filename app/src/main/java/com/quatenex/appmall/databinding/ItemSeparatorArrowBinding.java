/*
 * Offers the entry points for the item_separator_arrow layout. The overloads without a component
 * fill in DataBindingUtil's default component, so every path ends in ViewDataBinding's
 * inflateInternal or bind with the same layout id. The class holds no view fields; its constructor
 * only passes the local field count up.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public abstract class ItemSeparatorArrowBinding extends ViewDataBinding {
  @NonNull
  public static ItemSeparatorArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSeparatorArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemSeparatorArrowBinding>inflateInternal(inflater, R.layout.item_separator_arrow, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSeparatorArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSeparatorArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view with no parent layout params.
    return ViewDataBinding.<ItemSeparatorArrowBinding>inflateInternal(inflater, R.layout.item_separator_arrow, null, false, component);
  }

  public static ItemSeparatorArrowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSeparatorArrowBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view is expected to have been inflated from
    // item_separator_arrow.
    return (ItemSeparatorArrowBinding)bind(component, view, R.layout.item_separator_arrow);
  }

  protected ItemSeparatorArrowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
