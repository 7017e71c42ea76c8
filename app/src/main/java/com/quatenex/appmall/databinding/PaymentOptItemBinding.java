/*
 * Exposes the five views of payment_opt_item: a LinearLayout, a divider, an info text, an icon and
 * a title. PaymentOptItemBindingImpl fills them through the protected constructor. Callers reach
 * an instance through inflate, which creates a fresh view tree, or through bind, which wraps one
 * already inflated; both pass R.layout.payment_opt_item to the base class.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public abstract class PaymentOptItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout paymentItemInfo;

  /**
   * Typed as a plain View, so only View methods are available on the divider.
   */
  @NonNull
  public final View paymentOptItemDivider;

  @NonNull
  public final TextView paymentOptItemInfo;

  @NonNull
  public final ImageView paymentOptItemIv;

  @NonNull
  public final TextView paymentOptItemTitle;

  /**
   * Called by PaymentOptItemBindingImpl with views taken from its bindings array, root first.
   */
  protected PaymentOptItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout paymentItemInfo, View paymentOptItemDivider, TextView paymentOptItemInfo,
      ImageView paymentOptItemIv, TextView paymentOptItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentItemInfo = paymentItemInfo;
    this.paymentOptItemDivider = paymentOptItemDivider;
    this.paymentOptItemInfo = paymentOptItemInfo;
    this.paymentOptItemIv = paymentOptItemIv;
    this.paymentOptItemTitle = paymentOptItemTitle;
  }

  @NonNull
  public static PaymentOptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentOptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new item is added to root or only takes root's layout
    // parameters.
    return ViewDataBinding.<PaymentOptItemBinding>inflateInternal(inflater, R.layout.payment_opt_item, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentOptItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentOptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the item comes back unattached.
    return ViewDataBinding.<PaymentOptItemBinding>inflateInternal(inflater, R.layout.payment_opt_item, null, false, component);
  }

  public static PaymentOptItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentOptItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of payment_opt_item for the cast to this type to hold.
    return (PaymentOptItemBinding)bind(component, view, R.layout.payment_opt_item);
  }
}
