/*
 * Declares the view fields of the plan-route screen and the static factories that create its
 * binding. inflate builds the view tree from R.layout.fragment_plan_route through
 * ViewDataBinding.inflateInternal, while bind attaches to a tree that already exists. A concrete
 * subclass fills the final fields once through the protected constructor. Each overload without a
 * component forwards DataBindingUtil.getDefaultComponent() to its deprecated counterpart.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

/**
 * Binding for R.layout.fragment_plan_route. toolbar and tooltip are nested bindings for included
 * layouts; the origin, destination and departure-time texts open their pickers, and the routes
 * list is shown in flRoutesContainer.
 */
public abstract class FragmentPlanRouteBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRoutesContainer;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final EggedLogoToolbarBinding toolbar;

  @NonNull
  public final LayoutAgenciesTooltipBinding tooltip;

  @NonNull
  public final TextView tvDepartureTime;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvOrigin;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks;
   * FragmentPlanRouteBindingImpl passes 2, one for each nested binding.
   */
  protected FragmentPlanRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRoutesContainer, ImageView ivFilter, EggedLogoToolbarBinding toolbar,
      LayoutAgenciesTooltipBinding tooltip, TextView tvDepartureTime, TextView tvDestination,
      TextView tvOrigin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRoutesContainer = flRoutesContainer;
    this.ivFilter = ivFilter;
    this.toolbar = toolbar;
    this.tooltip = tooltip;
    this.tvDepartureTime = tvDepartureTime;
    this.tvDestination = tvDestination;
    this.tvOrigin = tvOrigin;
  }

  /**
   * root may be null; with attachToRoot false it only supplies layout parameters, and the caller
   * adds the returned root view itself.
   */
  @NonNull
  public static FragmentPlanRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlanRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one call; the type argument only fixes the return type.
    return ViewDataBinding.<FragmentPlanRouteBinding>inflateInternal(inflater, R.layout.fragment_plan_route, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until the
   * caller attaches it.
   */
  @NonNull
  public static FragmentPlanRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlanRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlanRouteBinding>inflateInternal(inflater, R.layout.fragment_plan_route, null, false, component);
  }

  /**
   * Used for a view tree that is already inflated from this layout, for example one passed to a
   * fragment after its view is created.
   */
  public static FragmentPlanRouteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlanRouteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.fragment_plan_route, because
    // ViewDataBinding.bind picks the implementation by that layout id.
    return (FragmentPlanRouteBinding)bind(component, view, R.layout.fragment_plan_route);
  }
}
