/*
 * Holds typed references to the four views with ids in the push popup dialog layout, each assigned
 * once in the constructor. Static factories either inflate R.layout.dialog_push_popup or attach to
 * a view that is already inflated. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which call ViewDataBinding to build the concrete
 * instance.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

/**
 * Abstract with a protected constructor, so callers obtain instances through inflate or bind.
 */
public abstract class DialogPushPopupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout pushPopupLayout;

  @NonNull
  public final TextView pushPopupMessage;

  @NonNull
  public final TextView pushPopupTitle;

  @NonNull
  public final TextView tvClose;

  /**
   * _localFieldCount is passed to ViewDataBinding, which uses it to size its tracking of observed
   * fields.
   */
  protected DialogPushPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout pushPopupLayout, TextView pushPopupMessage, TextView pushPopupTitle,
      TextView tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pushPopupLayout = pushPopupLayout;
    this.pushPopupMessage = pushPopupMessage;
    this.pushPopupTitle = pushPopupTitle;
    this.tvClose = tvClose;
  }

  /**
   * When attachToRoot is true, the inflated views are added to root. When it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static DialogPushPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPushPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPushPopupBinding>inflateInternal(inflater, R.layout.dialog_push_popup, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must place getRoot() into a container.
   */
  @NonNull
  public static DialogPushPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPushPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPushPopupBinding>inflateInternal(inflater, R.layout.dialog_push_popup, null, false, component);
  }

  /**
   * The view must be the root of a dialog_push_popup hierarchy for the cast in the overload below
   * to hold.
   */
  public static DialogPushPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPushPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPushPopupBinding)bind(component, view, R.layout.dialog_push_popup);
  }
}
