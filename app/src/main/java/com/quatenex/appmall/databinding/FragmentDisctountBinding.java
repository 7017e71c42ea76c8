/*
 * Exposes the views of the fragment_disctount layout and the static ways to obtain them. The
 * inflate overloads inflate R.layout.fragment_disctount through ViewDataBinding.inflateInternal,
 * and the bind overloads wrap an existing view. Each falls back to
 * DataBindingUtil.getDefaultComponent when no component is passed. The protected constructor is
 * where a concrete subclass stores the two views it found.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

/**
 * Binding for R.layout.fragment_disctount: the back icon and the ComposeView holding the discounts
 * content.
 */
public abstract class FragmentDisctountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIm;

  /**
   * The ComposeView is exposed as a plain view field. This binding sets no content on it, so its
   * composable has to be set by whoever holds the binding.
   */
  @NonNull
  public final ComposeView composeDiscountView;

  protected FragmentDisctountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIm, ComposeView composeDiscountView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIm = backIm;
    this.composeDiscountView = composeDiscountView;
  }

  @NonNull
  public static FragmentDisctountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDisctountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDisctountBinding>inflateInternal(inflater, R.layout.fragment_disctount, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDisctountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDisctountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload passes a null parent with attachToRoot false, so the returned root has no
    // parent and no parent-derived layout parameters.
    return ViewDataBinding.<FragmentDisctountBinding>inflateInternal(inflater, R.layout.fragment_disctount, null, false, component);
  }

  public static FragmentDisctountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDisctountBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDisctountBinding)bind(component, view, R.layout.fragment_disctount);
  }
}
