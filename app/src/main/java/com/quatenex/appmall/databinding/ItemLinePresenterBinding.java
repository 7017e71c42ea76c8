/*
 * Binds the item_line_presenter layout, holding two images, a container and a text field as final
 * fields. The fields are set once by a subclass constructor. Instances come only from the static
 * inflate and bind factories. These fill in DataBindingUtil.getDefaultComponent() where no
 * component is given and pass the layout id on to ViewDataBinding.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public abstract class ItemLinePresenterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivLineIcon;

    @NonNull
    public final ImageView ivTransitTypeIcon;

    /**
     * A LinearLayout reference, so callers can add or remove child views in it directly.
     */
    @NonNull
    public final LinearLayout llViewContainer;

    @NonNull
    public final TextView tvLineNumber;

    /**
     * Views are bound by argument position; the two ImageView parameters share a type and must
     * keep their order.
     */
    protected ItemLinePresenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivLineIcon, ImageView ivTransitTypeIcon, LinearLayout llViewContainer,
        TextView tvLineNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLineIcon = ivLineIcon;
        this.ivTransitTypeIcon = ivTransitTypeIcon;
        this.llViewContainer = llViewContainer;
        this.tvLineNumber = tvLineNumber;
    }

    @NonNull
    public static ItemLinePresenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the view is not added to root, though root still supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLinePresenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id passed here determines the concrete binding that inflateInternal builds.
        return ViewDataBinding.<ItemLinePresenterBinding>inflateInternal(inflater, R.layout.item_line_presenter, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLinePresenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLinePresenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Nothing is attached because the parent is null.
        return ViewDataBinding.<ItemLinePresenterBinding>inflateInternal(inflater, R.layout.item_line_presenter, null, false, component);
    }

    @NonNull
    public static ItemLinePresenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLinePresenterBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_line_presenter tree for this cast to hold.
        return (ItemLinePresenterBinding)bind(component, view, R.layout.item_line_presenter);
    }
}
