/*
 * Builds the concrete tooltip binding in two steps. It collects the layout's views into a
 * five-slot array, then hands them to the parent's fields. It also keeps a dirty flag that
 * invalidateAll sets and executeBindings clears. No variables or observed fields exist, so
 * executeBindings changes no view and only marks the binding clean.
 */
package com.quatenex.appmall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public class LayoutAgenciesTooltipBindingImpl extends LayoutAgenciesTooltipBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The four ids take slots 1 to 4. Slot 0 is the root, which is why rlTooltip reads bindings[0].
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.llTooltip, 1);
    sViewsWithIds.put(R.id.ll_view_container, 2);
    sViewsWithIds.put(R.id.tvLineNumber, 3);
    sViewsWithIds.put(R.id.ivTransitTypeIcon, 4);
  }

  public LayoutAgenciesTooltipBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots: the root plus the four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LayoutAgenciesTooltipBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent wants views alphabetically, so ivTransitTypeIcon comes first and reads slot 4,
    // where R.id.ivTransitTypeIcon was mapped.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ScrollView) bindings[0]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the root's marker tag so setRootTag can store this binding there for later bind calls
    // to reuse.
    this.rlTooltip.setTag(null);
    setRootTag(root);
    // Sets the flag so the first rebind is requested and hasPendingBindings reports true until it
    // runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resets the flag under the same lock invalidateAll takes. There is nothing else to bind.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
