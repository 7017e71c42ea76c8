/*
 * Gives typed access to the item_walking_step layout's instruction text and its separator. The
 * separator is held as a plain View rather than a widget type. Static factories either inflate the
 * layout or attach to an already inflated root. Each ends in a library call keyed by
 * R.layout.item_walking_step, with the short forms adding DataBindingUtil's default component.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public abstract class ItemWalkingStepBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvWalkingInstructions;

  @NonNull
  public final View viewSeparator;

  /**
   * Passes component, root and observed-field count up to ViewDataBinding, then keeps the two
   * views. Callers supply them in field-name order: tvWalkingInstructions before viewSeparator.
   */
  protected ItemWalkingStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvWalkingInstructions, View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvWalkingInstructions = tvWalkingInstructions;
    this.viewSeparator = viewSeparator;
  }

  @NonNull
  public static ItemWalkingStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWalkingStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the view to root only when attachToRoot is true. Otherwise root, if given, just
    // provides layout parameters.
    return ViewDataBinding.<ItemWalkingStepBinding>inflateInternal(inflater, R.layout.item_walking_step, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWalkingStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWalkingStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root has no container layout parameters until
    // the caller adds it.
    return ViewDataBinding.<ItemWalkingStepBinding>inflateInternal(inflater, R.layout.item_walking_step, null, false, component);
  }

  @NonNull
  public static ItemWalkingStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWalkingStepBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds or looks up the binding for an existing item_walking_step root, then narrows the
    // library's general return type.
    return (ItemWalkingStepBinding)bind(component, view, R.layout.item_walking_step);
  }
}
