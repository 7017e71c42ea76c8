/*
 * Holds typed references to the seventeen views of the dialog_departure_time layout. These are two
 * NumberPickers, a TabLayout with two TabItems, three ImageViews, four TextViews, four
 * LinearLayouts and a ConstraintLayout. The protected constructor sets each reference once, and
 * all are final. Static inflate and bind factories pass the layout id to ViewDataBinding, which
 * creates the concrete subclass. Overloads without a component argument supply DataBindingUtil's
 * default one.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.quatenex.appmall.R;

public abstract class DialogDepartureTimeBinding extends ViewDataBinding {
  /**
   * Filled from id departure_time_no_future_rides_container, slot 2 in the concrete binding.
   */
  @NonNull
  public final ConstraintLayout departureTimeNoFutureRidesContainer;

  @NonNull
  public final LinearLayout departureTimePickers;

  @NonNull
  public final TabLayout dialogTimeTabLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTime2;

  @NonNull
  public final NumberPicker numPickerHour;

  @NonNull
  public final NumberPicker numPickerMin;

  @NonNull
  public final TabItem tabItem;

  @NonNull
  public final TabItem tabItem2;

  /**
   * Holds the root of the inflated tree, slot 0 in the concrete binding, rather than a view found
   * by id.
   */
  @NonNull
  public final LinearLayout ttopLl;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDayOfWeek;

  @NonNull
  public final TextView tvNow;

  @NonNull
  public final TextView tvOk;

  /**
   * Parameters follow alphabetical field order, not tree order. For example, tvCancel is the
   * fourteenth parameter, yet the concrete binding fills it from slot 15. The views of the same
   * type (four TextViews, four LinearLayouts) can be swapped without any cast error, so positions
   * must match exactly.
   */
  protected DialogDepartureTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout departureTimeNoFutureRidesContainer, LinearLayout departureTimePickers,
      TabLayout dialogTimeTabLayout, ImageView ivClose, ImageView ivLeftArrow,
      ImageView ivRightArrow, LinearLayout llBottom, LinearLayout llTime2,
      NumberPicker numPickerHour, NumberPicker numPickerMin, TabItem tabItem, TabItem tabItem2,
      LinearLayout ttopLl, TextView tvCancel, TextView tvDayOfWeek, TextView tvNow, TextView tvOk) {
    // The local field count is stored by ViewDataBinding before any view reference is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.departureTimeNoFutureRidesContainer = departureTimeNoFutureRidesContainer;
    this.departureTimePickers = departureTimePickers;
    this.dialogTimeTabLayout = dialogTimeTabLayout;
    this.ivClose = ivClose;
    this.ivLeftArrow = ivLeftArrow;
    this.ivRightArrow = ivRightArrow;
    this.llBottom = llBottom;
    this.llTime2 = llTime2;
    this.numPickerHour = numPickerHour;
    this.numPickerMin = numPickerMin;
    this.tabItem = tabItem;
    this.tabItem2 = tabItem2;
    this.ttopLl = ttopLl;
    this.tvCancel = tvCancel;
    this.tvDayOfWeek = tvDayOfWeek;
    this.tvNow = tvNow;
    this.tvOk = tvOk;
  }

  @NonNull
  public static DialogDepartureTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; root and attachToRoot follow the usual
    // LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_departure_time, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static DialogDepartureTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDepartureTimeBinding>inflateInternal(inflater, R.layout.dialog_departure_time, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDepartureTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root gets layout parameters only once it is
    // added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_departure_time, null, false, component)
   */
  @Deprecated
  @NonNull
  public static DialogDepartureTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDepartureTimeBinding>inflateInternal(inflater, R.layout.dialog_departure_time, null, false, component);
  }

  public static DialogDepartureTimeBinding bind(@NonNull View view) {
    // The view must come from dialog_departure_time, since the lookup goes by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogDepartureTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding found for R.layout.dialog_departure_time to be a subclass of
    // this type.
    return (DialogDepartureTimeBinding)bind(component, view, R.layout.dialog_departure_time);
  }
}
