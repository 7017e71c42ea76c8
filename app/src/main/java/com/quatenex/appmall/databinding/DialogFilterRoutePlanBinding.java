/*
 * Defines the view-holder type for the route-plan filter dialog layout. It keeps one final field
 * per view that has an id, and a set of static factories either inflate
 * R.layout.dialog_filter_route_plan or wrap a view tree that is already inflated. Callers get an
 * instance from inflate or bind and then read the fields directly, so they never look views up by
 * id. DialogFilterRoutePlanBindingImpl extends this abstract class and passes each view to the
 * matching constructor argument.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

/**
 * Every field is final and set only in the constructor, so each one refers to the same view for
 * the life of the binding. Inflating the layout again means building a new binding.
 */
public abstract class DialogFilterRoutePlanBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cLEggedInCity;

  @NonNull
  public final CheckBox cbBusFilter;

  @NonNull
  public final CheckBox cbSavePref;

  @NonNull
  public final CheckBox cbSubwayFilter;

  @NonNull
  public final CheckBox cbTrainFilter;

  @NonNull
  public final CheckBox cbTramFilter;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEggedInCityMinus;

  @NonNull
  public final ImageView ivEggedInCityPlus;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * llContainer is the layout's root view. The subclass fills it from bindings[0], which is the
   * slot kept for the root.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llTime2;

  @NonNull
  public final RadioButton radioBestRoute;

  @NonNull
  public final RadioButton radioFewerTransfers;

  @NonNull
  public final RadioButton radioLessWalking;

  @NonNull
  public final TextView tvBestRoute;

  @NonNull
  public final TextView tvBus;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEggedInCity;

  @NonNull
  public final TextView tvEggedInCitySum;

  @NonNull
  public final TextView tvFewerTransfers;

  @NonNull
  public final TextView tvLessWalking;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRoutePreference;

  @NonNull
  public final TextView tvSavePref;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTrain;

  @NonNull
  public final TextView tvTram;

  @NonNull
  public final TextView tvTransportationType;

  /**
   * The arguments arrive in the same order the fields are declared. _localFieldCount tells
   * ViewDataBinding how many observed fields it must track, and the subclass passes 0.
   */
  protected DialogFilterRoutePlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cLEggedInCity, CheckBox cbBusFilter, CheckBox cbSavePref,
      CheckBox cbSubwayFilter, CheckBox cbTrainFilter, CheckBox cbTramFilter, ImageView ivClose,
      ImageView ivEggedInCityMinus, ImageView ivEggedInCityPlus, LinearLayout llBottom,
      LinearLayout llContainer, LinearLayout llTime2, RadioButton radioBestRoute,
      RadioButton radioFewerTransfers, RadioButton radioLessWalking, TextView tvBestRoute,
      TextView tvBus, TextView tvCancel, TextView tvEggedInCity, TextView tvEggedInCitySum,
      TextView tvFewerTransfers, TextView tvLessWalking, TextView tvOk, TextView tvRoutePreference,
      TextView tvSavePref, TextView tvTime2, TextView tvTrain, TextView tvTram,
      TextView tvTransportationType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cLEggedInCity = cLEggedInCity;
    this.cbBusFilter = cbBusFilter;
    this.cbSavePref = cbSavePref;
    this.cbSubwayFilter = cbSubwayFilter;
    this.cbTrainFilter = cbTrainFilter;
    this.cbTramFilter = cbTramFilter;
    this.ivClose = ivClose;
    this.ivEggedInCityMinus = ivEggedInCityMinus;
    this.ivEggedInCityPlus = ivEggedInCityPlus;
    this.llBottom = llBottom;
    this.llContainer = llContainer;
    this.llTime2 = llTime2;
    this.radioBestRoute = radioBestRoute;
    this.radioFewerTransfers = radioFewerTransfers;
    this.radioLessWalking = radioLessWalking;
    this.tvBestRoute = tvBestRoute;
    this.tvBus = tvBus;
    this.tvCancel = tvCancel;
    this.tvEggedInCity = tvEggedInCity;
    this.tvEggedInCitySum = tvEggedInCitySum;
    this.tvFewerTransfers = tvFewerTransfers;
    this.tvLessWalking = tvLessWalking;
    this.tvOk = tvOk;
    this.tvRoutePreference = tvRoutePreference;
    this.tvSavePref = tvSavePref;
    this.tvTime2 = tvTime2;
    this.tvTrain = tvTrain;
    this.tvTram = tvTram;
    this.tvTransportationType = tvTransportationType;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is true, the new views are added to
   * root. When it is false, root only supplies layout parameters.
   */
  @NonNull
  public static DialogFilterRoutePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is typed as Object and is passed through unchecked. The overload above supplies the
   * default component instead.
   */
  @NonNull
  @Deprecated
  public static DialogFilterRoutePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFilterRoutePlanBinding>inflateInternal(inflater, R.layout.dialog_filter_route_plan, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters until a container adds it.
   */
  @NonNull
  public static DialogFilterRoutePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFilterRoutePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null and attachToRoot is false, the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<DialogFilterRoutePlanBinding>inflateInternal(inflater, R.layout.dialog_filter_route_plan, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one. The view must come from
   * R.layout.dialog_filter_route_plan.
   */
  public static DialogFilterRoutePlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFilterRoutePlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that ViewDataBinding.bind returns the binding for this layout id. A view
    // from any other layout breaks that assumption.
    return (DialogFilterRoutePlanBinding)bind(component, view, R.layout.dialog_filter_route_plan);
  }
}
