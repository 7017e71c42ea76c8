/*
 * Builds, entirely in code, a full-screen black crop screen: a CropImageView filling the parent,
 * with a horizontal row of four image buttons pinned to the bottom over it. The constructor stores
 * the context, sizes the root, adds the crop view and then adds the button row. The buttons are
 * created in the order save, discard, rotate-left, rotate-right. No listeners are attached here;
 * the getters expose the crop view and each button so outside code can wire their behaviour.
 */
package com.obmevia.library.controller.activity.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obmevia.library.controller.activity.crop.lib.CropImageView;
import com.obmevia.library.model.Density;
import com.obmevia.library.utils.ImageUtils;

public final class LayoutCrop extends RelativeLayout {
  /**
   * Kept because the init helpers build every child view with it; it is assigned before any of
   * them run.
   */
  private final Context context;
  private ImageButton  discradBtn;
  private ImageButton  saveBtn;
  private ImageButton  leftBtn;
  private ImageButton  rightBtn;
  private CropImageView cropImageView;
  
  public LayoutCrop(final Context context) {
    super(context);
    this.context = context;
    init(context);
    // The crop view is added before the button row because RelativeLayout draws later children on
    // top, so the buttons stay visible over the image.
    initCropView();
    initButtons();
  }
  
  public CropImageView getCropImageView() {
    return cropImageView;
  }
  
  public ImageButton getDiscradBtn() {
    return discradBtn;
  }
  
  public ImageButton getLeftBtn() {
    return leftBtn;
  }
  
  public ImageButton getRightBtn() {
    return rightBtn;
  }
  
  public ImageButton getSaveBtn() {
    return saveBtn;
  }
  
  private void init(final Context context) {
    setLayoutParams(new RelativeLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT));
    setBackgroundColor(Color.BLACK);
  }
  
  private void initButtons() {
    final LinearLayout layout = new LinearLayout(context);
    final LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT);
    // -1 is the value RelativeLayout uses for TRUE, so this pins the row to the parent's bottom
    // edge.
    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
    
    layout.setOrientation(LinearLayout.HORIZONTAL);
    final int padding = Density.dp(10);
    // Padding is applied only on the left and bottom, which keeps the row a gap above the bottom
    // edge.
    layout.setPadding(padding, 0, 0, padding);
    layout.setLayoutParams(layoutParams);
    this.addView(layout);
    
    // The call order fixes the left-to-right order of the buttons in the row.
    setSaveBtn(layout);
    setDiscradBtn(layout);
    setRotateLeftBtn(layout);
    serRotateRightBtn(layout);
  }
  
  private void initCropView() {
    final LayoutParams layoutParams = new LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    
    cropImageView = new CropImageView(context, layoutParams);
    cropImageView.setLayoutParams(layoutParams);
    this.addView(cropImageView);
  }
  
  private void serRotateRightBtn(final LinearLayout layout) {
    rightBtn = new ImageButton(context);
    // Weight 1 on each of the four buttons shares the row's spare width equally among them.
    final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    getRightBtn().setLayoutParams(layoutParams);
    getRightBtn().setImageResource(android.R.drawable.ic_menu_rotate);
    layout.addView(rightBtn);
  }
  
  private void setDiscradBtn(final LinearLayout layout) {
    discradBtn = new ImageButton(context);
    final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    discradBtn.setLayoutParams(layoutParams);
    discradBtn.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
    layout.addView(discradBtn);
  }
  
  private void setRotateLeftBtn(final LinearLayout layout) {
    leftBtn = new ImageButton(context);
    final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    getLeftBtn().setLayoutParams(layoutParams);
    // mirror the rotate icon to get a rotate-left icon
    final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), android.R.drawable.ic_menu_rotate);
    final Bitmap bitmap2 = ImageUtils.PNGJflipHorizontally(bitmap);
    // The decoded source is recycled once the mirrored copy exists, and only bitmap2 is handed to
    // the button.
    bitmap.recycle();
    getLeftBtn().setImageBitmap(bitmap2);
    layout.addView(leftBtn);
  }
  
  private void setSaveBtn(final LinearLayout layout) {
    saveBtn = new ImageButton(context);
    final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    saveBtn.setLayoutParams(layoutParams);
    saveBtn.setImageResource(android.R.drawable.ic_menu_save);
    layout.addView(saveBtn);
  }
}
