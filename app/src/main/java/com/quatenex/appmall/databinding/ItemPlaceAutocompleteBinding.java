/*
 * Gives typed access to the views of one place-autocomplete row from item_place_autocomplete: an
 * outer LinearLayout, an arrow ImageView, and primary and secondary TextViews. Callers either
 * inflate the layout through a static inflate method or wrap an existing row view with bind. Both
 * routes find the layout by R.layout.item_place_autocomplete and use the default component unless
 * one is given.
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

public abstract class ItemPlaceAutocompleteBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout itemContainer;

    @NonNull
    public final ImageView ivArrowUp;

    @NonNull
    public final TextView tvPlacePrimaryText;

    @NonNull
    public final TextView tvPlaceSecondaryText;

    /**
     * Stores the four view references unchanged; the int goes to the base class as the count of
     * observable fields it tracks.
     */
    protected ItemPlaceAutocompleteBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout itemContainer, ImageView ivArrowUp,
        TextView tvPlacePrimaryText, TextView tvPlaceSecondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContainer = itemContainer;
        this.ivArrowUp = ivArrowUp;
        this.tvPlacePrimaryText = tvPlacePrimaryText;
        this.tvPlaceSecondaryText = tvPlaceSecondaryText;
    }

    @NonNull
    public static ItemPlaceAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPlaceAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPlaceAutocompleteBinding>inflateInternal(inflater, R.layout.item_place_autocomplete, root, attachToRoot, component);
    }
    /**
     * Inflates with a null parent and attachToRoot false, as the overload below shows, so the
     * caller must add the returned root to a container itself.
     */
    @NonNull
    public static ItemPlaceAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPlaceAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemPlaceAutocompleteBinding>inflateInternal(inflater, R.layout.item_place_autocomplete, null, false, component);
    }
    public static ItemPlaceAutocompleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component may be null; the result is cast to this type, so the view must come from this
     * layout.
     */
    @Deprecated
    public static ItemPlaceAutocompleteBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ItemPlaceAutocompleteBinding)bind(component, view, R.layout.item_place_autocomplete);
    }
}
