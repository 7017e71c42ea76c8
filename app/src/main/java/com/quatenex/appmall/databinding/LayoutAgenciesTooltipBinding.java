/*
 * Exposes the views of layout_agencies_tooltip: a ScrollView held as rlTooltip, two LinearLayouts,
 * a line-number text and a transit-type icon. Static factories inflate that layout or attach to an
 * existing root. All of them end in one of two library calls keyed by
 * R.layout.layout_agencies_tooltip. The protected constructor sets the fields once, and since they
 * are final, callers read them directly after the binding exists.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public abstract class LayoutAgenciesTooltipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTransitTypeIcon;

  @NonNull
  public final LinearLayout llTooltip;

  @NonNull
  public final LinearLayout llViewContainer;

  /**
   * Holds the ScrollView, which the concrete binding takes from slot 0 of its view array, the slot
   * reserved for the layout root.
   */
  @NonNull
  public final ScrollView rlTooltip;

  @NonNull
  public final TextView tvLineNumber;

  /**
   * Parameters follow field names alphabetically, from ivTransitTypeIcon first to tvLineNumber
   * last. The concrete binding orders its array slots to match.
   */
  protected LayoutAgenciesTooltipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTransitTypeIcon, LinearLayout llTooltip,
      LinearLayout llViewContainer, ScrollView rlTooltip, TextView tvLineNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTransitTypeIcon = ivTransitTypeIcon;
    this.llTooltip = llTooltip;
    this.llViewContainer = llViewContainer;
    this.rlTooltip = rlTooltip;
    this.tvLineNumber = tvLineNumber;
  }

  @NonNull
  public static LayoutAgenciesTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component variant of the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAgenciesTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root yields a detached view. A non-null root with attachToRoot false only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutAgenciesTooltipBinding>inflateInternal(inflater, R.layout.layout_agencies_tooltip, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAgenciesTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAgenciesTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with a null root and no attach.
    return ViewDataBinding.<LayoutAgenciesTooltipBinding>inflateInternal(inflater, R.layout.layout_agencies_tooltip, null, false, component);
  }

  @NonNull
  public static LayoutAgenciesTooltipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAgenciesTooltipBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an already inflated tooltip root, cast from the library's general
    // type.
    return (LayoutAgenciesTooltipBinding)bind(component, view, R.layout.layout_agencies_tooltip);
  }
}
