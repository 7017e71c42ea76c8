/*
 * Holds typed references to the thirty views of the row_path_plan layout and offers the same
 * creation paths as the other row bindings. inflate builds a new tree from R.layout.row_path_plan
 * and bind wraps a tree already inflated from it; overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and pass through to the ones that take it. The fields form
 * three parallel sets named with no suffix, 2 and 3: an up-station and a down-station
 * LinearLayout, each with two TextViews, plus the PlanType views plan1 to plan3. Every field is
 * final and set once by the constructor.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

import utils.PlanType;

/**
 * Abstract: the subclass maps the tree, chooses which array slot feeds each parameter and handles
 * rebinding.
 */
public abstract class RowPathPlanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView accessabilityIv;

  @NonNull
  public final TextView down1Tv;

  @NonNull
  public final TextView down1Tv2;

  @NonNull
  public final TextView down1Tv3;

  @NonNull
  public final TextView down2Tv;

  @NonNull
  public final TextView down2Tv2;

  @NonNull
  public final TextView down2Tv3;

  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final LinearLayout llDownStation;

  @NonNull
  public final LinearLayout llDownStation2;

  @NonNull
  public final LinearLayout llDownStation3;

  @NonNull
  public final LinearLayout llIcons;

  @NonNull
  public final LinearLayout llUpStation;

  @NonNull
  public final LinearLayout llUpStation2;

  @NonNull
  public final LinearLayout llUpStation3;

  @NonNull
  public final TextView minuteTv;

  @NonNull
  public final ImageView nextIv;

  @NonNull
  public final ImageView pinIv;

  /**
   * Held as the utils PlanType class; the view at plan_1 in the layout must be of that type, or
   * the cast in the subclass constructor throws ClassCastException when the row is created.
   */
  @NonNull
  public final PlanType plan1;

  @NonNull
  public final PlanType plan2;

  @NonNull
  public final PlanType plan3;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView up1Tv;

  @NonNull
  public final TextView up1Tv2;

  @NonNull
  public final TextView up1Tv3;

  @NonNull
  public final TextView up2Tv;

  @NonNull
  public final TextView up2Tv2;

  @NonNull
  public final TextView up2Tv3;

  @NonNull
  public final LinearLayout warpAll;

  /**
   * Parameters come in alphabetical order of the field names, not in layout order, so a subclass
   * has to pass each view in that exact position; swapping two TextViews compiles but wires the
   * wrong views.
   */
  protected RowPathPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView accessabilityIv, TextView down1Tv, TextView down1Tv2, TextView down1Tv3,
      TextView down2Tv, TextView down2Tv2, TextView down2Tv3, HorizontalScrollView hsv,
      LinearLayout llDownStation, LinearLayout llDownStation2, LinearLayout llDownStation3,
      LinearLayout llIcons, LinearLayout llUpStation, LinearLayout llUpStation2,
      LinearLayout llUpStation3, TextView minuteTv, ImageView nextIv, ImageView pinIv,
      PlanType plan1, PlanType plan2, PlanType plan3, RelativeLayout rlTop, TextView timeTv,
      TextView up1Tv, TextView up1Tv2, TextView up1Tv3, TextView up2Tv, TextView up2Tv2,
      TextView up2Tv3, LinearLayout warpAll) {
    // Registers the component, root and observable field count with ViewDataBinding before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.accessabilityIv = accessabilityIv;
    this.down1Tv = down1Tv;
    this.down1Tv2 = down1Tv2;
    this.down1Tv3 = down1Tv3;
    this.down2Tv = down2Tv;
    this.down2Tv2 = down2Tv2;
    this.down2Tv3 = down2Tv3;
    this.hsv = hsv;
    this.llDownStation = llDownStation;
    this.llDownStation2 = llDownStation2;
    this.llDownStation3 = llDownStation3;
    this.llIcons = llIcons;
    this.llUpStation = llUpStation;
    this.llUpStation2 = llUpStation2;
    this.llUpStation3 = llUpStation3;
    this.minuteTv = minuteTv;
    this.nextIv = nextIv;
    this.pinIv = pinIv;
    this.plan1 = plan1;
    this.plan2 = plan2;
    this.plan3 = plan3;
    this.rlTop = rlTop;
    this.timeTv = timeTv;
    this.up1Tv = up1Tv;
    this.up1Tv2 = up1Tv2;
    this.up1Tv3 = up1Tv3;
    this.up2Tv = up2Tv;
    this.up2Tv2 = up2Tv2;
    this.up2Tv3 = up2Tv3;
    this.warpAll = warpAll;
  }

  @NonNull
  public static RowPathPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false, root only lends its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPathPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.row_path_plan and returns the binding the library creates for it.
    return ViewDataBinding.<RowPathPlanBinding>inflateInternal(inflater, R.layout.row_path_plan, root, attachToRoot, component);
  }

  @NonNull
  public static RowPathPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPathPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the row is neither attached nor given layout params from a container.
    return ViewDataBinding.<RowPathPlanBinding>inflateInternal(inflater, R.layout.row_path_plan, null, false, component);
  }

  public static RowPathPlanBinding bind(@NonNull View view) {
    // Supplies the default component, so this matches bind(view,
    // DataBindingUtil.getDefaultComponent()).
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPathPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The library matches the view against R.layout.row_path_plan; the cast assumes the view was
    // inflated from that layout.
    return (RowPathPlanBinding)bind(component, view, R.layout.row_path_plan);
  }
}
