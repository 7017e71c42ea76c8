/*
 * Process-wide event bus: post pushes any object into one serialized publish subject, and
 * listenFor subscribes an action to events of a given class, delivered on the Android main thread.
 * Each subscription is recorded under a tag the caller chooses, so removeListener can end all of
 * that tag's subscriptions together. Because the subject is a PublishSubject, a listener only
 * receives events posted after it subscribed; earlier events are not replayed.
 */
package rxbus;

import java.util.HashMap;
import java.util.HashSet;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

import rxbus.events.OnTravelActivated;
import rxbus.events.OnTravelFinished;

import utils.EggedLog;

public class RxBus {
    private static RxBus instance = new RxBus();
    /**
     * Serializing the subject lets post be called from several threads without overlapping onNext
     * calls reaching subscribers.
     */
    private final Subject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());
    /**
     * Tags are compared by equals and hashCode, so two equal tags share one set of subscriptions.
     */
    private HashMap<Object, HashSet<Subscription>> listenersTracker = new HashMap<>();

    private Action1<Throwable> onError = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            EggedLog.i("rxbus", "onError called" +  String.valueOf(throwable.getClass()));
        }
    };

    private Action0 onCompleted = new Action0() {
        @Override
        public void call() {
            EggedLog.i("rxbus", "onCompleted called");
        }
    };

    private RxBus() {
    }

    public static RxBus getInstance() {
        if (instance == null)
            instance = new RxBus();
        return instance;
    }

    /**
     * ofType passes every event that is an instance of eventType, so a listener for a supertype
     * also gets subclass events; one tag may collect any number of subscriptions.
     */
    public <T> Subscription listenFor(Object listenerTag, Class<T> eventType, Action1<T> onNext) {
        Subscription subscription = subject
                .ofType(eventType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError,
                        onCompleted);

        trackListener(listenerTag, subscription);
        return subscription;
    }

    public void post(Object event) {
        subject.onNext(event);
    }

    /**
     * An unknown tag is ignored; after removal, listenFor with the same tag starts a fresh set.
     */
    public void removeListener(Object listener) {
        if (listenersTracker.containsKey(listener)) {
            for (Subscription subscription: listenersTracker.get(listener))
                subscription.unsubscribe();
            listenersTracker.remove(listener);
        }
    }

    private void trackListener(Object listenerTag, Subscription subscription) {
        if (!listenersTracker.containsKey(listenerTag)) {
            listenersTracker.put(listenerTag, new HashSet<Subscription>());
        }
        listenersTracker.get(listenerTag).add(subscription);
    }

    /**
     * Send an event of type OnTravelFinished to the event bus.
     */
    public void sendOnTravelFinishedEvent(String travelId) {
        post(new OnTravelFinished(travelId));
    }

    /**
     * Send an event of type OnTravelActivated to the event bus.
     */
    public void sendOnTravelActivated() {
        post(new OnTravelActivated());
    }
}
