/*
 * Draws a bitmap through a matrix built from two parts, a fit-to-view base and a supplementary
 * part that only ever receives translations here, and gives the combined matrix to every crop
 * rectangle so that they draw and hit-test in view coordinates. setImageBitmapResetBase and
 * onLayout rebuild the base, and center adds to the supplementary part. applyMatrix is the only
 * place that combines the two and pushes the result to the ImageView and the rectangles. On a
 * press, the first rectangle in the list that reports a grab takes the gesture, and each later
 * move event feeds it the movement since the previous event.
 */
package com.obmevia.library.controller.activity.crop.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows a bitmap fitted into the view with the crop rectangles (HighlightView) over it; a drag
 * moves a rectangle or, on its edges, resizes it.
 */
public class CropImageView extends ImageView {

	/**
	 * Rectangles are drawn and hit-tested in list order, so where two overlap the earlier one
	 * takes the touch; adding straight to the list skips the redraw that add requests.
	 */
	public final ArrayList<HighlightView> mHighlightViews = new ArrayList<>();
	/** Fits the bitmap into the view. */
	private final Matrix baseMatrix = new Matrix();
	/** Centring on top of the fit. */
	private final Matrix suppMatrix = new Matrix();
	/**
	 * Holds the base matrix followed by the supplementary one, and is rebuilt only by applyMatrix;
	 * center maps the bitmap bounds through it, so it must be current before center runs.
	 */
	private final Matrix displayMatrix = new Matrix();
	/**
	 * Scratch array reused by getScale, so reading the scale allocates nothing.
	 */
	private final float[] values = new float[9];
	private Bitmap bitmap;
	/**
	 * Set on ACTION_DOWN together with motionEdge; while it is null, move events change nothing.
	 */
	private HighlightView motionHighlight;
	private int motionEdge;
	/**
	 * Position of the previous touch event, so move deltas are step by step rather than measured
	 * from the press.
	 */
	private float lastX;
	private float lastY;

	public CropImageView(Context context, ViewGroup.LayoutParams layoutParams) {
		super(context);
		setLayoutParams(layoutParams);
		// MATRIX makes the ImageView use the matrix from applyMatrix unchanged.
		setScaleType(ScaleType.MATRIX);
	}

	public void setImageBitmapResetBase(Bitmap bitmap, boolean resetSupp) {
		this.bitmap = bitmap;
		super.setImageBitmap(bitmap);
		// Passing false keeps an earlier centring offset across a bitmap change.
		if (resetSupp) {
			suppMatrix.reset();
		}
		// If the view has no size yet, the base stays identity and onLayout rebuilds it once the
		// layout changes.
		updateBaseMatrix();
		applyMatrix();
	}

	/**
	 * The zoom on top of the fitted image; 1 when not zoomed.
	 */
	public float getScale() {
		suppMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	/**
	 * Centres the image on the chosen axes when it is smaller than the view, or else moves it so
	 * that no empty band shows at an edge.
	 */
	public void center(boolean horizontal, boolean vertical) {
		if (bitmap == null) {
			return;
		}
		RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		displayMatrix.mapRect(rect);
		float dx = horizontal ? centerDelta(rect.left, rect.right, getWidth()) : 0;
		float dy = vertical ? centerDelta(rect.top, rect.bottom, getHeight()) : 0;
		suppMatrix.postTranslate(dx, dy);
		applyMatrix();
	}

	public void add(HighlightView hv) {
		mHighlightViews.add(hv);
		invalidate();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// A layout change can mean a new size, which changes the fit scale.
		if (changed && bitmap != null) {
			updateBaseMatrix();
			applyMatrix();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (HighlightView hv : mHighlightViews) {
			hv.draw(canvas);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				for (HighlightView hv : mHighlightViews) {
					int edge = hv.getHit(event.getX(), event.getY());
					if (edge != HighlightView.GROW_NONE) {
						motionHighlight = hv;
						motionEdge = edge;
						break;
					}
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (motionHighlight != null) {
					motionHighlight.handleMotion(motionEdge, event.getX() - lastX, event.getY() - lastY);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				motionHighlight = null;
				break;
		}
		// Stored after the switch so the next move subtracts this event's position; the press
		// position seeds the first move.
		lastX = event.getX();
		lastY = event.getY();
		// Returning true consumes ACTION_DOWN, which is needed for the view to receive the rest of
		// the gesture.
		return true;
	}

	/**
	 * Example: start 50, end 250, size 400 gives (400-200)/2-50 = 50, so the image spans 100 to
	 * 300; start 30, end 900 gives -30; start -100, end 350 gives 50, so the end meets 400.
	 */
	private static float centerDelta(float start, float end, int size) {
		if (end - start < size) {
			return (size - (end - start)) / 2 - start;
		} else if (start > 0) {
			return -start;
		} else if (end < size) {
			return size - end;
		}
		return 0;
	}

	private void updateBaseMatrix() {
		baseMatrix.reset();
		if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		// Example: a 1080x1920 view and a 2000x1000 bitmap give min(0.54, 1.92) = 0.54, a 1080x540
		// image, and a shift of (0, 690) to centre it vertically.
		float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
		baseMatrix.postScale(scale, scale);
		baseMatrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
	}

	private void applyMatrix() {
		// The base matrix is applied first, so the supplementary translation is measured in view
		// pixels.
		displayMatrix.set(baseMatrix);
		displayMatrix.postConcat(suppMatrix);
		setImageMatrix(displayMatrix);
		for (HighlightView hv : mHighlightViews) {
			hv.setMatrix(displayMatrix);
		}
		invalidate();
	}
}
