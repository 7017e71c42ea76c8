/*
 * Keeps references to the question text, five star images, plus and minus buttons, and the
 * container of R.layout.row_feed_back. It provides static inflate and bind helpers. Overloads
 * without a component pass DataBindingUtil's default component on to the component-taking
 * overloads, and those hand the layout id to ViewDataBinding. The constructor assigns the nine
 * references in its parameter order, and the concrete subclass must match that order.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

/**
 * Binding for R.layout.row_feed_back, one feedback question with its five stars and plus and
 * minus buttons. plusBtn and minusBtn are direct children of the RelativeLayout itemContainer.
 */
public abstract class RowFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final ImageView minusBtn;

  @NonNull
  public final ImageView plusBtn;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final TextView txt;

  /**
   * Seven of the nine parameters are ImageViews in alphabetical order: minusBtn, plusBtn, then
   * star1 to star5. Swapping two of them in a subclass would not fail a cast, but it would bind
   * the wrong image.
   */
  protected RowFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemContainer, ImageView minusBtn, ImageView plusBtn, ImageView star1,
      ImageView star2, ImageView star3, ImageView star4, ImageView star5, TextView txt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.minusBtn = minusBtn;
    this.plusBtn = plusBtn;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.txt = txt;
  }

  /**
   * root may be null. With attachToRoot false the row is returned unattached, and root only shapes
   * its layout params.
   */
  @NonNull
  public static RowFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This variant and the two-argument one both carry R.layout.row_feed_back. A layout rename
    // must update them together with bind.
    return ViewDataBinding.<RowFeedBackBinding>inflateInternal(inflater, R.layout.row_feed_back, root, attachToRoot, component);
  }

  @NonNull
  public static RowFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and false, so the returned row has no parent layout params.
   */
  @Deprecated
  @NonNull
  public static RowFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowFeedBackBinding>inflateInternal(inflater, R.layout.row_feed_back, null, false, component);
  }

  /**
   * Binds an existing view using the default component.
   */
  public static RowFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from row_feed_back.
    return (RowFeedBackBinding)bind(component, view, R.layout.row_feed_back);
  }
}
