/*
 * Typed holder for the choose destination layout. Its twelve public final fields are assigned once
 * in the constructor. Static inflate and bind factories create the binding for
 * R.layout.fragment_choose_destination. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind. The class is abstract, and a subclass supplies the
 * views from the inflated hierarchy.
 */
package com.quatenex.appmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenex.appmall.R;

public abstract class FragmentChooseDestinationBinding extends ViewDataBinding {

    /**
     * The capitalised name is used as it stands by the constructor and by callers.
     */
    public final LinearLayout LinearLayoutSearch;
    public final CardView cardCurrentLocation;
    public final EditText etSearch;
    public final ImageView ivBackArrow;
    public final ImageView ivClearSearch;
    public final LinearLayout llCurrentLocation;
    public final LinearLayout llLastSearchContainer;
    public final LinearLayout llPlacesContainer;
    /**
     * This view and rvPlacesList are both RecyclerViews. Only references are held here, and
     * adapters are attached elsewhere.
     */
    public final RecyclerView rvLastSearchList;
    public final RecyclerView rvPlacesList;
    public final TextView tvCurrentLocation;
    public final TextView tvZeroResults;

    /**
     * Views must arrive in this exact parameter order. Three LinearLayouts, two ImageViews and two
     * RecyclerViews share types, so a swapped pair would compile but misroute views.
     */
    protected FragmentChooseDestinationBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout LinearLayoutSearch, CardView cardCurrentLocation, EditText etSearch, ImageView ivBackArrow, ImageView ivClearSearch, LinearLayout llCurrentLocation, LinearLayout llLastSearchContainer, LinearLayout llPlacesContainer, RecyclerView rvLastSearchList, RecyclerView rvPlacesList, TextView tvCurrentLocation, TextView tvZeroResults) {
        super(_bindingComponent, _root, _localFieldCount);
        this.LinearLayoutSearch = LinearLayoutSearch;
        this.cardCurrentLocation = cardCurrentLocation;
        this.etSearch = etSearch;
        this.ivBackArrow = ivBackArrow;
        this.ivClearSearch = ivClearSearch;
        this.llCurrentLocation = llCurrentLocation;
        this.llLastSearchContainer = llLastSearchContainer;
        this.llPlacesContainer = llPlacesContainer;
        this.rvLastSearchList = rvLastSearchList;
        this.rvPlacesList = rvPlacesList;
        this.tvCurrentLocation = tvCurrentLocation;
        this.tvZeroResults = tvZeroResults;
    }

    public static FragmentChooseDestinationBinding inflate(LayoutInflater inflater) {
        // Uses the default component with no parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChooseDestinationBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached. The caller must add getRoot() to a container.
        return (FragmentChooseDestinationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_choose_destination, null, false, component);
    }
    /**
     * With attachToRoot true the layout is added to root, but the binding still wraps the inflated
     * layout.
     */
    public static FragmentChooseDestinationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChooseDestinationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentChooseDestinationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_choose_destination, root, attachToRoot, component);
    }
    /**
     * The view passed in must be the root of this layout.
     */
    public static FragmentChooseDestinationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChooseDestinationBinding bind(View view, Object component) {
        // Delegates to the base class bind with this layout's id and casts the result.
        return (FragmentChooseDestinationBinding)bind(component, view, R.layout.fragment_choose_destination);
    }
}
