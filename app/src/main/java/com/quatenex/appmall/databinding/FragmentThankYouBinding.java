/*
 * Holds the views of the fragment_thank_you layout and builds that layout for callers. It exposes
 * the root ConstraintLayout, one ImageView and fourteen TextViews as final fields. Six of the
 * TextViews carry a Title prefix with the same suffix as six others. The static inflate overloads
 * funnel into ViewDataBinding.inflateInternal with R.layout.fragment_thank_you, and the bind
 * overloads into ViewDataBinding.bind with the same id. Forms without a component pass
 * DataBindingUtil.getDefaultComponent() down. Nothing here writes text or images; callers set the
 * views through these fields after inflating or binding.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public abstract class FragmentThankYouBinding extends ViewDataBinding {
  /**
   * frameLayout2 is filled from binding slot 0, the layout's root, so it is the same view the
   * binding treats as root.
   */
  @NonNull
  public final ConstraintLayout frameLayout2;

  @NonNull
  public final ImageView imageView11;

  /**
   * Each value view has a thankYoyTextViewTitle counterpart below with the same suffix, for
   * example Amount and TitleAmount.
   */
  @NonNull
  public final TextView thankYoyTextViewAmount;

  @NonNull
  public final TextView thankYoyTextViewCardNum;

  @NonNull
  public final TextView thankYoyTextViewDate;

  @NonNull
  public final TextView thankYoyTextViewDeal;

  @NonNull
  public final TextView thankYoyTextViewFinish;

  @NonNull
  public final TextView thankYoyTextViewName;

  @NonNull
  public final TextView thankYoyTextViewPrice;

  @NonNull
  public final TextView thankYoyTextViewTitle;

  @NonNull
  public final TextView thankYoyTextViewTitleAmount;

  @NonNull
  public final TextView thankYoyTextViewTitleCardNum;

  @NonNull
  public final TextView thankYoyTextViewTitleDate;

  @NonNull
  public final TextView thankYoyTextViewTitleDeal;

  @NonNull
  public final TextView thankYoyTextViewTitleName;

  @NonNull
  public final TextView thankYoyTextViewTitlePrice;

  /**
   * The sixteen views are stored in parameter order, which follows the field names alphabetically.
   * A subclass must match this order argument by argument, because every TextView parameter has
   * the same type and a swap would still compile.
   */
  protected FragmentThankYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout frameLayout2, ImageView imageView11, TextView thankYoyTextViewAmount,
      TextView thankYoyTextViewCardNum, TextView thankYoyTextViewDate, TextView thankYoyTextViewDeal,
      TextView thankYoyTextViewFinish, TextView thankYoyTextViewName,
      TextView thankYoyTextViewPrice, TextView thankYoyTextViewTitle,
      TextView thankYoyTextViewTitleAmount, TextView thankYoyTextViewTitleCardNum,
      TextView thankYoyTextViewTitleDate, TextView thankYoyTextViewTitleDeal,
      TextView thankYoyTextViewTitleName, TextView thankYoyTextViewTitlePrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout2 = frameLayout2;
    this.imageView11 = imageView11;
    this.thankYoyTextViewAmount = thankYoyTextViewAmount;
    this.thankYoyTextViewCardNum = thankYoyTextViewCardNum;
    this.thankYoyTextViewDate = thankYoyTextViewDate;
    this.thankYoyTextViewDeal = thankYoyTextViewDeal;
    this.thankYoyTextViewFinish = thankYoyTextViewFinish;
    this.thankYoyTextViewName = thankYoyTextViewName;
    this.thankYoyTextViewPrice = thankYoyTextViewPrice;
    this.thankYoyTextViewTitle = thankYoyTextViewTitle;
    this.thankYoyTextViewTitleAmount = thankYoyTextViewTitleAmount;
    this.thankYoyTextViewTitleCardNum = thankYoyTextViewTitleCardNum;
    this.thankYoyTextViewTitleDate = thankYoyTextViewTitleDate;
    this.thankYoyTextViewTitleDeal = thankYoyTextViewTitleDeal;
    this.thankYoyTextViewTitleName = thankYoyTextViewTitleName;
    this.thankYoyTextViewTitlePrice = thankYoyTextViewTitlePrice;
  }

  @NonNull
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so the layout id is named in
    // one place.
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
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentThankYouBinding>inflateInternal(inflater, R.layout.fragment_thank_you, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached from any view group.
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
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentThankYouBinding>inflateInternal(inflater, R.layout.fragment_thank_you, null, false, component);
  }

  public static FragmentThankYouBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_thank_you layout for the cast in the next
    // overload to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component) 
   */
  @Deprecated
  public static FragmentThankYouBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentThankYouBinding)bind(component, view, R.layout.fragment_thank_you);
  }
}
