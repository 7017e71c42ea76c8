/*
 * Creates the concrete bottom-sheet route binding. It gathers the layout's views into a six-slot
 * array, passes five of them to the parent's fields, and keeps the root LinearLayout privately. A
 * dirty flag set during construction is cleared by executeBindings. That call updates no views,
 * because the layout has no variables or observed fields.
 */
package com.quatenex.appmall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public class LayoutBottomSheetRouteBindingImpl extends LayoutBottomSheetRouteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The five ids fill slots 1 to 5, leaving slot 0 for the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.menu_img, 1);
    sViewsWithIds.put(R.id.tvTimeUnit, 2);
    sViewsWithIds.put(R.id.tvRouteDuration, 3);
    sViewsWithIds.put(R.id.fblInstructions, 4);
    sViewsWithIds.put(R.id.rvSingleRoute, 5);
  }
  /**
   * Holds the root, since the parent class has no field for it. The constructor needs this
   * reference to clear the root's tag.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LayoutBottomSheetRouteBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 slots: the root plus the five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LayoutBottomSheetRouteBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are chosen to fit the parent's alphabetical parameters. For example, fblInstructions
    // comes first and reads slot 4, where R.id.fblInstructions was mapped.
    super(bindingComponent, root, 0
        , (fragment.routeplan.RouteInstructionsFlexBoxLayout) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the root's marker tag before setRootTag lets the tag hold this binding instead of
    // the layout marker.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag so the first rebind is scheduled.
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
    // Only resets the flag under the shared lock.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
