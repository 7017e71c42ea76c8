/*
 * Holds typed references to the five views of main_fragment_lordatro_layout and offers the static
 * ways to obtain them. The inflate overloads without a component fill in DataBindingUtil's default
 * one. The overloads that take a component hand the layout id, parent and attach flag to
 * ViewDataBinding.inflateInternal. The bind pair routes an existing view through the base class
 * bind with the same layout id. No state is kept beyond the view fields.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

/**
 * Typed handles to the views of main_fragment_lordatro_layout. Each field is final, so it is
 * set once in the constructor.
 */
public abstract class MainFragmentEggedInCityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView fragmentEggedInCityInfo;

  @NonNull
  public final ImageView fragmentEggedInCityIv;

  @NonNull
  public final TextView fragmentEggedInCitySignIn;

  @NonNull
  public final TextView fragmentEggedInCityTitle;

  @NonNull
  public final TextView fragmentEggedInCityTitle2;

  /**
   * Only stores the views it is given, which arrive already found in the inflated hierarchy; the
   * view arguments must come in the same order as the fields they fill.
   */
  protected MainFragmentEggedInCityLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView fragmentEggedInCityInfo, ImageView fragmentEggedInCityIv,
      TextView fragmentEggedInCitySignIn, TextView fragmentEggedInCityTitle,
      TextView fragmentEggedInCityTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentEggedInCityInfo = fragmentEggedInCityInfo;
    this.fragmentEggedInCityIv = fragmentEggedInCityIv;
    this.fragmentEggedInCitySignIn = fragmentEggedInCitySignIn;
    this.fragmentEggedInCityTitle = fragmentEggedInCityTitle;
    this.fragmentEggedInCityTitle2 = fragmentEggedInCityTitle2;
  }

  @NonNull
  public static MainFragmentEggedInCityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last set on DataBindingUtil, or null if none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentEggedInCityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the new view is
    // added to it.
    return ViewDataBinding.<MainFragmentEggedInCityLayoutBinding>inflateInternal(inflater, R.layout.main_fragment_lordatro_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentEggedInCityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentEggedInCityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is not attached and must be added by the
    // caller.
    return ViewDataBinding.<MainFragmentEggedInCityLayoutBinding>inflateInternal(inflater, R.layout.main_fragment_lordatro_layout, null, false, component);
  }

  public static MainFragmentEggedInCityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentEggedInCityLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds when view is the root of main_fragment_lordatro_layout, since the base bind
    // picks the binding class by that layout id.
    return (MainFragmentEggedInCityLayoutBinding)bind(component, view, R.layout.main_fragment_lordatro_layout);
  }
}
