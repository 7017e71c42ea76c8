/*
 * Holds references to the views of one row in R.layout.row_last_search: pickup and drop-off labels
 * and values, line number, address, lines text, a divider and three wrapping layouts. Static
 * inflate and bind methods build the binding. Each overload without a component passes
 * DataBindingUtil's default component to its component-taking twin, which gives the layout id to
 * ViewDataBinding. The fields are final and are set only by the constructor, so a concrete
 * subclass must find the views and pass them in parameter order.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

/**
 * Binding for R.layout.row_last_search, one recent search: pickup and drop-off stations, line
 * number, address and lines.
 */
public abstract class RowLastSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTxt;

  @NonNull
  public final TextView dropoffStationLabel;

  @NonNull
  public final TextView dropoffStationTV;

  @NonNull
  public final TextView lineNumberTxt;

  @NonNull
  public final TextView linesTxt;

  @NonNull
  public final TextView pickupStationLabel;

  @NonNull
  public final TextView pickupStationTV;

  /**
   * This is a plain View, so code using it can rely only on View methods such as visibility.
   */
  @NonNull
  public final View rowDivider;

  @NonNull
  public final LinearLayout warpAll;

  /**
   * Unlike the two LinearLayout wrappers, warpText is a ConstraintLayout, so its children are
   * placed by constraints.
   */
  @NonNull
  public final ConstraintLayout warpText;

  @NonNull
  public final LinearLayout warpText2;

  /**
   * The eleven parameters are alphabetical. Seven of them are TextViews, so passing two of those
   * in swapped order would not fail any cast and would bind the wrong text.
   */
  protected RowLastSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTxt, TextView dropoffStationLabel, TextView dropoffStationTV,
      TextView lineNumberTxt, TextView linesTxt, TextView pickupStationLabel,
      TextView pickupStationTV, View rowDivider, LinearLayout warpAll, ConstraintLayout warpText,
      LinearLayout warpText2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTxt = addressTxt;
    this.dropoffStationLabel = dropoffStationLabel;
    this.dropoffStationTV = dropoffStationTV;
    this.lineNumberTxt = lineNumberTxt;
    this.linesTxt = linesTxt;
    this.pickupStationLabel = pickupStationLabel;
    this.pickupStationTV = pickupStationTV;
    this.rowDivider = rowDivider;
    this.warpAll = warpAll;
    this.warpText = warpText;
    this.warpText2 = warpText2;
  }

  /**
   * root may be null. With attachToRoot false the row is not added to root, which only shapes its
   * layout params.
   */
  @NonNull
  public static RowLastSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowLastSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This variant and the two-argument one both name R.layout.row_last_search. A rename must
    // reach both and bind.
    return ViewDataBinding.<RowLastSearchBinding>inflateInternal(inflater, R.layout.row_last_search, root, attachToRoot, component);
  }

  /**
   * Uses the default component and no parent, which suits rows that a container attaches later.
   */
  @NonNull
  public static RowLastSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowLastSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row comes back without a parent and without parent layout params.
    return ViewDataBinding.<RowLastSearchBinding>inflateInternal(inflater, R.layout.row_last_search, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated, using the default component.
   */
  public static RowLastSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLastSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs the view to have been inflated from row_last_search.
    return (RowLastSearchBinding)bind(component, view, R.layout.row_last_search);
  }
}
