/*
 * Typed holder for the cancel ride reason layout. Its thirteen public final fields are assigned
 * once in the constructor. Static inflate and bind factories create the binding for
 * R.layout.fragment_cacnel_ride_reason. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind. The root view is not among the fields. The subclass
 * keeps it, so callers reach it through getRoot().
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenex.appmall.R;

public abstract class FragmentCacnelRideReasonBinding extends ViewDataBinding {

    public final ImageView bgImg;
    /**
     * Only the view reference is held here. Its adapter and layout manager are set elsewhere.
     */
    public final RecyclerView fragmentCancelRv;
    public final LinearLayout fragmentReasonConstraint;
    public final ImageView fragmentReasonImageFace;
    public final TextView fragmentReasonTextDescription;
    public final TextView fragmentReasonTitle;
    public final TextView fragmentReasonTripNotNowBtn;
    /**
     * Text entry view. Its contents are not bound to any variable, so callers must read it
     * directly.
     */
    public final EditText fragmentReasonTripTextbox;
    public final TextView sendBtn;
    public final TextView titleTxt;
    public final RelativeLayout warpTopBar;
    public final ImageView warpTopBarBackIm;
    public final ImageView warpTopBarMenuImg;

    /**
     * The subclass passes views in this alphabetical parameter order. Several arguments share the
     * type ImageView or TextView, so a swapped pair would compile but wire the wrong views.
     */
    protected FragmentCacnelRideReasonBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bgImg, RecyclerView fragmentCancelRv, LinearLayout fragmentReasonConstraint, ImageView fragmentReasonImageFace, TextView fragmentReasonTextDescription, TextView fragmentReasonTitle, TextView fragmentReasonTripNotNowBtn, EditText fragmentReasonTripTextbox, TextView sendBtn, TextView titleTxt, RelativeLayout warpTopBar, ImageView warpTopBarBackIm, ImageView warpTopBarMenuImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgImg = bgImg;
        this.fragmentCancelRv = fragmentCancelRv;
        this.fragmentReasonConstraint = fragmentReasonConstraint;
        this.fragmentReasonImageFace = fragmentReasonImageFace;
        this.fragmentReasonTextDescription = fragmentReasonTextDescription;
        this.fragmentReasonTitle = fragmentReasonTitle;
        this.fragmentReasonTripNotNowBtn = fragmentReasonTripNotNowBtn;
        this.fragmentReasonTripTextbox = fragmentReasonTripTextbox;
        this.sendBtn = sendBtn;
        this.titleTxt = titleTxt;
        this.warpTopBar = warpTopBar;
        this.warpTopBarBackIm = warpTopBarBackIm;
        this.warpTopBarMenuImg = warpTopBarMenuImg;
    }

    public static FragmentCacnelRideReasonBinding inflate(LayoutInflater inflater) {
        // Uses the default component with no parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCacnelRideReasonBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached. The caller adds getRoot() to a container.
        return (FragmentCacnelRideReasonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cacnel_ride_reason, null, false, component);
    }
    /**
     * With attachToRoot true the layout is added to root, but the binding still wraps the inflated
     * layout.
     */
    public static FragmentCacnelRideReasonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCacnelRideReasonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Same layout id as the other overloads, so every factory path yields the same type.
        return (FragmentCacnelRideReasonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cacnel_ride_reason, root, attachToRoot, component);
    }
    /**
     * The view passed in must be the root of this layout.
     */
    public static FragmentCacnelRideReasonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCacnelRideReasonBinding bind(View view, Object component) {
        // Delegates to the base class bind and casts the result.
        return (FragmentCacnelRideReasonBinding)bind(component, view, R.layout.fragment_cacnel_ride_reason);
    }
}
