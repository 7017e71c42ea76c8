package com.obmevia.library.controller.activity.crop.lib;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/**
 * A crop rectangle over a CropImageView, kept in image coordinates and drawn through the view's
 * image matrix. The area outside it is dimmed. It can be moved, and resized from its edges
 * around its centre, keeping its aspect ratio when asked to, never smaller than the minimum size
 * nor outside the image.
 */
public class HighlightView {

	static final int GROW_NONE = 0;
	static final int GROW_LEFT = 1;
	static final int GROW_RIGHT = 2;
	static final int GROW_TOP = 4;
	static final int GROW_BOTTOM = 8;
	static final int MOVE = 16;

	private final View view;
	private final Matrix matrix = new Matrix();
	private final RectF imageRect = new RectF();
	private final RectF cropRect = new RectF();
	private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint dimPaint = new Paint();
	private final float hitSlop;
	private float minSize;
	private boolean maintainAspectRatio;
	private float aspectRatio;
	private boolean focused;

	public HighlightView(View view) {
		this.view = view;
		float density = view.getResources().getDisplayMetrics().density;
		hitSlop = 20 * density;
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(2 * density);
		outlinePaint.setColor(Color.WHITE);
	}

	public void setup(Matrix m, Rect imageRect, RectF cropRect, int minSize, boolean maintainAspectRatio) {
		this.matrix.set(m);
		this.imageRect.set(imageRect);
		this.cropRect.set(cropRect);
		this.minSize = minSize;
		this.maintainAspectRatio = maintainAspectRatio;
		this.aspectRatio = cropRect.width() / cropRect.height();
	}

	/**
	 * The crop rectangle in image pixels.
	 */
	public Rect getCropRect() {
		Rect rect = new Rect();
		cropRect.round(rect);
		return rect;
	}

	public void setFocus(boolean focused) {
		this.focused = focused;
		view.invalidate();
	}

	void setMatrix(Matrix m) {
		matrix.set(m);
	}

	void draw(Canvas canvas) {
		RectF r = getScreenRect();
		int w = view.getWidth();
		int h = view.getHeight();
		dimPaint.setColor(focused ? 0x99000000 : 0x55000000);
		canvas.drawRect(0, 0, w, r.top, dimPaint);
		canvas.drawRect(0, r.bottom, w, h, dimPaint);
		canvas.drawRect(0, r.top, r.left, r.bottom, dimPaint);
		canvas.drawRect(r.right, r.top, w, r.bottom, dimPaint);
		canvas.drawRect(r, outlinePaint);
	}

	/**
	 * Which edges (or the inside, MOVE) a touch at view coordinates x, y grabs.
	 */
	int getHit(float x, float y) {
		if (!focused) {
			return GROW_NONE;
		}
		RectF r = getScreenRect();
		boolean withinY = y >= r.top - hitSlop && y < r.bottom + hitSlop;
		boolean withinX = x >= r.left - hitSlop && x < r.right + hitSlop;
		int edge = GROW_NONE;
		if (withinY && Math.abs(x - r.left) < hitSlop) edge |= GROW_LEFT;
		if (withinY && Math.abs(x - r.right) < hitSlop) edge |= GROW_RIGHT;
		if (withinX && Math.abs(y - r.top) < hitSlop) edge |= GROW_TOP;
		if (withinX && Math.abs(y - r.bottom) < hitSlop) edge |= GROW_BOTTOM;
		if (edge == GROW_NONE && r.contains(x, y)) {
			edge = MOVE;
		}
		return edge;
	}

	/**
	 * Applies a drag of dx, dy view pixels to the grabbed edges or to the whole rectangle.
	 */
	void handleMotion(int edge, float dx, float dy) {
		float scale = getScreenRect().width() / cropRect.width();
		dx /= scale;
		dy /= scale;
		if (edge == MOVE) {
			cropRect.offset(dx, dy);
			keepInsideImage(cropRect);
		} else {
			float growX = (edge & GROW_LEFT) != 0 ? -dx : (edge & GROW_RIGHT) != 0 ? dx : 0;
			float growY = (edge & GROW_TOP) != 0 ? -dy : (edge & GROW_BOTTOM) != 0 ? dy : 0;
			growBy(growX, growY);
		}
		view.invalidate();
	}

	private void growBy(float dx, float dy) {
		if (maintainAspectRatio) {
			if (dx != 0) {
				dy = dx / aspectRatio;
			} else {
				dx = dy * aspectRatio;
			}
		}
		RectF r = new RectF(cropRect);
		r.inset(-dx, -dy);
		if (r.width() < minSize || r.height() < minSize
				|| r.width() > imageRect.width() || r.height() > imageRect.height()) {
			return;
		}
		keepInsideImage(r);
		cropRect.set(r);
	}

	private void keepInsideImage(RectF r) {
		if (r.left < imageRect.left) r.offset(imageRect.left - r.left, 0);
		if (r.right > imageRect.right) r.offset(imageRect.right - r.right, 0);
		if (r.top < imageRect.top) r.offset(0, imageRect.top - r.top);
		if (r.bottom > imageRect.bottom) r.offset(0, imageRect.bottom - r.bottom);
	}

	private RectF getScreenRect() {
		RectF r = new RectF(cropRect);
		matrix.mapRect(r);
		return r;
	}
}
