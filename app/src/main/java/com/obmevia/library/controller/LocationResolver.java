/*
 * findLocation first stores the newest last known fix from the enabled providers in Config, then
 * asks each enabled provider for one fresh fix and keeps the first that arrives. A main-thread
 * timer removes the listener after timeoutMillis whether or not a fix came.
 */
package com.obmevia.library.controller;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.obmevia.library.model.Config;
import com.obmevia.library.utils.AndroidUtils;

/**
 * Keeps Config's location fresh: takes the newest last known fix at once, then listens for one
 * new fix for a limited time. Does nothing without a location permission.
 */
public final class LocationResolver {

	@SuppressWarnings("MissingPermission")
	public static void findLocation(final int timeoutMillis) {
		// Either fine or coarse permission is enough to go on.
		if (!AndroidUtils.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)
				&& !AndroidUtils.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
			return;
		}
		final LocationManager manager = (LocationManager) Config.getContext().getSystemService(Context.LOCATION_SERVICE);
		Location best = null;
		for (String provider : manager.getProviders(true)) {
			Location location = manager.getLastKnownLocation(provider);
			if (location != null && (best == null || location.getTime() > best.getTime())) {
				best = location;
			}
		}
		// Can store null when no provider has a last known fix.
		Config.setLocation(best);

		final LocationListener listener = new LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				Config.setLocation(location);
				// One listener serves all providers, so removing it after the first fix cancels
				// the other pending requests.
				manager.removeUpdates(this);
			}
		};
		for (String provider : manager.getProviders(true)) {
			manager.requestSingleUpdate(provider, listener, Looper.getMainLooper());
		}
		// With timeoutMillis 0, the listener is dropped on the next pass of the main loop.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				manager.removeUpdates(listener);
			}
		}, timeoutMillis);
	}

	private LocationResolver() {
	}
}
