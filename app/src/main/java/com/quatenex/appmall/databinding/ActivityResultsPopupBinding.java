/*
 * Holds typed references to the views of the activity_results_popup layout, together with static
 * factories that inflate or bind it. The subclass looks up every view and passes it to the
 * constructor, which keeps each one in a final field for callers to read directly, for example
 * ResultsPopupCheckbox or understandTv. Each inflate overload ends in inflateInternal and each
 * bind overload ends in the library's bind, both with this layout's resource id, and the result is
 * cast to this type. The overloads without a component use DataBindingUtil's default one.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public abstract class ActivityResultsPopupBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox ResultsPopupCheckbox;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final LinearLayout llPopup;

  @NonNull
  public final TextView messageTv1;

  @NonNull
  public final TextView messageTv2;

  @NonNull
  public final TextView messageTv3;

  @NonNull
  public final TextView notDisplayTv;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView understandTv;

  /**
   * warpAll is the layout's root view, slot 0 in the implementation's lookup array.
   */
  @NonNull
  public final RelativeLayout warpAll;

  /**
   * Views are matched by position, so this parameter order must stay in step with the subclass's
   * super call. _localFieldCount is 0 because nothing is observed.
   */
  protected ActivityResultsPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox ResultsPopupCheckbox, ImageView closeBtn, ImageView iconIv,
      LinearLayout llPopup, TextView messageTv1, TextView messageTv2, TextView messageTv3,
      TextView notDisplayTv, TextView titleTxt, TextView understandTv, RelativeLayout warpAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ResultsPopupCheckbox = ResultsPopupCheckbox;
    this.closeBtn = closeBtn;
    this.iconIv = iconIv;
    this.llPopup = llPopup;
    this.messageTv1 = messageTv1;
    this.messageTv2 = messageTv2;
    this.messageTv3 = messageTv3;
    this.notDisplayTv = notDisplayTv;
    this.titleTxt = titleTxt;
    this.understandTv = understandTv;
    this.warpAll = warpAll;
  }

  @NonNull
  public static ActivityResultsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated popup to root. false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResultsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResultsPopupBinding>inflateInternal(inflater, R.layout.activity_results_popup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResultsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResultsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, matching the one-argument inflate but with a caller-chosen
    // component.
    return ViewDataBinding.<ActivityResultsPopupBinding>inflateInternal(inflater, R.layout.activity_results_popup, null, false, component);
  }

  /**
   * view should be the root of an existing activity_results_popup tree; nothing is inflated here.
   */
  public static ActivityResultsPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResultsPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned for this layout id to this type.
    return (ActivityResultsPopupBinding)bind(component, view, R.layout.activity_results_popup);
  }
}
