/*
 * Binds the item_destination_step layout and exposes four views: three text fields and a
 * separator. A concrete subclass supplies them through the protected constructor. The static
 * inflate and bind factories resolve the default component and pass the layout id to
 * ViewDataBinding, which returns the matching subclass.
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

public abstract class ItemDestinationStepBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvArrivalTime;

    @NonNull
    public final TextView tvLocationName;

    @NonNull
    public final TextView tvLocationSubText;

    /**
     * Typed as plain View, so only generic View operations such as visibility are available
     * without a cast.
     */
    @NonNull
    public final View viewSeparator;

    /**
     * Arguments are matched by position; the three TextView parameters share a type, so a swapped
     * order still compiles but binds the wrong text field.
     */
    protected ItemDestinationStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvArrivalTime, TextView tvLocationName, TextView tvLocationSubText,
        View viewSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvArrivalTime = tvArrivalTime;
        this.tvLocationName = tvLocationName;
        this.tvLocationSubText = tvLocationSubText;
        this.viewSeparator = viewSeparator;
    }

    @NonNull
    public static ItemDestinationStepBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the row to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDestinationStepBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_destination_step and returns its binding, cast to this
        // type.
        return ViewDataBinding.<ItemDestinationStepBinding>inflateInternal(inflater, R.layout.item_destination_step, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDestinationStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDestinationStepBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Detached inflation: the caller attaches the returned root itself.
        return ViewDataBinding.<ItemDestinationStepBinding>inflateInternal(inflater, R.layout.item_destination_step, null, false, component);
    }

    @NonNull
    public static ItemDestinationStepBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDestinationStepBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view already inflated from item_destination_step; the layout id selects the
        // binding.
        return (ItemDestinationStepBinding)bind(component, view, R.layout.item_destination_step);
    }
}
