/*
 * Declares the view fields of the fragment_details layout and the static factories that produce
 * them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_details, and every bind overload ends in the protected ViewDataBinding bind.
 * Both use DataBindingUtil.getDefaultComponent unless a component is given. A concrete subclass
 * fills the final fields through the protected constructor.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

/**
 * Binding for R.layout.fragment_details, the travel-card purchase screen: the card hint, the pay
 * button and the loading indicator.
 */
public abstract class FragmentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView creditHintTv;

  @NonNull
  public final Button payBtn;

  @NonNull
  public final ProgressBar progressBar;

  protected FragmentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView creditHintTv, Button payBtn, ProgressBar progressBar) {
    // _localFieldCount sizes the base class's table of observed fields; FragmentDetailsBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.creditHintTv = creditHintTv;
    this.payBtn = payBtn;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, so the view tree comes back
    // already wrapped in its binding. With attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentDetailsBinding>inflateInternal(inflater, R.layout.fragment_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailsBinding>inflateInternal(inflater, R.layout.fragment_details, null, false, component);
  }

  public static FragmentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class is created for the view, and the cast narrows the
    // result to this type.
    return (FragmentDetailsBinding)bind(component, view, R.layout.fragment_details);
  }
}
