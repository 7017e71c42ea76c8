/*
 * Reads the screen density and smallest width from Android Resources and converts dp values to
 * pixels in two ways. The constructor snaps the raw density to a DensityBucket and the smallest
 * width to a SmallestWidthBucket. It then scales the raw density by the ratio between the real
 * smallest width and its bucket's width. bucketdp uses the raw density and dp uses the scaled one,
 * both through the instance held by Config.
 */
package com.obmevia.library.model;

import android.content.res.Resources;

import com.google.gson.Gson;

public final class Density
{

	public enum DensityBucket
	{
		ldpi(0.75F), mdpi(1.0F), hdpi(1.5F), xhdpi(2.0F), xxhdpi(3.0F);

		private final float multiplier;

		public static DensityBucket fromMultiplier(final float multiplier)
		{
			for (final DensityBucket densityBucket : DensityBucket.values())
				if (densityBucket.multiplier == multiplier)
					return densityBucket;
			// Without an exact match, the density goes to the nearest band; for example, 2.625 is
			// above 1.8 and not above 2.8, so it becomes xhdpi, and 4.0 becomes xxhdpi.
			final double m = multiplier;
			if (m <= 0.8)
				return ldpi;
			else if (m <= 1.3)
				return mdpi;
			else if (m <= 1.8)
				return hdpi;
			else if (m <= 2.8)
				return xhdpi;
			else
				return xxhdpi;
		}

		private DensityBucket(final float multiplier)
		{
			this.multiplier = multiplier;
		}

		public float getMultiplier()
		{
			return multiplier;
		}
	}

	public enum SmallestWidthBucket
	{
		sw320dp(320f), sw480dp(480f), sw600dp(600f), sw720dp(720f);

		private final float smallestWidth;

		public static SmallestWidthBucket fromSmallestWidth(final float smallestWidth)
		{
			for (final SmallestWidthBucket smallestWidthBucket : SmallestWidthBucket.values())
				if (smallestWidthBucket.smallestWidth == smallestWidth)
					return smallestWidthBucket;
			// A width of 411 is at least 400 and below 540, so it becomes sw480dp.
			if (smallestWidth < 400f)
				return sw320dp;
			else if (smallestWidth < 540f)
				return sw480dp;
			else if (smallestWidth < 660f)
				return sw600dp;
			else
				return sw720dp;
		}

		private SmallestWidthBucket(final float smallestWidth)
		{
			this.smallestWidth = smallestWidth;
		}

		public float getSmallestWidthDP()
		{
			return smallestWidth;
		}
	}

	public static int bucketdp(final int dp)
	{
		// Adds 0.5 before truncating, which rounds to the nearest pixel: 10 dp at density 2.625
		// gives 26.75, so the result is 26.
		return (int) (dp * Config.getDensity().getResourceMultiplier() + 0.5f);
	}

	public static int dp(final int dp)
	{
		// Truncates rather than rounds: 10 dp times 2.2477 gives 22.
		return (int) (dp * Config.getDensity().getTrueMultiplier());
	}

	private final DensityBucket bucket;
	private final float differenceRatio;
	private final float resourceMultiplier;
	private final float smallestWidthDp;

	private final float trueMultiplier;

	Density(final Resources resources)
	{
		resourceMultiplier = resources.getDisplayMetrics().density;
		bucket = DensityBucket.fromMultiplier(resourceMultiplier);
		smallestWidthDp = resources.getConfiguration().smallestScreenWidthDp;
		// For example, a smallest width of 411 gives 411/480 ≈ 0.856, and times a density of 2.625
		// that gives a true multiplier of ≈ 2.248; a width of 0 gives a ratio of 0.
		differenceRatio = smallestWidthDp
				/ SmallestWidthBucket.fromSmallestWidth(smallestWidthDp).getSmallestWidthDP();
		trueMultiplier = differenceRatio * resourceMultiplier;
	}

	public DensityBucket getBucket()
	{
		return bucket;
	}

	public float getDifferenceRatio()
	{
		return differenceRatio;
	}

	public float getResourceMultiplier()
	{
		return resourceMultiplier;
	}

	public float getSmallestWidthDp()
	{
		return smallestWidthDp;
	}

	public float getTrueMultiplier()
	{
		return trueMultiplier;
	}

	@Override
	public String toString()
	{
		return new Gson().toJson(this);
	}
}
