/*
 * Declares the two views of the fragment_future_travel_tab layout and the factories that produce
 * them. The inflate overloads route to ViewDataBinding.inflateInternal with
 * R.layout.fragment_future_travel_tab, and the bind overloads to the protected ViewDataBinding
 * bind. The component-free forms supply DataBindingUtil.getDefaultComponent. The concrete binding
 * sets the final RecyclerView and ProgressBar fields through the protected constructor.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenex.appmall.R;

/**
 * Binding for R.layout.fragment_future_travel_tab: the scheduled-ride list and its progress bar.
 */
public abstract class FragmentFutureTravelTabBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView futureTravelRv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The caller passes views already found in the inflated tree. Being final, the fields keep those
   * views for the binding's life.
   */
  protected FragmentFutureTravelTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView futureTravelRv, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.futureTravelRv = futureTravelRv;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentFutureTravelTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFutureTravelTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFutureTravelTabBinding>inflateInternal(inflater, R.layout.fragment_future_travel_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFutureTravelTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFutureTravelTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFutureTravelTabBinding>inflateInternal(inflater, R.layout.fragment_future_travel_tab, null, false, component);
  }

  public static FragmentFutureTravelTabBinding bind(@NonNull View view) {
    // Wraps an already inflated view; DataBindingUtil's default component fills the component
    // argument.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFutureTravelTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFutureTravelTabBinding)bind(component, view, R.layout.fragment_future_travel_tab);
  }
}
