/*
 * Holds typed references to the views of the bottom_button_bar layout, namely three TextViews and
 * one plain View, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Each factory without a component argument forwards to its deprecated
 * twin, passing DataBindingUtil's default component. Those twins give the layout id to
 * ViewDataBinding, which builds and returns the concrete subclass. The class is abstract, so
 * callers obtain instances only through these factories or DataBindingUtil.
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

public abstract class BottomButtonBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView border;

  @NonNull
  public final TextView buyTicketBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView requestUsBtn;

  /**
   * Protected, so it is reached only through a subclass constructor, which must pass each view in
   * parameter order; _localFieldCount tells ViewDataBinding how many observed field slots to
   * reserve.
   */
  protected BottomButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView border, TextView buyTicketBtn, View divider, TextView requestUsBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.buyTicketBtn = buyTicketBtn;
    this.divider = divider;
    this.requestUsBtn = requestUsBtn;
  }

  @NonNull
  public static BottomButtonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters, and a null root leaves the tree without them.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.bottom_button_bar, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static BottomButtonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomButtonBarBinding>inflateInternal(inflater, R.layout.bottom_button_bar, root, attachToRoot, component);
  }

  @NonNull
  public static BottomButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root view has no layout
    // parameters until it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.bottom_button_bar, null, false, component)
   */
  @Deprecated
  @NonNull
  public static BottomButtonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomButtonBarBinding>inflateInternal(inflater, R.layout.bottom_button_bar, null, false, component);
  }

  /**
   * The view must have been inflated from bottom_button_bar, because the lookup below goes by that
   * layout id and the result is cast to this type.
   */
  public static BottomButtonBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static BottomButtonBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomButtonBarBinding)bind(component, view, R.layout.bottom_button_bar);
  }
}
