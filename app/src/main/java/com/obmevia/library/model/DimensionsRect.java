/*
 * Extends RectF with integer size helpers and with transforms that return a copy. rotate and scale
 * map a copy through an Android Matrix about the origin and leave this rectangle unchanged.
 */
package com.obmevia.library.model;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import correct.org.apache.commons.lang3.text.StrBuilder;
import correct.org.apache.commons.math3.geometry.euclidean.twod.Vector2D;

public final class DimensionsRect extends RectF {
	public DimensionsRect() {
	}

	public DimensionsRect(final DimensionsRect r) {
		super(r);
	}

	public DimensionsRect(final int width, final int height) {
		super(0, 0, width, height);
	}

	public DimensionsRect(final Rect r) {
		super(r);
	}

	public DimensionsRect(final RectF r) {
		super(r);
	}

	public DimensionsRect(final Vector2D location, final int width, final int height) {
		super((float) location.getX(), (float) location.getY(), (float) (location
				.getX() + width), (float) (location.getY() + height));
	}

	public int getBigSide() {
		return Math.max(getWidth(), getHeight());
	}

	public int getHeight() {
		return (int) height();
	}

	/**
	 * Returns the ratio of the long side to the short side, which is about 1.78 for 1920x1080; a
	 * zero short side gives Infinity, or NaN when both sides are zero.
	 */
	public double getScale() {
		return getBigSide() / (double) getSmallSide();
	}

	public int getSmallSide() {
		return Math.min(getWidth(), getHeight());
	}

	public int getWidth() {
		return (int) width();
	}

	public DimensionsRect rotate(final double angle) {
		double n = angle % 360d;
		// An angle of -90 becomes 270, and an angle of 450 becomes 90.
		final double rotation = n < 0d ? n + 360d : n; // 0 <= rotation < 360
		final DimensionsRect newRect = new DimensionsRect(this);
		final Matrix matrix = new Matrix();
		matrix.postRotate((float) rotation);
		// mapRect stores the axis-aligned bounds of the rotated corners; for example, (0,0,100,50)
		// rotated 90 becomes (-50,0,0,100), so width and height swap.
		matrix.mapRect(newRect);
		return newRect;
	}

	public Rect round() {
		final Rect r = new Rect();
		round(r);
		return r;
	}

	/**
	 * Scaling about the origin also moves the position: (10,10,20,20) scaled by 2 becomes
	 * (20,20,40,40).
	 */
	public DimensionsRect scale(final double mx, final double my) {
		final DimensionsRect newRect = new DimensionsRect(this);
		final Matrix matrix = new Matrix();
		matrix.postScale((float) mx, (float) my);
		matrix.mapRect(newRect);
		return newRect;
	}

	public String toStr() {
		return new StrBuilder().append("(").append(getWidth()).append(",").append(getHeight()).append(")").toString();
	}
}
