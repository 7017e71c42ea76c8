/*
 * Declares the four views of the fragment_phone_authentication layout and the static factories
 * that return them. The inflate overloads inflate R.layout.fragment_phone_authentication through
 * ViewDataBinding.inflateInternal. The bind overloads look up a binding for a view that already
 * exists. The forms without a component use DataBindingUtil.getDefaultComponent, and a subclass
 * stores the located views through the protected constructor.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

/**
 * Binding for R.layout.fragment_phone_authentication: the phone number field, the next button,
 * the error text and the loading indicator.
 */
public abstract class FragmentPhoneAuthenticationBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorTv;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Views are assigned in the parameter order errorTv, nextBtn, phoneEt, progressBar, so callers
   * must pass them in that order.
   */
  protected FragmentPhoneAuthenticationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorTv, Button nextBtn, EditText phoneEt, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorTv = errorTv;
    this.nextBtn = nextBtn;
    this.phoneEt = phoneEt;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentPhoneAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; the binding is returned either
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhoneAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhoneAuthenticationBinding>inflateInternal(inflater, R.layout.fragment_phone_authentication, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhoneAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhoneAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPhoneAuthenticationBinding>inflateInternal(inflater, R.layout.fragment_phone_authentication, null, false, component);
  }

  public static FragmentPhoneAuthenticationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhoneAuthenticationBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for an existing view by its layout id and casts it to this type.
    return (FragmentPhoneAuthenticationBinding)bind(component, view, R.layout.fragment_phone_authentication);
  }
}
