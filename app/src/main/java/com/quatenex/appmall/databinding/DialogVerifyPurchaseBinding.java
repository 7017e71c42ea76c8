/*
 * Holds typed references to the views with ids in the purchase verification dialog layout: two
 * ConstraintLayout containers, a close ImageView and three TextViews. The constructor assigns each
 * one once. Static factories build the binding either by inflating R.layout.dialog_verify_purchase
 * or by wrapping a view tree that is already inflated. Each convenience overload supplies
 * DataBindingUtil's default component and calls the deprecated overload, which hands the layout id
 * to ViewDataBinding.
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

/**
 * Fields are final, so a binding refers to one set of views for its whole life.
 */
public abstract class DialogVerifyPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dialogVerifyConstraint;

  @NonNull
  public final ConstraintLayout dialogVerifyConstraintOption;

  @NonNull
  public final ImageView dialogVerifyPurchaseIvClose;

  @NonNull
  public final TextView dialogVerifyPurchaseTextView;

  @NonNull
  public final TextView dialogVerifyPurchaseTextViewClose;

  @NonNull
  public final TextView dialogVerifyPurchaseTextViewYes;

  /**
   * Parameters follow the order the fields are declared. A subclass must pass the views in exactly
   * this order, or fields of the same type, such as the two ConstraintLayouts, would be swapped
   * without any error.
   */
  protected DialogVerifyPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout dialogVerifyConstraint, ConstraintLayout dialogVerifyConstraintOption,
      ImageView dialogVerifyPurchaseIvClose, TextView dialogVerifyPurchaseTextView,
      TextView dialogVerifyPurchaseTextViewClose, TextView dialogVerifyPurchaseTextViewYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogVerifyConstraint = dialogVerifyConstraint;
    this.dialogVerifyConstraintOption = dialogVerifyConstraintOption;
    this.dialogVerifyPurchaseIvClose = dialogVerifyPurchaseIvClose;
    this.dialogVerifyPurchaseTextView = dialogVerifyPurchaseTextView;
    this.dialogVerifyPurchaseTextViewClose = dialogVerifyPurchaseTextViewClose;
    this.dialogVerifyPurchaseTextViewYes = dialogVerifyPurchaseTextViewYes;
  }

  /**
   * When attachToRoot is true, the new views join root. When it is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static DialogVerifyPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVerifyPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVerifyPurchaseBinding>inflateInternal(inflater, R.layout.dialog_verify_purchase, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot() to a hierarchy.
   */
  @NonNull
  public static DialogVerifyPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVerifyPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVerifyPurchaseBinding>inflateInternal(inflater, R.layout.dialog_verify_purchase, null, false, component);
  }

  /**
   * Wraps views that already exist instead of inflating new ones. The view must have been inflated
   * from dialog_verify_purchase.
   */
  public static DialogVerifyPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVerifyPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed here matching the layout the view came from.
    return (DialogVerifyPurchaseBinding)bind(component, view, R.layout.dialog_verify_purchase);
  }
}
