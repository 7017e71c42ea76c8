/*
 * Gives typed access to the views of the fragment_travel_description layout through twenty-six
 * final view references, one per view with an id, each set once by the constructor and never
 * reassigned. The static inflate overloads build the layout fresh. The bind overloads wrap a view
 * that was already inflated from it. Each short overload only supplies DataBindingUtil's default
 * component and forwards to its deprecated counterpart, which calls into ViewDataBinding.
 * FragmentTravelDescriptionBindingImpl fills the constructor arguments from the inflated tree, so
 * the field list and the layout's ids must stay in step.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

@SuppressWarnings("unused")
public abstract class FragmentTravelDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView creditImageView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView dropOffStopNameTv;

  @NonNull
  public final TextView dropOffTimeTitle;

  @NonNull
  public final TextView dropOffTimeTv;

  @NonNull
  public final RatingBar fragmentRatingRatingBar;

  /**
   * A ConstraintLayout positioning helper that draws nothing; it is held here only because it
   * carries an id in the layout.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView numberOfPassengerTitle;

  @NonNull
  public final TextView numberOfPassengerTv;

  @NonNull
  public final TextView passengerTitle;

  @NonNull
  public final TextView passengerTv;

  @NonNull
  public final ImageView payWithCardImageView;

  @NonNull
  public final TextView payWithCardText;

  @NonNull
  public final TextView payWithCardTitle;

  @NonNull
  public final TextView payWithCreditText;

  @NonNull
  public final TextView payWithCreditTitle;

  @NonNull
  public final TextView pickupStopNameTv;

  @NonNull
  public final TextView pickupTimeTitle;

  @NonNull
  public final TextView pickupTimeTv;

  @NonNull
  public final TextView rateTravelTitle;

  @NonNull
  public final TextView totalPaymentTitle;

  @NonNull
  public final TextView totalPaymentTv;

  @NonNull
  public final ImageView travelDescBackIm;

  @NonNull
  public final ImageView travelDescBgImg;

  @NonNull
  public final TextView travelDescTitleTxt;

  @NonNull
  public final RelativeLayout travelDescWarpTopBar;

  /**
   * Parameters come in alphabetical field order, not layout order, so adding a view means
   * inserting a parameter at the matching spot here and in the subclass's super call.
   * _localFieldCount sizes ViewDataBinding's observer slots; the subclass passes 0 because this
   * layout observes nothing.
   */
  protected FragmentTravelDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView creditImageView, View divider, TextView dropOffStopNameTv,
      TextView dropOffTimeTitle, TextView dropOffTimeTv, RatingBar fragmentRatingRatingBar,
      Guideline guideline, TextView numberOfPassengerTitle, TextView numberOfPassengerTv,
      TextView passengerTitle, TextView passengerTv, ImageView payWithCardImageView,
      TextView payWithCardText, TextView payWithCardTitle, TextView payWithCreditText,
      TextView payWithCreditTitle, TextView pickupStopNameTv, TextView pickupTimeTitle,
      TextView pickupTimeTv, TextView rateTravelTitle, TextView totalPaymentTitle,
      TextView totalPaymentTv, ImageView travelDescBackIm, ImageView travelDescBgImg,
      TextView travelDescTitleTxt, RelativeLayout travelDescWarpTopBar) {
    // Java requires super first; ViewDataBinding keeps the root and component and builds its
    // observer slot array before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.creditImageView = creditImageView;
    this.divider = divider;
    this.dropOffStopNameTv = dropOffStopNameTv;
    this.dropOffTimeTitle = dropOffTimeTitle;
    this.dropOffTimeTv = dropOffTimeTv;
    this.fragmentRatingRatingBar = fragmentRatingRatingBar;
    this.guideline = guideline;
    this.numberOfPassengerTitle = numberOfPassengerTitle;
    this.numberOfPassengerTv = numberOfPassengerTv;
    this.passengerTitle = passengerTitle;
    this.passengerTv = passengerTv;
    this.payWithCardImageView = payWithCardImageView;
    this.payWithCardText = payWithCardText;
    this.payWithCardTitle = payWithCardTitle;
    this.payWithCreditText = payWithCreditText;
    this.payWithCreditTitle = payWithCreditTitle;
    this.pickupStopNameTv = pickupStopNameTv;
    this.pickupTimeTitle = pickupTimeTitle;
    this.pickupTimeTv = pickupTimeTv;
    this.rateTravelTitle = rateTravelTitle;
    this.totalPaymentTitle = totalPaymentTitle;
    this.totalPaymentTv = totalPaymentTv;
    this.travelDescBackIm = travelDescBackIm;
    this.travelDescBgImg = travelDescBgImg;
    this.travelDescTitleTxt = travelDescTitleTxt;
    this.travelDescWarpTopBar = travelDescWarpTopBar;
  }

  /**
   * Inflates a fresh copy of the layout; with attachToRoot false the root only supplies layout
   * params, and getRoot() on the result is the view a caller adds or returns.
   */
  @NonNull
  public static FragmentTravelDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentTravelDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_travel_description through DataBindingUtil, hands
    // component on as the binding component and casts the result to this type.
    return ViewDataBinding.<FragmentTravelDescriptionBinding>inflateInternal(inflater, R.layout.fragment_travel_description, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no layout params until it is added to a
   * container.
   */
  @NonNull
  public static FragmentTravelDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentTravelDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTravelDescriptionBinding>inflateInternal(inflater, R.layout.fragment_travel_description, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating again; a view whose tag
   * does not name this layout is rejected by the data binding lookup.
   */
  public static FragmentTravelDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentTravelDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited lookup resolves the layout id to a binding object; the cast relies on that
    // lookup yielding a subclass of this type for this layout.
    return (FragmentTravelDescriptionBinding)bind(component, view, R.layout.fragment_travel_description);
  }
}
