/*
 * Process-wide singleton that fans a selected GTFS route out to listeners keyed by their lifecycle
 * owners. registerForCallback stores one listener per owner and attaches an observer that drops
 * that owner on ON_DESTROY. updateSelectedStopGtfsRoute delivers at once to owners that are at
 * least STARTED. For every other owner it attaches a one-shot observer that delivers the route on
 * the next ON_RESUME. Every one of these paths reads or changes the same unsynchronized HashMap.
 */
package classes.routsmodel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.HashMap;
import java.util.Map;

import utils.EggedLog;

import web.gtfsmodel.GTFSRoute;

public class StopsCallbackObservable
{
	private static final String TAG = "StopsCallbackObservable";
	private static final StopsCallbackObservable ourInstance = new StopsCallbackObservable();
	/**
	 * Holds one listener per owner. A later registration for an owner already present keeps the
	 * first listener.
	 */
	private HashMap<LifecycleOwner, OnStopsFecthed> ownersMap = new HashMap<>();

	public static StopsCallbackObservable getInstance()
	{
		return ourInstance;
	}

	private StopsCallbackObservable()
	{
	}

	public void registerForCallback(LifecycleOwner owner, OnStopsFecthed mListener)
	{
		EggedLog.i(TAG, "registerForCallback: Executed");
		// Ignoring a repeat registration also stops a second destroy observer from being attached
		// to the same owner.
		if(!ownersMap.containsKey(owner))
		{
			ownersMap.put(owner, mListener);
			owner.getLifecycle().addObserver(new OnDestroyOwnerObservable(owner));
		}
	}

	private void unRegisterForCallback(LifecycleOwner owner)
	{
		if(ownersMap.containsKey(owner))
		{
			ownersMap.remove(owner);
		}
	}

	public void updateSelectedStopGtfsRoute(GTFSRoute mSelectedGtfsRoute)
	{
		EggedLog.i(TAG, "updateSelectedStopGtfsRoute: Executed");
		// Each call made while an owner is below STARTED adds its own OwnerObservable, so every
		// route queued that way is delivered on the owner's next resume.
		for (Map.Entry<LifecycleOwner, OnStopsFecthed> entry : ownersMap.entrySet())
		{
			if (entry.getKey().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED))
			{
				entry.getValue().setStopGTFSRoutes(mSelectedGtfsRoute);
			}
			else
			{
				// Deliver the route once the owner resumes
				entry.getKey().getLifecycle().addObserver(new OwnerObservable(entry.getKey(), mSelectedGtfsRoute));
			}
		}
	}

	public class OwnerObservable implements LifecycleObserver
	{
		private LifecycleOwner owner;
		private GTFSRoute route;

		public OwnerObservable(LifecycleOwner owner, GTFSRoute mSelectedGtfsRoute)
		{
			this.owner = owner;
			this.route = mSelectedGtfsRoute;
		}

		/**
		 * Delivers the route to this owner's listener, then removes itself so it fires only once.
		 */
		@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
		public void connectListener()
		{
			// Looks the listener up when the event fires, not when the route was queued. A null
			// result means the owner is no longer in the map.
			OnStopsFecthed listener = ownersMap.get(owner);
			if (listener != null)
			{
				listener.setStopGTFSRoutes(route);
			}
			owner.getLifecycle().removeObserver(this);
		}

	}

	public class OnDestroyOwnerObservable implements LifecycleObserver
	{
		private LifecycleOwner owner;

		public OnDestroyOwnerObservable(LifecycleOwner owner)
		{
			this.owner = owner;
		}

		@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
		public void disconnectListener()
		{
			// Removes both this observer and the map entry, so the singleton stops holding the
			// destroyed owner and its listener.
			owner.getLifecycle().removeObserver(this);
			ownersMap.remove(owner);
		}

	}

}
