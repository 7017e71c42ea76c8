/*
 * Holds the views of the fragment_stop_times layout and builds that layout for callers. It exposes
 * the no-results container, the RecyclerView, the destination TextView and two included
 * sub-layouts as final fields. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_stop_times. The bind overloads end in
 * ViewDataBinding.bind with the same id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the Object-typed forms. The protected constructor
 * stores each field once, from views a subclass supplies.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quatenex.appmall.R;

public abstract class FragmentStopTimesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoResults;

  /**
   * Nothing here sets an adapter or a layout manager on this list.
   */
  @NonNull
  public final RecyclerView rvStopTimes;

  @NonNull
  public final EggedLogoToolbarBinding toolbar;

  @NonNull
  public final LayoutAgenciesTooltipBinding tooltip;

  @NonNull
  public final TextView tvDest;

  /**
   * All five view arguments are stored as given. _localFieldCount is passed up for the observed
   * children the subclass tracks.
   */
  protected FragmentStopTimesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNoResults, RecyclerView rvStopTimes, EggedLogoToolbarBinding toolbar,
      LayoutAgenciesTooltipBinding tooltip, TextView tvDest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoResults = llNoResults;
    this.rvStopTimes = rvStopTimes;
    this.toolbar = toolbar;
    this.tooltip = tooltip;
    this.tvDest = tvDest;
  }

  @NonNull
  public static FragmentStopTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
  public static FragmentStopTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStopTimesBinding>inflateInternal(inflater, R.layout.fragment_stop_times, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStopTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout parameters from the XML take
    // effect only once a caller adds it to a parent.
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
  public static FragmentStopTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStopTimesBinding>inflateInternal(inflater, R.layout.fragment_stop_times, null, false, component);
  }

  public static FragmentStopTimesBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_stop_times layout for the cast in the next
    // overload to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component) 
   */
  @Deprecated
  public static FragmentStopTimesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStopTimesBinding)bind(component, view, R.layout.fragment_stop_times);
  }
}
