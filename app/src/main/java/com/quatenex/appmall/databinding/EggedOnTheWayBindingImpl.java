/*
 * Binds the route card layout. It finds eight views in the inflated hierarchy, passes them to the
 * abstract parent and keeps a nested binding for the included pickup/dropoff layout. Pending work
 * is one long bit mask. invalidateAll and change notices from the nested binding set bits,
 * requestRebind schedules a pass, and executeBindings clears the mask and rebinds the nested
 * binding. No binding variables exist, so setVariable returns true without storing anything.
 */
package com.quatenex.appmall.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public class EggedOnTheWayBindingImpl extends EggedOnTheWayBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 8 matches the eight-slot array that mapBindings fills. setIncludes says the
        // view in slot 0 holds the include tagged route_in_city_pickup_dropoff, and that the
        // include's binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"route_in_city_pickup_dropoff"},
            new int[] {1},
            new int[] {com.quatenex.appmall.R.layout.route_in_city_pickup_dropoff});
        // Maps each view id to its slot (2 to 7) in the bindings array. The private constructor
        // casts by these same indexes, so changing a slot here means changing the matching cast
        // there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.minibusLargeIV, 2);
        sViewsWithIds.put(R.id.taxi_title_tv, 3);
        sViewsWithIds.put(R.id.taxi_pickup_time_title, 4);
        sViewsWithIds.put(R.id.taxi_tv_prefix, 5);
        sViewsWithIds.put(R.id.taxi_tv_time, 6);
        sViewsWithIds.put(R.id.taxi_tv_time_suffix, 7);
    }

    public EggedOnTheWayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and returns an Object[8] in which slot 0 is the root,
        // slot 1 the included binding and slots 2 to 7 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EggedOnTheWayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observable slot 0 for the included binding, which
        // onFieldChange routes to onChangeRouteInCityPickupDropoff.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.quatenex.appmall.databinding.RouteInCityPickupDropoffBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mainFragmentTaxiClLayout.setTag(null);
        // Registers the included binding as a child, so it is rebound through executeBindingsOn
        // and shares this binding's lifecycle owner.
        setContainedBinding(this.routeInCityPickupDropoff);
        setRootTag(root);
        // Runs in the constructor so the first frame always gets a binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2) only. Flag 0 is not set here because the nested binding is
                // invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        routeInCityPickupDropoff.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if either this mask or the nested binding has any. For example,
            // right after invalidateAll the mask is 0x2, so this returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (routeInCityPickupDropoff.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        routeInCityPickupDropoff.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, the included binding.
                return onChangeRouteInCityPickupDropoff((com.quatenex.appmall.databinding.RouteInCityPickupDropoffBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRouteInCityPickupDropoff(com.quatenex.appmall.databinding.RouteInCityPickupDropoffBinding RouteInCityPickupDropoff, int fieldId) {
        // A fieldId of 0 means the whole included binding changed. That sets flag 0 (0x1) and
        // returns true, which asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the work runs, so a change that arrives during the pass
            // sets a bit again and triggers another pass.
            mDirtyFlags = 0;
        }
        // The only binding work is forwarding the pass to the included layout.
        executeBindingsOn(routeInCityPickupDropoff);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): routeInCityPickupDropoff
        flag 1 (0x2L): null
    flag mapping end*/
}
