/*
 * Gives typed access to the views of the fragment_payment_failed layout and supplies static
 * factories that return a binding for it. inflate creates the view tree from the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a tree that already exists. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the ones that accept it. A
 * concrete subclass finds the views and passes them to the protected constructor, which stores
 * each one in a final field.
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

public abstract class FragmentPaymentFailedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ConstraintLayout paymentFailedConstraintLayout;

  @NonNull
  public final TextView paymentFailedTextViewBack;

  @NonNull
  public final TextView paymentFailedTextViewTitle;

  @NonNull
  public final TextView paymentFailedTextViewdesc;

  /**
   * Subclasses call this with views they have already resolved. _localFieldCount tells the base
   * class how many observed fields it must track.
   */
  protected FragmentPaymentFailedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView12,
      ConstraintLayout paymentFailedConstraintLayout, TextView paymentFailedTextViewBack,
      TextView paymentFailedTextViewTitle, TextView paymentFailedTextViewdesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView12 = imageView12;
    this.paymentFailedConstraintLayout = paymentFailedConstraintLayout;
    this.paymentFailedTextViewBack = paymentFailedTextViewBack;
    this.paymentFailedTextViewTitle = paymentFailedTextViewTitle;
    this.paymentFailedTextViewdesc = paymentFailedTextViewdesc;
  }

  @NonNull
  public static FragmentPaymentFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so its layout_* attributes are not applied until the
    // caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public  static FragmentPaymentFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false always returns a tree that is not attached to any
    // parent.
    return ViewDataBinding.<FragmentPaymentFailedBinding>inflateInternal(inflater, R.layout.fragment_payment_failed, null, false, component);
  }

  @NonNull
  public static FragmentPaymentFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the parent lets the root's layout params be generated for it. attachToRoot
    // controls whether the view is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentFailedBinding>inflateInternal(inflater, R.layout.fragment_payment_failed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentFailedBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from fragment_payment_failed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentFailedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding type.
    return (FragmentPaymentFailedBinding)bind(component, view, R.layout.fragment_payment_failed);
  }
}
