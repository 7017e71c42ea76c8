/*
 * Holds the three views of R.layout.fragment_purchases_tab and offers static factories that either
 * inflate that layout or attach to an already inflated root. FragmentPurchasesTabBindingImpl
 * supplies the views through the protected constructor. Each overload without a component forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenex.appmall.R;

/**
 * Binding for R.layout.fragment_purchases_tab: the purchased travel-card list, the loading
 * indicator and the next button.
 */
public abstract class FragmentPurchasesTabBinding extends ViewDataBinding {
  @NonNull
  public final Button nextBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView purchasesTabRv;

  /**
   * Fields are final and assigned only here, so a binding keeps pointing at the views of the tree
   * it was built from; the implementation passes 0 observed fields.
   */
  protected FragmentPurchasesTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button nextBtn, ProgressBar progressBar, RecyclerView purchasesTabRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextBtn = nextBtn;
    this.progressBar = progressBar;
    this.purchasesTabRv = purchasesTabRv;
  }

  /**
   * root may be null; with attachToRoot false it only supplies layout parameters.
   */
  @NonNull
  public static FragmentPurchasesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPurchasesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPurchasesTabBinding>inflateInternal(inflater, R.layout.fragment_purchases_tab, root, attachToRoot, component);
  }

  /**
   * Parentless inflation: the returned binding's root has no parent until the caller adds it.
   */
  @NonNull
  public static FragmentPurchasesTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPurchasesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPurchasesTabBinding>inflateInternal(inflater, R.layout.fragment_purchases_tab, null, false, component);
  }

  /**
   * Returns the binding for view, which must be the root of this layout for the cast below to
   * hold.
   */
  public static FragmentPurchasesTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPurchasesTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPurchasesTabBinding)bind(component, view, R.layout.fragment_purchases_tab);
  }
}
