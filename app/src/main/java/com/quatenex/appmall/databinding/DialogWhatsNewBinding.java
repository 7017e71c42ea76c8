/*
 * Holds typed references to the "what's new" dialog views: a close ImageView, four message
 * TextViews and a close TextView. The constructor sets each reference once. Static factories
 * either inflate R.layout.dialog_whats_new or bind to a tree that is already inflated. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which call ViewDataBinding.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

/**
 * Abstract with a protected constructor, so instances come from inflate or bind.
 */
public abstract class DialogWhatsNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView messageTv1;

  @NonNull
  public final TextView messageTv2;

  @NonNull
  public final TextView messageTv3;

  @NonNull
  public final TextView messageTv4;

  @NonNull
  public final TextView tvClose;

  /**
   * The four message TextViews share a type, so a subclass passing them out of order would bind
   * the wrong view to each field without any error.
   */
  protected DialogWhatsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView messageTv1, TextView messageTv2, TextView messageTv3,
      TextView messageTv4, TextView tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.messageTv1 = messageTv1;
    this.messageTv2 = messageTv2;
    this.messageTv3 = messageTv3;
    this.messageTv4 = messageTv4;
    this.tvClose = tvClose;
  }

  /**
   * When attachToRoot is true, the views are added to root. When it is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static DialogWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWhatsNewBinding>inflateInternal(inflater, R.layout.dialog_whats_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller adds getRoot() to a container.
   */
  @NonNull
  public static DialogWhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWhatsNewBinding>inflateInternal(inflater, R.layout.dialog_whats_new, null, false, component);
  }

  /**
   * The view must be the root of a dialog_whats_new hierarchy.
   */
  public static DialogWhatsNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWhatsNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding returned for this layout id is of this type.
    return (DialogWhatsNewBinding)bind(component, view, R.layout.dialog_whats_new);
  }
}
