/*
 * Gives typed access to the views of the tiktak_active_ride layout: a card view wrapping a
 * constraint layout, plus one text view and one image view. Its static inflate and bind methods
 * create this binding from the layout resource or from an existing view of it. Calls without a
 * component fall back to DataBindingUtil's default component through a deprecated overload. That
 * overload asks ViewDataBinding to inflate or look up R.layout.tiktak_active_ride and returns the
 * result as this type.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Abstract, so inflate and bind are the way to obtain an instance; every field is a final,
 * non-null view reference.
 */
public abstract class TiktakActiveRideBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView21;

  @NonNull
  public final ConstraintLayout tiktakItemContainerConstraintLayout;

  @NonNull
  public final CardView tiktakcvItemContainer;

  @NonNull
  public final ImageView tiktakimageView16;

  /**
   * The four views are stored after super has recorded the root and the observed-field count, and
   * are never reassigned afterwards.
   */
  protected TiktakActiveRideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView21, ConstraintLayout tiktakItemContainerConstraintLayout,
      CardView tiktakcvItemContainer, ImageView tiktakimageView16) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView21 = textView21;
    this.tiktakItemContainerConstraintLayout = tiktakItemContainerConstraintLayout;
    this.tiktakcvItemContainer = tiktakcvItemContainer;
    this.tiktakimageView16 = tiktakimageView16;
  }

  @NonNull
  public static TiktakActiveRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on every call, so a component set later through
    // DataBindingUtil applies to subsequent inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TiktakActiveRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding does the inflation with this layout id; root and attachToRoot behave as in
    // LayoutInflater, so attaching needs a non-null root.
    return ViewDataBinding.<TiktakActiveRideBinding>inflateInternal(inflater, R.layout.tiktak_active_ride, root, attachToRoot, component);
  }

  @NonNull
  public static TiktakActiveRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TiktakActiveRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller adds the returned root to its
    // container.
    return ViewDataBinding.<TiktakActiveRideBinding>inflateInternal(inflater, R.layout.tiktak_active_ride, null, false, component);
  }

  public static TiktakActiveRideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TiktakActiveRideBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for view with the tiktak_active_ride layout id, then casts it
    // to this type.
    return (TiktakActiveRideBinding)bind(component, view, R.layout.tiktak_active_ride);
  }
}
