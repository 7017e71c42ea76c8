/*
 * Binds the views of last_search_layout: a divider View, a title TextView and a RecyclerView held
 * as lastSearchList. Factories either inflate the layout, optionally into a parent, or wrap a root
 * view that already exists. The short overloads add DataBindingUtil's default component and
 * forward to the deprecated ones, which carry R.layout.last_search_layout to the library.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenex.appmall.R;

public abstract class LastSearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView lastSearchList;

  @NonNull
  public final TextView lastSearchTitle;

  /**
   * Keeps the three views in field-name order (divider, lastSearchList, lastSearchTitle), which is
   * the order a subclass must pass them in.
   */
  protected LastSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, RecyclerView lastSearchList, TextView lastSearchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.lastSearchList = lastSearchList;
    this.lastSearchTitle = lastSearchTitle;
  }

  @NonNull
  public static LastSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so behavior matches the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LastSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only lends
    // layout parameters. A null root gives a detached view.
    return ViewDataBinding.<LastSearchLayoutBinding>inflateInternal(inflater, R.layout.last_search_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LastSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LastSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attach is false, so this form always returns a detached view.
    return ViewDataBinding.<LastSearchLayoutBinding>inflateInternal(inflater, R.layout.last_search_layout, null, false, component);
  }

  @NonNull
  public static LastSearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LastSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of last_search_layout. The library's result is cast to this class.
    return (LastSearchLayoutBinding)bind(component, view, R.layout.last_search_layout);
  }
}
