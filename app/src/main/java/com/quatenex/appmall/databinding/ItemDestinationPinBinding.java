/*
 * Binds the item_destination_pin layout and exposes no child views, only the root the superclass
 * keeps. The class consists of the static inflate and bind factories plus a constructor that
 * forwards to ViewDataBinding. As in the other bindings, the plain overloads supply
 * DataBindingUtil.getDefaultComponent() and the deprecated overloads pass the layout id on to
 * ViewDataBinding.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public abstract class ItemDestinationPinBinding extends ViewDataBinding {
    /**
     * Takes no view arguments, since the layout has no id-bearing children to expose; callers use
     * getRoot() to reach the view.
     */
    protected ItemDestinationPinBinding(Object _bindingComponent, View _root, int _localFieldCount
                                       ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemDestinationPinBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDestinationPinBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id passed here decides which concrete binding inflateInternal creates.
        return ViewDataBinding.<ItemDestinationPinBinding>inflateInternal(inflater, R.layout.item_destination_pin, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDestinationPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDestinationPinBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Null parent and false leave the inflated view detached for the caller to place.
        return ViewDataBinding.<ItemDestinationPinBinding>inflateInternal(inflater, R.layout.item_destination_pin, null, false, component);
    }

    @NonNull
    public static ItemDestinationPinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDestinationPinBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_destination_pin, or the lookup by layout id yields no
        // binding of this type.
        return (ItemDestinationPinBinding)bind(component, view, R.layout.item_destination_pin);
    }
}
