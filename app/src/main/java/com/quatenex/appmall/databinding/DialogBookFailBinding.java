/*
 * Holds typed references to the views of the dialog_book_fail layout: a ScrollView, the root
 * LinearLayout, a ConstraintLayout, an ImageView and three TextViews. The protected constructor
 * sets each of them once, and they are final. Static inflate and bind factories pass the layout id
 * to ViewDataBinding, which creates the concrete subclass. The overloads without a component
 * argument supply DataBindingUtil's default one.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public abstract class DialogBookFailBinding extends ViewDataBinding {
  /**
   * Filled from the view whose id is SCROLLER_ID (slot 2 in the concrete binding); the field name
   * drops the underscore.
   */
  @NonNull
  public final ScrollView SCROLLERID;

  /**
   * Holds the root of the inflated tree, slot 0 in the concrete binding, rather than a view found
   * by id.
   */
  @NonNull
  public final LinearLayout dialogVerifyConstraint;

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
   * Parameters follow alphabetical field order, with SCROLLERID first, not tree order. A subclass
   * must therefore cast each slot into the matching position, or a field gets the wrong view; a
   * swap between two TextViews would raise no cast error.
   */
  protected DialogBookFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView SCROLLERID, LinearLayout dialogVerifyConstraint,
      ConstraintLayout dialogVerifyConstraintOption, ImageView dialogVerifyPurchaseIvClose,
      TextView dialogVerifyPurchaseTextView, TextView dialogVerifyPurchaseTextViewClose,
      TextView dialogVerifyPurchaseTextViewYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SCROLLERID = SCROLLERID;
    this.dialogVerifyConstraint = dialogVerifyConstraint;
    this.dialogVerifyConstraintOption = dialogVerifyConstraintOption;
    this.dialogVerifyPurchaseIvClose = dialogVerifyPurchaseIvClose;
    this.dialogVerifyPurchaseTextView = dialogVerifyPurchaseTextView;
    this.dialogVerifyPurchaseTextViewClose = dialogVerifyPurchaseTextViewClose;
    this.dialogVerifyPurchaseTextViewYes = dialogVerifyPurchaseTextViewYes;
  }

  @NonNull
  public static DialogBookFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; root and attachToRoot follow the usual
    // LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_book_fail, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static DialogBookFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBookFailBinding>inflateInternal(inflater, R.layout.dialog_book_fail, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBookFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root view has no layout parameters until it
    // is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_book_fail, null, false, component)
   */
  @Deprecated
  @NonNull
  public static DialogBookFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBookFailBinding>inflateInternal(inflater, R.layout.dialog_book_fail, null, false, component);
  }

  public static DialogBookFailBinding bind(@NonNull View view) {
    // The view must come from dialog_book_fail, since the lookup goes by that layout id and the
    // result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogBookFailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding found for R.layout.dialog_book_fail to be a subclass of this
    // type.
    return (DialogBookFailBinding)bind(component, view, R.layout.dialog_book_fail);
  }
}
