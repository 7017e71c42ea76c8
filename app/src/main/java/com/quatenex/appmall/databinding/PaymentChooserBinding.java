/*
 * Wraps the payment_chooser layout as a title text, a RecyclerView and the ConstraintLayout around
 * them. Instances come from two kinds of static factory: inflate resolves the binding component
 * and passes the layout id to ViewDataBinding.inflateInternal, while bind wraps a view that was
 * already inflated. The protected constructor just stores the three views.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenex.appmall.R;

public abstract class PaymentChooserBinding extends ViewDataBinding {
  @NonNull
  public final TextView chooserTitleTv;

  @NonNull
  public final RecyclerView fragmentBookTripRvPayment;

  @NonNull
  public final ConstraintLayout paymentChooserLayout;

  /**
   * The RecyclerView is handed over bare; this class attaches no adapter or layout manager, so the
   * caller must supply them.
   */
  protected PaymentChooserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chooserTitleTv, RecyclerView fragmentBookTripRvPayment,
      ConstraintLayout paymentChooserLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooserTitleTv = chooserTitleTv;
    this.fragmentBookTripRvPayment = fragmentBookTripRvPayment;
    this.paymentChooserLayout = paymentChooserLayout;
  }

  @NonNull
  public static PaymentChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view becomes a child of root; when false, root only
    // lends its layout parameters.
    return ViewDataBinding.<PaymentChooserBinding>inflateInternal(inflater, R.layout.payment_chooser, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned view is detached.
    return ViewDataBinding.<PaymentChooserBinding>inflateInternal(inflater, R.layout.payment_chooser, null, false, component);
  }

  public static PaymentChooserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentChooserBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of payment_chooser; the base bind finds the binding class from that
    // layout id.
    return (PaymentChooserBinding)bind(component, view, R.layout.payment_chooser);
  }
}
