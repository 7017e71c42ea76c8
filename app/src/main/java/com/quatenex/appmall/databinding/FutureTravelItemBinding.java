/*
 * Wraps the future_travel_item layout in a binding object that holds typed, final references to
 * its fourteen views, so callers reach each view through a field. The static inflate and bind
 * factories are the only way to get an instance. The non-deprecated overloads fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take a
 * component. Those hand the layout id to ViewDataBinding, which builds the concrete subclass. That
 * subclass supplies the views through the protected constructor.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

/**
 * Subclasses must pass every view to the constructor; fields are final, so each reference is fixed
 * once the binding is built and callers never need to look views up by id.
 */
public abstract class FutureTravelItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView futureTravelCvItemContainer;

    @NonNull
    public final TextView futureTravelDateTv;

    @NonNull
    public final ImageView futureTravelItemAmountIv;

    @NonNull
    public final TextView futureTravelItemAmountTv;

    @NonNull
    public final Button futureTravelItemCacnelBtn;

    @NonNull
    public final ImageView futureTravelItemDotIv;

    @NonNull
    public final ImageView futureTravelItemDropoffIv;

    @NonNull
    public final TextView futureTravelItemDropoffTv;

    @NonNull
    public final TextView futureTravelItemInDays;

    @NonNull
    public final ImageView futureTravelItemPickupIv;

    @NonNull
    public final TextView futureTravelItemPickupTv;

    @NonNull
    public final ConstraintLayout futureTravelLinearLayout;

    @NonNull
    public final ConstraintLayout futureTravelMainConstraint;

    @NonNull
    public final TextView futureTravelTimeTv;

    /**
     * Views are matched purely by argument position, so a subclass that swaps two arguments of the
     * same type, such as two TextViews, still compiles but wires the wrong view into a field;
     * _localFieldCount is handed straight to the superclass.
     */
    protected FutureTravelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView futureTravelCvItemContainer, TextView futureTravelDateTv,
        ImageView futureTravelItemAmountIv, TextView futureTravelItemAmountTv,
        Button futureTravelItemCacnelBtn, ImageView futureTravelItemDotIv,
        ImageView futureTravelItemDropoffIv, TextView futureTravelItemDropoffTv,
        TextView futureTravelItemInDays, ImageView futureTravelItemPickupIv,
        TextView futureTravelItemPickupTv, ConstraintLayout futureTravelLinearLayout,
        ConstraintLayout futureTravelMainConstraint, TextView futureTravelTimeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.futureTravelCvItemContainer = futureTravelCvItemContainer;
        this.futureTravelDateTv = futureTravelDateTv;
        this.futureTravelItemAmountIv = futureTravelItemAmountIv;
        this.futureTravelItemAmountTv = futureTravelItemAmountTv;
        this.futureTravelItemCacnelBtn = futureTravelItemCacnelBtn;
        this.futureTravelItemDotIv = futureTravelItemDotIv;
        this.futureTravelItemDropoffIv = futureTravelItemDropoffIv;
        this.futureTravelItemDropoffTv = futureTravelItemDropoffTv;
        this.futureTravelItemInDays = futureTravelItemInDays;
        this.futureTravelItemPickupIv = futureTravelItemPickupIv;
        this.futureTravelItemPickupTv = futureTravelItemPickupTv;
        this.futureTravelLinearLayout = futureTravelLinearLayout;
        this.futureTravelMainConstraint = futureTravelMainConstraint;
        this.futureTravelTimeTv = futureTravelTimeTv;
    }

    @NonNull
    public static FutureTravelItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated card is added to root; with false, root only
        // supplies layout parameters and the caller adds the view, as a list adapter usually does.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FutureTravelItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.future_travel_item and returns the binding tied to the
        // new view tree, cast to this type.
        return ViewDataBinding.<FutureTravelItemBinding>inflateInternal(inflater, R.layout.future_travel_item, root, attachToRoot, component);
    }

    @NonNull
    public static FutureTravelItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the result is detached and gets no layout parameters from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FutureTravelItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing null and false means nothing is attached; the caller decides where the returned
        // root goes.
        return ViewDataBinding.<FutureTravelItemBinding>inflateInternal(inflater, R.layout.future_travel_item, null, false, component);
    }

    @NonNull
    public static FutureTravelItemBinding bind(@NonNull View view) {
        // For a view that is already inflated, for example one reused by a recycler, this returns
        // its binding instead of inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FutureTravelItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a tree inflated from future_travel_item, because the layout
        // id passed here is what selects the binding class.
        return (FutureTravelItemBinding)bind(component, view, R.layout.future_travel_item);
    }
}
