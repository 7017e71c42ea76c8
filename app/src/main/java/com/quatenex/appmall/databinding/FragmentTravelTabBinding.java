/*
 * Gives typed access to the views of the fragment_travel_tab layout: a progress bar, a sort
 * button, an image, a text view and a RecyclerView, each final and set once by the constructor.
 * The inflate overloads build the layout fresh and the bind overloads wrap a view already inflated
 * from it. The short forms supply DataBindingUtil's default component and forward to the
 * deprecated forms.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenex.appmall.R;

@SuppressWarnings("unused")
public abstract class FragmentTravelTabBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton travelTabSortButton;

  @NonNull
  public final ImageView travelTabimageView;

  @NonNull
  public final TextView travelTabtextView;

  @NonNull
  public final RecyclerView travelsTabRV;

  /**
   * Parameters follow alphabetical field order; _localFieldCount sizes the observer slots kept by
   * ViewDataBinding.
   */
  protected FragmentTravelTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, ImageButton travelTabSortButton, ImageView travelTabimageView,
      TextView travelTabtextView, RecyclerView travelsTabRV) {
    // Java requires super first; the root and component are recorded before the view fields are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.travelTabSortButton = travelTabSortButton;
    this.travelTabimageView = travelTabimageView;
    this.travelTabtextView = travelTabtextView;
    this.travelsTabRV = travelsTabRV;
  }

  /**
   * With attachToRoot false the root only lends layout params, and getRoot() on the result is the
   * view to add.
   */
  @NonNull
  public static FragmentTravelTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentTravelTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_travel_tab through DataBindingUtil and casts the
    // result to this type.
    return ViewDataBinding.<FragmentTravelTabBinding>inflateInternal(inflater, R.layout.fragment_travel_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTravelTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentTravelTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root has no layout params until it is added to a container.
    return ViewDataBinding.<FragmentTravelTabBinding>inflateInternal(inflater, R.layout.fragment_travel_tab, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating again.
   */
  public static FragmentTravelTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentTravelTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for this layout id yielding a subclass of this type; a view
    // tagged for another layout is rejected.
    return (FragmentTravelTabBinding)bind(component, view, R.layout.fragment_travel_tab);
  }
}
