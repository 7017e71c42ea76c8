/*
 * Typed holder for the balance ride layout. Its public final fields hold fourteen views, assigned
 * once in the constructor. Static inflate and bind factories create the binding for
 * R.layout.fragment_balance_ride. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind. The class is abstract, and a subclass supplies the
 * views after finding them in the inflated hierarchy.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public abstract class FragmentBalanceRideBinding extends ViewDataBinding {

    public final TextView balanceRideCardAmountNumTv;
    public final TextView balanceRideCardNumTitleTv;
    public final TextView balanceRideCardNumTitleTv3;
    public final TextView balanceRideCardNumTv;
    public final TextView balanceRideFirstTv;
    public final ImageView balanceRideIv;
    public final TextView balanceRideSecondTv;
    /**
     * Typed as a plain View, so callers get only the generic View methods.
     */
    public final View balanceRidedivider;
    public final ImageView bgImg;
    public final FrameLayout frameLayout;
    public final RelativeLayout relativeLayout;
    public final ImageView rideBalanceBackIm;
    public final TextView titleTxt;
    public final RelativeLayout warpTopBar;

    /**
     * Views must be passed in exactly this parameter order. A subclass that swaps two arguments of
     * the same type would compile but wire the wrong views. _localFieldCount is the number of
     * observable slots the base class tracks.
     */
    protected FragmentBalanceRideBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView balanceRideCardAmountNumTv, TextView balanceRideCardNumTitleTv, TextView balanceRideCardNumTitleTv3, TextView balanceRideCardNumTv, TextView balanceRideFirstTv, ImageView balanceRideIv, TextView balanceRideSecondTv, View balanceRidedivider, ImageView bgImg, FrameLayout frameLayout, RelativeLayout relativeLayout, ImageView rideBalanceBackIm, TextView titleTxt, RelativeLayout warpTopBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceRideCardAmountNumTv = balanceRideCardAmountNumTv;
        this.balanceRideCardNumTitleTv = balanceRideCardNumTitleTv;
        this.balanceRideCardNumTitleTv3 = balanceRideCardNumTitleTv3;
        this.balanceRideCardNumTv = balanceRideCardNumTv;
        this.balanceRideFirstTv = balanceRideFirstTv;
        this.balanceRideIv = balanceRideIv;
        this.balanceRideSecondTv = balanceRideSecondTv;
        this.balanceRidedivider = balanceRidedivider;
        this.bgImg = bgImg;
        this.frameLayout = frameLayout;
        this.relativeLayout = relativeLayout;
        this.rideBalanceBackIm = rideBalanceBackIm;
        this.titleTxt = titleTxt;
        this.warpTopBar = warpTopBar;
    }

    public static FragmentBalanceRideBinding inflate(LayoutInflater inflater) {
        // Uses the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBalanceRideBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add binding.getRoot()
        // to a container itself.
        return (FragmentBalanceRideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_balance_ride, null, false, component);
    }
    /**
     * When attachToRoot is true the inflated layout is added to root. The returned binding still
     * wraps the inflated layout, not root.
     */
    public static FragmentBalanceRideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBalanceRideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentBalanceRideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_balance_ride, root, attachToRoot, component);
    }
    /**
     * The view passed in must be the root of a fragment_balance_ride inflation. The result is cast
     * to this type.
     */
    public static FragmentBalanceRideBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBalanceRideBinding bind(View view, Object component) {
        // Delegates to the base class bind with this layout's id.
        return (FragmentBalanceRideBinding)bind(component, view, R.layout.fragment_balance_ride);
    }
}
