/*
 * Holds typed references to the widgets of the fragment_rating_trip layout so callers can reach
 * them without looking each one up by id. The layout has five check boxes, five plain views, a
 * rating bar, an edit text, several text views and images, and a top bar. The inflate overloads
 * build a new view tree from the layout, and the bind overloads wrap a tree that already exists.
 * Both paths go through ViewDataBinding, which creates the concrete subclass and passes the
 * widgets it finds to the protected constructor. The overloads without a component argument fill
 * in DataBindingUtil's default component and delegate to the ones that take it explicitly.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

/**
 * Abstract so that a subclass locates the widgets; every field below is final and assigned once in
 * the constructor, so each reference stays tied to the same view for the life of the binding.
 */
public abstract class FragmentRatingTripBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final CheckBox fragmentRatingCb1;

  @NonNull
  public final CheckBox fragmentRatingCb2;

  @NonNull
  public final CheckBox fragmentRatingCb3;

  @NonNull
  public final CheckBox fragmentRatingCb4;

  @NonNull
  public final CheckBox fragmentRatingCb5;

  @NonNull
  public final ConstraintLayout fragmentRatingConstraint;

  @NonNull
  public final View fragmentRatingDiv1;

  @NonNull
  public final View fragmentRatingDiv2;

  @NonNull
  public final View fragmentRatingDiv3;

  @NonNull
  public final View fragmentRatingDiv4;

  @NonNull
  public final View fragmentRatingDiv5;

  @NonNull
  public final ImageView fragmentRatingImageFace;

  @NonNull
  public final RatingBar fragmentRatingRatingBar;

  @NonNull
  public final TextView fragmentRatingSubTitle;

  @NonNull
  public final TextView fragmentRatingTitle;

  @NonNull
  public final TextView fragmentRatingTripNotNowBtn;

  @NonNull
  public final EditText fragmentRatingTripTextbox;

  @NonNull
  public final TextView sendBtn;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final RelativeLayout warpTopBar;

  @NonNull
  public final ImageView warpTopBarBackIm;

  /**
   * Receives widgets a subclass has already found and passes _localFieldCount, the number of
   * observable fields the binding tracks, to ViewDataBinding; callers pass the widgets
   * positionally, so the parameter order must match the order in which the subclass supplies them.
   */
  protected FragmentRatingTripBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgImg, CheckBox fragmentRatingCb1, CheckBox fragmentRatingCb2,
      CheckBox fragmentRatingCb3, CheckBox fragmentRatingCb4, CheckBox fragmentRatingCb5,
      ConstraintLayout fragmentRatingConstraint, View fragmentRatingDiv1, View fragmentRatingDiv2,
      View fragmentRatingDiv3, View fragmentRatingDiv4, View fragmentRatingDiv5,
      ImageView fragmentRatingImageFace, RatingBar fragmentRatingRatingBar,
      TextView fragmentRatingSubTitle, TextView fragmentRatingTitle,
      TextView fragmentRatingTripNotNowBtn, EditText fragmentRatingTripTextbox, TextView sendBtn,
      TextView titleTxt, RelativeLayout warpTopBar, ImageView warpTopBarBackIm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImg = bgImg;
    this.fragmentRatingCb1 = fragmentRatingCb1;
    this.fragmentRatingCb2 = fragmentRatingCb2;
    this.fragmentRatingCb3 = fragmentRatingCb3;
    this.fragmentRatingCb4 = fragmentRatingCb4;
    this.fragmentRatingCb5 = fragmentRatingCb5;
    this.fragmentRatingConstraint = fragmentRatingConstraint;
    this.fragmentRatingDiv1 = fragmentRatingDiv1;
    this.fragmentRatingDiv2 = fragmentRatingDiv2;
    this.fragmentRatingDiv3 = fragmentRatingDiv3;
    this.fragmentRatingDiv4 = fragmentRatingDiv4;
    this.fragmentRatingDiv5 = fragmentRatingDiv5;
    this.fragmentRatingImageFace = fragmentRatingImageFace;
    this.fragmentRatingRatingBar = fragmentRatingRatingBar;
    this.fragmentRatingSubTitle = fragmentRatingSubTitle;
    this.fragmentRatingTitle = fragmentRatingTitle;
    this.fragmentRatingTripNotNowBtn = fragmentRatingTripNotNowBtn;
    this.fragmentRatingTripTextbox = fragmentRatingTripTextbox;
    this.sendBtn = sendBtn;
    this.titleTxt = titleTxt;
    this.warpTopBar = warpTopBar;
    this.warpTopBarBackIm = warpTopBarBackIm;
  }

  /**
   * Inflates under the given parent with the default component; with attachToRoot false the parent
   * only supplies layout parameters and the caller adds the view itself, which is the usual form
   * inside a fragment's onCreateView.
   */
  @NonNull
  public static FragmentRatingTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.inflateInternal inflates R.layout.fragment_rating_trip and returns the binding
   * created for its root view.
   */
  @NonNull
  @Deprecated
  public static FragmentRatingTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRatingTripBinding>inflateInternal(inflater, R.layout.fragment_rating_trip, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so parent-dependent layout attributes on the root are not applied and
   * the view is attached nowhere.
   */
  @NonNull
  public static FragmentRatingTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRatingTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag mirror the parentless overload above.
    return ViewDataBinding.<FragmentRatingTripBinding>inflateInternal(inflater, R.layout.fragment_rating_trip, null, false, component);
  }

  /**
   * Wraps a tree that was already inflated from fragment_rating_trip, such as the view handed to
   * onViewCreated, using the default component.
   */
  public static FragmentRatingTripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRatingTripBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this layout id and casts it; the view passed should be
    // the root of fragment_rating_trip.
    return (FragmentRatingTripBinding)bind(component, view, R.layout.fragment_rating_trip);
  }
}
