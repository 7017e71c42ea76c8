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
 * Holds the views of R.layout.dialog_agencies. llayoutAgencies is the binding of an included
 * layout, not a plain view, so the tooltip's views are reached through it.
 */
public abstract class DialogAgenciesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LayoutAgenciesTooltipBinding llayoutAgencies;

  @NonNull
  public final TextView tvClose;

  /**
   * llayoutAgencies is set once here and shared with the Impl, which observes it as local field 0.
   */
  protected DialogAgenciesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, LayoutAgenciesTooltipBinding llayoutAgencies, TextView tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llayoutAgencies = llayoutAgencies;
    this.tvClose = tvClose;
  }

  @NonNull
  public static DialogAgenciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered on DataBindingUtil, which may be null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_agencies, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static DialogAgenciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated dialog layout is added to root at once.
    return ViewDataBinding.<DialogAgenciesBinding>inflateInternal(inflater, R.layout.dialog_agencies, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAgenciesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_agencies, null, false, component)
   */
  @Deprecated
  @NonNull
  public static DialogAgenciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAgenciesBinding>inflateInternal(inflater, R.layout.dialog_agencies, null, false, component);
  }

  public static DialogAgenciesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogAgenciesBinding bind(@NonNull View view, @Nullable Object component) {
    // Pass only the root of a dialog_agencies layout, because the layout id decides how the view
    // is read.
    return (DialogAgenciesBinding)bind(component, view, R.layout.dialog_agencies);
  }
}
