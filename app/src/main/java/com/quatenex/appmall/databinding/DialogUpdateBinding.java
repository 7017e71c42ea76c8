/*
 * Declares the update dialog's binding and its static factories, all of which pass through the
 * data-binding library with R.layout.dialog_update. The shorter overloads supply DataBindingUtil's
 * default component and then delegate to the deprecated overloads that take it explicitly. A
 * generated subclass calls the protected constructor with the views it found, and the superclass
 * receives the local field count.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

/**
 * Binding for R.layout.dialog_update: the update message and the approve and decline buttons.
 */
public abstract class DialogUpdateBinding extends ViewDataBinding {
  @NonNull
  public final Button dialogUpdateBtnNo;

  @NonNull
  public final Button dialogUpdateBtnYes;

  @NonNull
  public final TextView dialogUpdateMsgTv;

  /**
   * The three views arrive already found by the subclass; this constructor only stores them.
   */
  protected DialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button dialogUpdateBtnNo, Button dialogUpdateBtnYes, TextView dialogUpdateMsgTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogUpdateBtnNo = dialogUpdateBtnNo;
    this.dialogUpdateBtnYes = dialogUpdateBtnYes;
    this.dialogUpdateMsgTv = dialogUpdateMsgTv;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding made for it, typed by the
    // generic argument.
    return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root gets no parent layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, null, false, component);
  }

  public static DialogUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (DialogUpdateBinding)bind(component, view, R.layout.dialog_update);
  }
}
