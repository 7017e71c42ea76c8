/*
 * Exposes the four views of the item_origin_step layout as final typed fields: a departure time, a
 * location name, a sub-text line and a separator. Static entry points either inflate that layout
 * or bind to a view that already exists. The inflate overloads end in inflateInternal with
 * R.layout.item_origin_step, and bind ends in the base bind with the same id. Overloads without a
 * component fill in the default one.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public abstract class ItemOriginStepBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDepartureTime;

    @NonNull
    public final TextView tvLocationName;

    @NonNull
    public final TextView tvLocationSubText;

    @NonNull
    public final View viewSeparator;

    /**
     * Views are stored in parameter order, each once; a subclass that swapped two TextView
     * arguments would still compile but would fill the wrong fields.
     */
    protected ItemOriginStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvDepartureTime, TextView tvLocationName, TextView tvLocationSubText,
        View viewSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDepartureTime = tvDepartureTime;
        this.tvLocationName = tvLocationName;
        this.tvLocationSubText = tvLocationSubText;
        this.viewSeparator = viewSeparator;
    }

    @NonNull
    public static ItemOriginStepBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the new root is added to root at once; with false, root only supplies
     * the layout params.
     */
    @NonNull
    @Deprecated
    public static ItemOriginStepBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemOriginStepBinding>inflateInternal(inflater, R.layout.item_origin_step, root, attachToRoot, component);
    }
    @NonNull
    public static ItemOriginStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOriginStepBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemOriginStepBinding>inflateInternal(inflater, R.layout.item_origin_step, null, false, component);
    }
    /**
     * Wraps a view that is already inflated instead of creating one; the view must come from
     * item_origin_step or the cast fails.
     */
    public static ItemOriginStepBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemOriginStepBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemOriginStepBinding)bind(component, view, R.layout.item_origin_step);
    }
}
