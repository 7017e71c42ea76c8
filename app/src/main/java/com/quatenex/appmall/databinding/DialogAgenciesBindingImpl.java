/*
 * Turns an inflated dialog_agencies tree into a binding with a close icon, a close text and a
 * nested binding for the included agencies tooltip layout. It then keeps that nested binding in
 * step with its own state. Invalidation, pending-binding checks and lifecycle owner changes are
 * forwarded to the nested binding, and executeBindings hands it control as well. A long of dirty
 * bits records whether a rebind is owed. No variables are set here, so the binding pass clears
 * bits and runs the nested binding.
 */
package com.quatenex.appmall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public class DialogAgenciesBindingImpl extends DialogAgenciesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root LinearLayout, 1 the tooltip binding registered on slot 0 as an
        // include, and 2 and 3 the two close views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_agencies_tooltip"},
            new int[] {1},
            new int[] {R.layout.layout_agencies_tooltip});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.tvClose, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogAgenciesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 4-slot array before the private constructor runs, so every cast
        // there depends on the slot table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogAgenciesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed slot 0 for the included binding, which
        // onFieldChange matches as localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.quatenex.appmall.databinding.LayoutAgenciesTooltipBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Registers the tooltip binding as a child so its change notifications reach
        // onFieldChange.
        setContainedBinding(this.llayoutAgencies);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 (0x2) for a full rebind; the nested binding is invalidated too,
                // because it keeps its own pending state.
                mDirtyFlags = 0x2L;
        }
        llayoutAgencies.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is reported if either this binding's bits or the tooltip binding's own
        // state is dirty.
        if (llayoutAgencies.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llayoutAgencies.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlayoutAgencies((com.quatenex.appmall.databinding.LayoutAgenciesTooltipBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlayoutAgencies(com.quatenex.appmall.databinding.LayoutAgenciesTooltipBinding LlayoutAgencies, int fieldId) {
        // Only fieldId 0 sets bit 0 and asks for a rebind; any other field id returns false and
        // leaves the bits unchanged.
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
            mDirtyFlags = 0;
        }
        // The bits are cleared first, then the tooltip binding runs whatever bindings it has
        // pending.
        executeBindingsOn(llayoutAgencies);
    }
    // dirty flag: bit 0 marks a change in llayoutAgencies, bit 1 a full invalidation
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
