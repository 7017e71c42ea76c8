/*
 * Holds typed references to the views of the activity_adrresses layout, together with static
 * factories that inflate or bind that layout. The constructor gets each view already looked up by
 * the implementation subclass and keeps it in a final field, so callers read fields such as
 * etSearch or rvPlacesList directly. Each inflate overload ends in inflateInternal and each bind
 * overload ends in the library's bind, both with this layout's resource id; the result is cast to
 * this type. The overloads without a component argument fill in DataBindingUtil's default
 * component.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenex.appmall.R;

public abstract class ActivityAdrressesBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardCurrentLocation;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final LinearLayout llCurrentLocation;

  @NonNull
  public final LinearLayout llPlacesContainer;

  @NonNull
  public final RecyclerView rvPlacesList;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvZeroResults;

  /**
   * _localFieldCount is the number of observed fields the binding tracks, and the subclass passes
   * 0. The view parameters are filled by position, so their order must match the subclass's call
   * exactly.
   */
  protected ActivityAdrressesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardCurrentLocation, EditText etSearch, ImageView ivBackArrow,
      ImageView ivClearSearch, LinearLayout llCurrentLocation, LinearLayout llPlacesContainer,
      RecyclerView rvPlacesList, TextView tvCurrentLocation, TextView tvZeroResults) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCurrentLocation = cardCurrentLocation;
    this.etSearch = etSearch;
    this.ivBackArrow = ivBackArrow;
    this.ivClearSearch = ivClearSearch;
    this.llCurrentLocation = llCurrentLocation;
    this.llPlacesContainer = llPlacesContainer;
    this.rvPlacesList = rvPlacesList;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvZeroResults = tvZeroResults;
  }

  @NonNull
  public static ActivityAdrressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdrressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdrressesBinding>inflateInternal(inflater, R.layout.activity_adrresses, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdrressesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied to
    // the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdrressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, the same as the one-argument inflate but with a
    // caller-chosen component.
    return ViewDataBinding.<ActivityAdrressesBinding>inflateInternal(inflater, R.layout.activity_adrresses, null, false, component);
  }

  /**
   * view should be the root of an already inflated activity_adrresses tree; the binding is built
   * around it, and no new views are inflated.
   */
  public static ActivityAdrressesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdrressesBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding for the given layout id, and this cast
    // narrows it to this layout's type.
    return (ActivityAdrressesBinding)bind(component, view, R.layout.activity_adrresses);
  }
}
