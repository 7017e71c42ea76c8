/*
 * Gives typed access to the two widgets of the fragment_routes_list layout, a FrameLayout and a
 * RecyclerView, so callers need no id lookups. The inflate overloads create a tree from the layout
 * and the bind overloads wrap an existing one. Both go through ViewDataBinding, which builds the
 * concrete subclass and passes the widgets to the protected constructor. The shorter overloads
 * supply DataBindingUtil's default component before delegating.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenex.appmall.R;

public abstract class FragmentRoutesListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentRoutesListFrameLayout;

  @NonNull
  public final RecyclerView rvRoutsList;

  /**
   * Stores the widgets located by a subclass; both are final, so they refer to the same views for
   * the life of the binding.
   */
  protected FragmentRoutesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentRoutesListFrameLayout, RecyclerView rvRoutsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentRoutesListFrameLayout = fragmentRoutesListFrameLayout;
    this.rvRoutsList = rvRoutsList;
  }

  /**
   * Inflates under the given parent with the default component; with attachToRoot false the parent
   * only contributes layout parameters.
   */
  @NonNull
  public static FragmentRoutesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoutesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRoutesListBinding>inflateInternal(inflater, R.layout.fragment_routes_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is not attached and parent-dependent layout attributes
   * are not applied.
   */
  @NonNull
  public static FragmentRoutesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoutesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRoutesListBinding>inflateInternal(inflater, R.layout.fragment_routes_list, null, false, component);
  }

  /**
   * Wraps a tree already inflated from fragment_routes_list, using the default component.
   */
  public static FragmentRoutesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoutesListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this layout id and casts it, so the view should be the
    // root of fragment_routes_list.
    return (FragmentRoutesListBinding)bind(component, view, R.layout.fragment_routes_list);
  }
}
