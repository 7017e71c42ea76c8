/*
 * Holds typed references to five views of the row_line_number layout and gives two ways to get
 * them: the inflate overloads build the tree from R.layout.row_line_number, while bind wraps a
 * view already inflated from it. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads that take one, so each path
 * ends in one library call with this layout id.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

/**
 * Abstract: a subclass maps the inflated tree, passes the views to the constructor and supplies
 * the rebind logic.
 */
public abstract class RowLineNumberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coumpanyImage;

  @NonNull
  public final TextView destinationTxt;

  @NonNull
  public final TextView lineTxt;

  @NonNull
  public final LinearLayout warpAll;

  @NonNull
  public final RelativeLayout warpImg;

  /**
   * Each field is set once here and is final, so it points at the same view for the life of the
   * binding; _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected RowLineNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coumpanyImage, TextView destinationTxt, TextView lineTxt, LinearLayout warpAll,
      RelativeLayout warpImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coumpanyImage = coumpanyImage;
    this.destinationTxt = destinationTxt;
    this.lineTxt = lineTxt;
    this.warpAll = warpAll;
    this.warpImg = warpImg;
  }

  @NonNull
  public static RowLineNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params, as with LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLineNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowLineNumberBinding>inflateInternal(inflater, R.layout.row_line_number, root, attachToRoot, component);
  }

  @NonNull
  public static RowLineNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLineNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the new row has no layout params from a container and is not
    // attached anywhere.
    return ViewDataBinding.<RowLineNumberBinding>inflateInternal(inflater, R.layout.row_line_number, null, false, component);
  }

  public static RowLineNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLineNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The library checks the view against R.layout.row_line_number; the cast assumes the view came
    // from that layout.
    return (RowLineNumberBinding)bind(component, view, R.layout.row_line_number);
  }
}
