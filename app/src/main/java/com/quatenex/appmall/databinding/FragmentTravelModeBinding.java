/*
 * Gives typed access to the fragment_travel_mode layout: plain view references for the top bar,
 * map container, action icons, instructions row and cancel button, plus three nested bindings for
 * the layouts included in the route card. All fields are final and set once by the constructor.
 * The short inflate and bind overloads supply DataBindingUtil's default component and forward to
 * the deprecated ones. Those either inflate R.layout.fragment_travel_mode or wrap a view already
 * inflated from it.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

import fragment.routeplan.RouteInstructionsFlexBoxLayout;

@SuppressWarnings("unused")
public abstract class FragmentTravelModeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final Button btnCancelRide;

  /**
   * Typed as this custom class, so the layout must declare that class at this id or the subclass's
   * cast fails.
   */
  @NonNull
  public final RouteInstructionsFlexBoxLayout fblTravelModeInstructions;

  /**
   * Parent of the three included layouts held below.
   */
  @NonNull
  public final LinearLayoutCompat routeInCityCard;

  /**
   * A nested binding, not a view: its getRoot() is the included view, and the subclass invalidates
   * and executes it together with this binding.
   */
  @NonNull
  public final RouteInCityHeaderTravelScreenBinding routeInCityHeaderTravelScreen;

  @NonNull
  public final RouteInCityPickupDropoffBinding routeInCityPickupDropoff;

  @NonNull
  public final ImageView titleLogo;

  @NonNull
  public final TravelModeBusDetailsBinding travelModeBusDetails;

  @NonNull
  public final ImageView travelModeChatIv;

  @NonNull
  public final FrameLayout travelModeMapContainer;

  @NonNull
  public final ImageView travelModePhoneIv;

  @NonNull
  public final ImageView travelModeSetMyLocIv;

  @NonNull
  public final RelativeLayout warpTopBar;

  @NonNull
  public final ImageView warpTopBarBackIm;

  @NonNull
  public final ImageView warpTopBarMenuImg;

  /**
   * Parameters follow alphabetical field order. _localFieldCount sizes the observer slots; the
   * subclass passes 3, one for each nested binding.
   */
  protected FragmentTravelModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgImg, Button btnCancelRide,
      RouteInstructionsFlexBoxLayout fblTravelModeInstructions,
      LinearLayoutCompat routeInCityCard,
      RouteInCityHeaderTravelScreenBinding routeInCityHeaderTravelScreen,
      RouteInCityPickupDropoffBinding routeInCityPickupDropoff, ImageView titleLogo,
      TravelModeBusDetailsBinding travelModeBusDetails, ImageView travelModeChatIv,
      FrameLayout travelModeMapContainer, ImageView travelModePhoneIv,
      ImageView travelModeSetMyLocIv, RelativeLayout warpTopBar, ImageView warpTopBarBackIm,
      ImageView warpTopBarMenuImg) {
    // Java requires super first; the root, component and observer slots are set up before the
    // fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImg = bgImg;
    this.btnCancelRide = btnCancelRide;
    this.fblTravelModeInstructions = fblTravelModeInstructions;
    this.routeInCityCard = routeInCityCard;
    this.routeInCityHeaderTravelScreen = routeInCityHeaderTravelScreen;
    this.routeInCityPickupDropoff = routeInCityPickupDropoff;
    this.titleLogo = titleLogo;
    this.travelModeBusDetails = travelModeBusDetails;
    this.travelModeChatIv = travelModeChatIv;
    this.travelModeMapContainer = travelModeMapContainer;
    this.travelModePhoneIv = travelModePhoneIv;
    this.travelModeSetMyLocIv = travelModeSetMyLocIv;
    this.warpTopBar = warpTopBar;
    this.warpTopBarBackIm = warpTopBarBackIm;
    this.warpTopBarMenuImg = warpTopBarMenuImg;
  }

  /**
   * With attachToRoot false the root only lends layout params, and getRoot() on the result is the
   * view to add.
   */
  @NonNull
  public static FragmentTravelModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentTravelModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_travel_mode through DataBindingUtil, which also
    // inflates and binds the included layouts, then casts the result.
    return ViewDataBinding.<FragmentTravelModeBinding>inflateInternal(inflater, R.layout.fragment_travel_mode, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no layout params until it is added somewhere.
   */
  @NonNull
  public static FragmentTravelModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentTravelModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTravelModeBinding>inflateInternal(inflater, R.layout.fragment_travel_mode, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; a view whose tag names another layout is
   * rejected.
   */
  public static FragmentTravelModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentTravelModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for this layout id yielding a subclass of this type.
    return (FragmentTravelModeBinding)bind(component, view, R.layout.fragment_travel_mode);
  }
}
