/*
 * Holds typed references to the toolbar layout's views: two ImageViews, a title TextView and a
 * RelativeLayout container. The constructor sets each one once. Static inflate factories create
 * R.layout.egged_logo_toolbar, and bind attaches to an existing tree. The overloads without a
 * component pass DataBindingUtil's default component through to ViewDataBinding.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

/**
 * Fields are final, so each one keeps the same view for the binding's lifetime.
 */
public abstract class EggedLogoToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView menuBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout warpTopBar;

  /**
   * bgImg and menuBack share a type, so the argument order matters: swapping them binds the wrong
   * views without any error.
   */
  protected EggedLogoToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgImg, ImageView menuBack, TextView tvTitle, RelativeLayout warpTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImg = bgImg;
    this.menuBack = menuBack;
    this.tvTitle = tvTitle;
    this.warpTopBar = warpTopBar;
  }

  /**
   * When attachToRoot is true, the views join root. When it is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static EggedLogoToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EggedLogoToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EggedLogoToolbarBinding>inflateInternal(inflater, R.layout.egged_logo_toolbar, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must place getRoot() into a container.
   */
  @NonNull
  public static EggedLogoToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EggedLogoToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EggedLogoToolbarBinding>inflateInternal(inflater, R.layout.egged_logo_toolbar, null, false, component);
  }

  /**
   * Wraps a view already inflated from egged_logo_toolbar instead of inflating a new one.
   */
  public static EggedLogoToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EggedLogoToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view really coming from this layout id.
    return (EggedLogoToolbarBinding)bind(component, view, R.layout.egged_logo_toolbar);
  }
}
