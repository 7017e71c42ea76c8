/*
 * Holds typed references to the five views of the row_question layout and exposes the usual ways
 * to create them. The inflate overloads build a tree from R.layout.row_question, and bind wraps
 * one that already exists. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the ones that take it, so each path reaches one
 * library call with this layout id.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

/**
 * Abstract: a subclass maps the views and handles rebinding.
 */
public abstract class RowQuestionBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTv;

  @NonNull
  public final LinearLayout llTittle;

  @NonNull
  public final ImageView openSubIv;

  @NonNull
  public final TextView tittleTv;

  @NonNull
  public final LinearLayout warpAll;

  /**
   * Views arrive in alphabetical order of the field names; each final field is set once and keeps
   * the same view for the life of the binding.
   */
  protected RowQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTv, LinearLayout llTittle, ImageView openSubIv, TextView tittleTv,
      LinearLayout warpAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.llTittle = llTittle;
    this.openSubIv = openSubIv;
    this.tittleTv = tittleTv;
    this.warpAll = warpAll;
  }

  @NonNull
  public static RowQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params; with true the row is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowQuestionBinding>inflateInternal(inflater, R.layout.row_question, root, attachToRoot, component);
  }

  @NonNull
  public static RowQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the new row is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<RowQuestionBinding>inflateInternal(inflater, R.layout.row_question, null, false, component);
  }

  public static RowQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The library matches the view against R.layout.row_question; the cast assumes the view was
    // inflated from it.
    return (RowQuestionBinding)bind(component, view, R.layout.row_question);
  }
}
