/*
 * Holds a typed reference to the single ImageView of the item_origin_pin layout. Static entry
 * points either inflate that layout or attach to a view that is already inflated. Each overload
 * without a component argument forwards with DataBindingUtil.getDefaultComponent(), so the
 * deprecated overloads that take a component do the actual work.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public abstract class ItemOriginPinBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivOrigin;

    /**
     * The subclass passes in the view it found for ivOrigin; the field is final, so it stays fixed
     * for the life of the binding.
     */
    protected ItemOriginPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivOrigin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivOrigin = ivOrigin;
    }

    @NonNull
    public static ItemOriginPinBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOriginPinBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemOriginPinBinding>inflateInternal(inflater, R.layout.item_origin_pin, root, attachToRoot, component);
    }
    /**
     * No parent is given, so the layout params declared on the root are not applied until the
     * caller adds the view to a container.
     */
    @NonNull
    public static ItemOriginPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOriginPinBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemOriginPinBinding>inflateInternal(inflater, R.layout.item_origin_pin, null, false, component);
    }
    /**
     * The view must be the root of an item_origin_pin inflation, because the result is cast to
     * this type.
     */
    public static ItemOriginPinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemOriginPinBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemOriginPinBinding)bind(component, view, R.layout.item_origin_pin);
    }
}
