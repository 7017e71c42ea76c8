/*
 * Gives typed access to the views of the fragment_future_trip_booked layout and supplies static
 * factories that return a binding for it. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal. The bind overloads attach to a view tree that was already
 * inflated from that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and delegate to the ones that take it. A concrete subclass
 * looks up the views and hands them to the protected constructor, which stores each one in a final
 * field.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

/**
 * The class is abstract: instances come only from the factories below, which return the concrete
 * subclass chosen for this layout id.
 */
public abstract class FragmentFutureTripBookedBinding extends ViewDataBinding {
  @NonNull
  public final Button FutureTripBookedFragmentBtnFinish;

  @NonNull
  public final ImageView FutureTripBookedFragmentIv;

  @NonNull
  public final ConstraintLayout FutureTripBookedFragmentMainCl;

  @NonNull
  public final TextView FutureTripBookedFragmentTvCanCancel;

  @NonNull
  public final TextView FutureTripBookedFragmentTvLocation;

  @NonNull
  public final TextView FutureTripBookedFragmentTvPickupLocationTitle;

  @NonNull
  public final TextView FutureTripBookedFragmentTvPickupTime;

  @NonNull
  public final TextView FutureTripBookedFragmentTvPickupTimeTitle;

  @NonNull
  public final TextView FutureTripBookedFragmentTvSmsAlert;

  @NonNull
  public final LinearLayout linearLayout9;

  /**
   * Subclasses call this once they have found every view. _localFieldCount tells the base class
   * how many observable fields to track, and each view argument is stored exactly as passed.
   */
  protected FragmentFutureTripBookedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button FutureTripBookedFragmentBtnFinish, ImageView FutureTripBookedFragmentIv,
      ConstraintLayout FutureTripBookedFragmentMainCl, TextView FutureTripBookedFragmentTvCanCancel,
      TextView FutureTripBookedFragmentTvLocation, TextView FutureTripBookedFragmentTvPickupLocationTitle,
      TextView FutureTripBookedFragmentTvPickupTime, TextView FutureTripBookedFragmentTvPickupTimeTitle,
      TextView FutureTripBookedFragmentTvSmsAlert, LinearLayout linearLayout9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.FutureTripBookedFragmentBtnFinish = FutureTripBookedFragmentBtnFinish;
    this.FutureTripBookedFragmentIv = FutureTripBookedFragmentIv;
    this.FutureTripBookedFragmentMainCl = FutureTripBookedFragmentMainCl;
    this.FutureTripBookedFragmentTvCanCancel = FutureTripBookedFragmentTvCanCancel;
    this.FutureTripBookedFragmentTvLocation = FutureTripBookedFragmentTvLocation;
    this.FutureTripBookedFragmentTvPickupLocationTitle = FutureTripBookedFragmentTvPickupLocationTitle;
    this.FutureTripBookedFragmentTvPickupTime = FutureTripBookedFragmentTvPickupTime;
    this.FutureTripBookedFragmentTvPickupTimeTitle = FutureTripBookedFragmentTvPickupTimeTitle;
    this.FutureTripBookedFragmentTvSmsAlert = FutureTripBookedFragmentTvSmsAlert;
    this.linearLayout9 = linearLayout9;
  }

  @NonNull
  public static FragmentFutureTripBookedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's layout_* attributes have nothing to resolve against, so the
    // caller must supply layout params when it adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public  static FragmentFutureTripBookedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view tree whose binding the caller
    // owns.
    return ViewDataBinding.<FragmentFutureTripBookedBinding>inflateInternal(inflater, R.layout.fragment_future_trip_booked, null, false, component);
  }

  @NonNull
  public static FragmentFutureTripBookedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the future parent as root so the root's layout params are built for it. With
    // attachToRoot true, the inflated view is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFutureTripBookedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFutureTripBookedBinding>inflateInternal(inflater, R.layout.fragment_future_trip_booked, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFutureTripBookedBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from fragment_future_trip_booked, because the
    // lookup is keyed on that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFutureTripBookedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding type.
    return (FragmentFutureTripBookedBinding)bind(component, view, R.layout.fragment_future_trip_booked);
  }
}
