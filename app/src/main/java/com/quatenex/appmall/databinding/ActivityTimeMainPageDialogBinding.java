/*
 * Holds typed references to the views of the activity_time_main_page_dialog layout: two
 * NumberPickers, several rows and labels, and the root warpAll. It also provides static factories
 * that inflate or bind the layout. The subclass looks up all eighteen views and passes them to the
 * constructor, which keeps each one in a final field so callers use numPicker or tvOk directly.
 * Each inflate overload ends in inflateInternal and each bind overload ends in the library's bind,
 * both with this layout's resource id, and the result is cast to this type. Overloads without a
 * component use DataBindingUtil's default.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public abstract class ActivityTimeMainPageDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llLast;

  @NonNull
  public final LinearLayout llTime1;

  @NonNull
  public final LinearLayout llTime2;

  @NonNull
  public final NumberPicker numPicker;

  @NonNull
  public final NumberPicker numPickerDates;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final LinearLayout ttopLl;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  /**
   * Declared as a plain View, not a TextView, so only View methods are available on it.
   */
  @NonNull
  public final View tvLine3;

  @NonNull
  public final TextView tvNow;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  /**
   * Root of the layout, taken from slot 0 of the implementation's lookup array.
   */
  @NonNull
  public final RelativeLayout warpAll;

  /**
   * The eighteen view parameters are matched by position, so their order must stay in step with
   * the subclass's super call. _localFieldCount is 0 because no fields are observed.
   */
  protected ActivityTimeMainPageDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBottom, LinearLayout llLast, LinearLayout llTime1,
      LinearLayout llTime2, NumberPicker numPicker, NumberPicker numPickerDates,
      RelativeLayout rlTop, LinearLayout ttopLl, TextView tvCancel, TextView tvLast,
      TextView tvLine1, TextView tvLine2, View tvLine3, TextView tvNow, TextView tvOk,
      TextView tvTime1, TextView tvTime2, RelativeLayout warpAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.llLast = llLast;
    this.llTime1 = llTime1;
    this.llTime2 = llTime2;
    this.numPicker = numPicker;
    this.numPickerDates = numPickerDates;
    this.rlTop = rlTop;
    this.ttopLl = ttopLl;
    this.tvCancel = tvCancel;
    this.tvLast = tvLast;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvLine3 = tvLine3;
    this.tvNow = tvNow;
    this.tvOk = tvOk;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.warpAll = warpAll;
  }

  @NonNull
  public static ActivityTimeMainPageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the dialog's views to root. false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTimeMainPageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTimeMainPageDialogBinding>inflateInternal(inflater, R.layout.activity_time_main_page_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTimeMainPageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so no parent layout parameters apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTimeMainPageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the one-argument inflate, but with a caller-chosen component.
    return ViewDataBinding.<ActivityTimeMainPageDialogBinding>inflateInternal(inflater, R.layout.activity_time_main_page_dialog, null, false, component);
  }

  /**
   * view should be the root of an already inflated activity_time_main_page_dialog tree; no
   * inflation happens.
   */
  public static ActivityTimeMainPageDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimeMainPageDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the general binding returned for this layout id to this type.
    return (ActivityTimeMainPageDialogBinding)bind(component, view, R.layout.activity_time_main_page_dialog);
  }
}
