/*
 * Gives typed access to the two views of item_walking_item: the image held as PersonWalking and
 * the text held as tvDuration. The binding is built either by inflating the layout or by attaching
 * to an existing root. Each non-deprecated factory fills in DataBindingUtil's default component
 * and forwards to a deprecated overload. That overload makes the library call with
 * R.layout.item_walking_item.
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

public abstract class ItemWalkingItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView PersonWalking;

  @NonNull
  public final TextView tvDuration;

  /**
   * Stores the two views after handing component, root and field count to ViewDataBinding. Views
   * are passed in field-name order, and uppercase PersonWalking sorts before tvDuration.
   */
  protected ItemWalkingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView PersonWalking, TextView tvDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.PersonWalking = PersonWalking;
    this.tvDuration = tvDuration;
  }

  @NonNull
  public static ItemWalkingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWalkingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is null, attachToRoot has no effect and the view comes back detached. A non-null
    // root with false only supplies layout parameters.
    return ViewDataBinding.<ItemWalkingItemBinding>inflateInternal(inflater, R.layout.item_walking_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWalkingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWalkingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached: the root is null and attach is false.
    return ViewDataBinding.<ItemWalkingItemBinding>inflateInternal(inflater, R.layout.item_walking_item, null, false, component);
  }

  @NonNull
  public static ItemWalkingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWalkingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from item_walking_item. The general result from the
    // library is cast to this type.
    return (ItemWalkingItemBinding)bind(component, view, R.layout.item_walking_item);
  }
}
