/*
 * Holds typed references to the views of the item_travel layout, and offers static factories that
 * either inflate that layout or attach to a view already inflated from it. Each factory ends in
 * one of two library calls keyed by R.layout.item_travel: inflateInternal for new views, or the
 * static bind for existing ones. The library picks the concrete binding from that layout id and
 * fills the fields through the protected constructor. All fields are final, so they stay fixed for
 * the life of the binding and callers read them directly.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public abstract class ItemTravelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dropOffStopIv;

  @NonNull
  public final TextView dropOffStopNameTv;

  @NonNull
  public final TextView dropOffTimeTv;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imageViewDot1;

  @NonNull
  public final ImageView imageViewDot2;

  @NonNull
  public final ImageView imageViewDot3;

  @NonNull
  public final ImageView pickupStopIv;

  @NonNull
  public final TextView pickupStopNameTv;

  @NonNull
  public final TextView pickupTimeTv;

  @NonNull
  public final CardView travelCvItemContainer;

  @NonNull
  public final TextView travelItemOrderTime;

  @NonNull
  public final TextView travelItemRating;

  @NonNull
  public final ConstraintLayout travelMainConstraint;

  /**
   * Passes the binding component, the layout root and the count of observed fields up to
   * ViewDataBinding, then stores each view in the field of the same name. A subclass must pass the
   * views in this parameter order, which is alphabetical by field name (dropOffStopIv first,
   * travelMainConstraint last) rather than the order the views appear in the layout.
   */
  protected ItemTravelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dropOffStopIv, TextView dropOffStopNameTv, TextView dropOffTimeTv,
      ImageView imageView24, ImageView imageViewDot1, ImageView imageViewDot2,
      ImageView imageViewDot3, ImageView pickupStopIv, TextView pickupStopNameTv,
      TextView pickupTimeTv, CardView travelCvItemContainer, TextView travelItemOrderTime,
      TextView travelItemRating, ConstraintLayout travelMainConstraint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropOffStopIv = dropOffStopIv;
    this.dropOffStopNameTv = dropOffStopNameTv;
    this.dropOffTimeTv = dropOffTimeTv;
    this.imageView24 = imageView24;
    this.imageViewDot1 = imageViewDot1;
    this.imageViewDot2 = imageViewDot2;
    this.imageViewDot3 = imageViewDot3;
    this.pickupStopIv = pickupStopIv;
    this.pickupStopNameTv = pickupStopNameTv;
    this.pickupTimeTv = pickupTimeTv;
    this.travelCvItemContainer = travelCvItemContainer;
    this.travelItemOrderTime = travelItemOrderTime;
    this.travelItemRating = travelItemRating;
    this.travelMainConstraint = travelMainConstraint;
  }

  /**
   * Behaves like the four-argument overload, using the default component set through
   * DataBindingUtil.
   */
  @NonNull
  public static ItemTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters. A null root leaves the view without a parent either way.
    return ViewDataBinding.<ItemTravelBinding>inflateInternal(inflater, R.layout.item_travel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTravelBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and forwards to the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false means the view always comes back detached and has no layout
    // parameters from a container until the caller adds it somewhere.
    return ViewDataBinding.<ItemTravelBinding>inflateInternal(inflater, R.layout.item_travel, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_travel instead of inflating a new one. The view is
   * expected to be that layout's root.
   */
  @NonNull
  public static ItemTravelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTravelBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the general ViewDataBinding type, so the result is narrowed to
    // this layout's binding.
    return (ItemTravelBinding)bind(component, view, R.layout.item_travel);
  }
}
