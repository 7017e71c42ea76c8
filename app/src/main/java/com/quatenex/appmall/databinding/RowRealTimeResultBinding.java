/*
 * Holds typed references to the eight views of the row_real_time_result layout and gives two ways
 * to get them. The inflate overloads create a new tree from R.layout.row_real_time_result, while
 * bind wraps a view that was already inflated from that layout. Overloads without a component
 * supply DataBindingUtil.getDefaultComponent() and delegate, so both paths end in one library
 * call.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

/**
 * Abstract: a subclass maps the tree, passes each view in parameter order and handles rebinding.
 */
public abstract class RowRealTimeResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView bigMinute;

  @NonNull
  public final ImageView coumpanyImage;

  @NonNull
  public final TextView lineTxt;

  @NonNull
  public final TextView locationTxt;

  @NonNull
  public final TextView smallMinute;

  @NonNull
  public final LinearLayout warpAll;

  @NonNull
  public final LinearLayout warpExcit;

  @NonNull
  public final RelativeLayout warpImg;

  /**
   * Parameters come in alphabetical field order, so the subclass must pass each view in that exact
   * position; each final field then keeps its view for the life of the binding.
   */
  protected RowRealTimeResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bigMinute, ImageView coumpanyImage, TextView lineTxt, TextView locationTxt,
      TextView smallMinute, LinearLayout warpAll, LinearLayout warpExcit, RelativeLayout warpImg) {
    // Registers the component, root and observable field count with ViewDataBinding before the
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.bigMinute = bigMinute;
    this.coumpanyImage = coumpanyImage;
    this.lineTxt = lineTxt;
    this.locationTxt = locationTxt;
    this.smallMinute = smallMinute;
    this.warpAll = warpAll;
    this.warpExcit = warpExcit;
    this.warpImg = warpImg;
  }

  @NonNull
  public static RowRealTimeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row joins root; with false, root only lends its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRealTimeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.row_real_time_result and returns the binding the library creates for it.
    return ViewDataBinding.<RowRealTimeResultBinding>inflateInternal(inflater, R.layout.row_real_time_result, root, attachToRoot, component);
  }

  @NonNull
  public static RowRealTimeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRealTimeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the row is not attached and gets no layout params from a container.
    return ViewDataBinding.<RowRealTimeResultBinding>inflateInternal(inflater, R.layout.row_real_time_result, null, false, component);
  }

  public static RowRealTimeResultBinding bind(@NonNull View view) {
    // Uses the default component, so it matches bind(view, DataBindingUtil.getDefaultComponent()).
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowRealTimeResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The library matches the view against R.layout.row_real_time_result; the cast assumes the
    // view was inflated from that layout.
    return (RowRealTimeResultBinding)bind(component, view, R.layout.row_real_time_result);
  }
}
