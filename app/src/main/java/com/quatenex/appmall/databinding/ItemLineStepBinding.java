/*
 * Binds the item_line_step layout, the largest here, exposing twenty-two views. Among them are
 * nested containers, a RecyclerView, a ProgressBar and many text fields. A concrete subclass
 * supplies every view through the protected constructor, and the fields stay fixed afterwards. The
 * static inflate and bind factories follow the same path as the other bindings. They resolve the
 * default component and hand the item_line_step layout id to ViewDataBinding.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenex.appmall.R;

public abstract class ItemLineStepBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCircleBus;

    @NonNull
    public final ImageView ivCirclePlace;

    @NonNull
    public final ImageView ivExpand;

    @NonNull
    public final LinearLayout llBottomContainer;

    @NonNull
    public final LinearLayout llDepartureStopContainer;

    @NonNull
    public final LinearLayout llHeadLineContainer;

    @NonNull
    public final LinearLayout llIdioticLine;

    @NonNull
    public final LinearLayout llStationsContainer;

    /**
     * A RelativeLayout reference; its children can be laid out relative to one another.
     */
    @NonNull
    public final RelativeLayout rlListContainer;

    /**
     * The RecyclerView comes with no adapter or layout manager set by this class; callers must
     * attach both before it shows anything.
     */
    @NonNull
    public final RecyclerView rvStations;

    /**
     * Shown and hidden only by callers; this class never changes its visibility.
     */
    @NonNull
    public final ProgressBar stationsProgressBar;

    @NonNull
    public final TextView tvArrivalStopName;

    @NonNull
    public final TextView tvCarmelitLogo;

    @NonNull
    public final TextView tvDepartueTime;

    /**
     * Only a reference is held here; no text or visibility is ever set on it by the binding.
     */
    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvIsraeliTrainLogo;

    @NonNull
    public final TextView tvLineName;

    @NonNull
    public final TextView tvLineNumber;

    @NonNull
    public final TextView tvStationName;

    @NonNull
    public final TextView tvStationNumAndDuration;

    /**
     * Typed as plain View, like viewSeparator, so only generic View methods apply without a cast.
     */
    @NonNull
    public final View viewGuideline;

    @NonNull
    public final View viewSeparator;

    /**
     * All twenty-two views are bound by argument position, and many share a type, such as five
     * LinearLayouts and nine TextViews, so reordering arguments in a subclass compiles yet
     * silently wires fields to the wrong views.
     */
    protected ItemLineStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivCircleBus, ImageView ivCirclePlace, ImageView ivExpand,
        LinearLayout llBottomContainer, LinearLayout llDepartureStopContainer,
        LinearLayout llHeadLineContainer, LinearLayout llIdioticLine,
        LinearLayout llStationsContainer, RelativeLayout rlListContainer, RecyclerView rvStations,
        ProgressBar stationsProgressBar, TextView tvArrivalStopName, TextView tvCarmelitLogo,
        TextView tvDepartueTime, TextView tvError, TextView tvIsraeliTrainLogo,
        TextView tvLineName, TextView tvLineNumber, TextView tvStationName,
        TextView tvStationNumAndDuration, View viewGuideline, View viewSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCircleBus = ivCircleBus;
        this.ivCirclePlace = ivCirclePlace;
        this.ivExpand = ivExpand;
        this.llBottomContainer = llBottomContainer;
        this.llDepartureStopContainer = llDepartureStopContainer;
        this.llHeadLineContainer = llHeadLineContainer;
        this.llIdioticLine = llIdioticLine;
        this.llStationsContainer = llStationsContainer;
        this.rlListContainer = rlListContainer;
        this.rvStations = rvStations;
        this.stationsProgressBar = stationsProgressBar;
        this.tvArrivalStopName = tvArrivalStopName;
        this.tvCarmelitLogo = tvCarmelitLogo;
        this.tvDepartueTime = tvDepartueTime;
        this.tvError = tvError;
        this.tvIsraeliTrainLogo = tvIsraeliTrainLogo;
        this.tvLineName = tvLineName;
        this.tvLineNumber = tvLineNumber;
        this.tvStationName = tvStationName;
        this.tvStationNumAndDuration = tvStationNumAndDuration;
        this.viewGuideline = viewGuideline;
        this.viewSeparator = viewSeparator;
    }

    @NonNull
    public static ItemLineStepBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the step to root; false leaves placement to the caller and uses
        // root for layout parameters only.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLineStepBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_line_step and returns its binding, cast to this type.
        return ViewDataBinding.<ItemLineStepBinding>inflateInternal(inflater, R.layout.item_line_step, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLineStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLineStepBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Null parent and false give a detached tree with no container layout parameters.
        return ViewDataBinding.<ItemLineStepBinding>inflateInternal(inflater, R.layout.item_line_step, null, false, component);
    }

    @NonNull
    public static ItemLineStepBinding bind(@NonNull View view) {
        // Passes the default component, which may be null if none was registered with
        // DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLineStepBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_line_step tree, because the layout id drives the
        // binding lookup.
        return (ItemLineStepBinding)bind(component, view, R.layout.item_line_step);
    }
}
