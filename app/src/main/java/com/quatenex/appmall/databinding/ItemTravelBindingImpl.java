/*
 * Supplies the concrete binding for item_travel. The public constructor collects the layout's
 * views once into an array, and the private constructor passes them on to the parent's fields. A
 * dirty flag is set on construction and cleared by the library's rebind cycle. The layout declares
 * no variables and no observed fields, so a rebind only resets the flag and never touches a view.
 */
package com.quatenex.appmall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.R;

public class ItemTravelBindingImpl extends ItemTravelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root, so
   * the 13 ids take slots 1 to 13.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.travelMainConstraint, 1);
    sViewsWithIds.put(R.id.pickupStop_iv, 2);
    sViewsWithIds.put(R.id.imageViewDot1, 3);
    sViewsWithIds.put(R.id.imageViewDot2, 4);
    sViewsWithIds.put(R.id.imageViewDot3, 5);
    sViewsWithIds.put(R.id.dropOffStop_iv, 6);
    sViewsWithIds.put(R.id.pickupTime_tv, 7);
    sViewsWithIds.put(R.id.pickupStopName_tv, 8);
    sViewsWithIds.put(R.id.dropOffStopName_tv, 9);
    sViewsWithIds.put(R.id.dropOffTime_tv, 10);
    sViewsWithIds.put(R.id.imageView24, 11);
    sViewsWithIds.put(R.id.travelItemRating, 12);
    sViewsWithIds.put(R.id.travel_item_order_time, 13);
  }

  public ItemTravelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the array size: the root plus the 13 mapped ids. Adding or removing an entry in the id
    // table means changing this number too.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ItemTravelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are picked to fit the parent's alphabetical parameter order, not taken in sequence.
    // For example, dropOffStopIv comes first and reads slot 6, where R.id.dropOffStop_iv was
    // mapped. The root CardView is slot 0. The 0 field count matches onFieldChange never observing
    // anything.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    // Clears the marker tag the layout placed on the root for mapping. setRootTag then stores this
    // binding on root, so later bind calls on the same view can find it.
    this.travelCvItemContainer.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 right away, so hasPendingBindings reports true until the first
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The same lock guards every read and write of mDirtyFlags, here and in hasPendingBindings and
    // executeBindings.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
