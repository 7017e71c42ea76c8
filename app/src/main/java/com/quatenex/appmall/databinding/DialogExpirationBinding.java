/*
 * Holds typed references to the views of the dialog_expiration layout: three TextViews and a
 * ConstraintLayout. The protected constructor sets each reference once, and all are final. Static
 * inflate and bind factories pass the layout id to ViewDataBinding, which creates the concrete
 * subclass. The overloads without a component argument supply DataBindingUtil's default one.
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

import com.quatenex.appmall.R;

public abstract class DialogExpirationBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogLink;

  @NonNull
  public final TextView dialogMsg;

  @NonNull
  public final ConstraintLayout dialogVerifyConstraint;

  /**
   * Parameters follow alphabetical field order. The three TextViews are interchangeable by type,
   * so a subclass passing them out of position would misassign fields without any cast error.
   */
  protected DialogExpirationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogCancel, TextView dialogLink, TextView dialogMsg,
      ConstraintLayout dialogVerifyConstraint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCancel = dialogCancel;
    this.dialogLink = dialogLink;
    this.dialogMsg = dialogMsg;
    this.dialogVerifyConstraint = dialogVerifyConstraint;
  }

  @NonNull
  public static DialogExpirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; with attachToRoot false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_expiration, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static DialogExpirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogExpirationBinding>inflateInternal(inflater, R.layout.dialog_expiration, root, attachToRoot, component);
  }

  @NonNull
  public static DialogExpirationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root has no layout parameters until it is
    // added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_expiration, null, false, component)
   */
  @Deprecated
  @NonNull
  public static DialogExpirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogExpirationBinding>inflateInternal(inflater, R.layout.dialog_expiration, null, false, component);
  }

  public static DialogExpirationBinding bind(@NonNull View view) {
    // The view must come from dialog_expiration, since the lookup goes by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogExpirationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding found for R.layout.dialog_expiration to be a subclass of this
    // type.
    return (DialogExpirationBinding)bind(component, view, R.layout.dialog_expiration);
  }
}
