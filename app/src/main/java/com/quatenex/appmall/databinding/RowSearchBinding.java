/*
 * Exposes the single text view and the wrapping linear layout of row_search, with static factories
 * that inflate that layout or wrap a view already inflated from it. The overloads without a
 * component fill in DataBindingUtil's default component and delegate to their deprecated versions.
 * Those versions pass R.layout.row_search to ViewDataBinding, which returns the concrete binding.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public abstract class RowSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout warpAll;

  /**
   * The parent records the root view first, and only then are the two view references stored; both
   * come from the bindings built for this layout.
   */
  protected RowSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text, LinearLayout warpAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
    this.warpAll = warpAll;
  }

  @NonNull
  public static RowSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the row take layout parameters from it; attachToRoot only has an
    // effect when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowSearchBinding>inflateInternal(inflater, R.layout.row_search, root, attachToRoot, component);
  }

  @NonNull
  public static RowSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller is responsible for adding the
    // returned root to a container.
    return ViewDataBinding.<RowSearchBinding>inflateInternal(inflater, R.layout.row_search, null, false, component);
  }

  public static RowSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the row_search layout id to find or create the binding for view, then casts it to this
    // type.
    return (RowSearchBinding)bind(component, view, R.layout.row_search);
  }
}
