/*
 * Holds a value and hands it to an OnComplete listener once the owner's lifecycle reaches
 * ON_RESUME, then unregisters, so each registration delivers at most once. ON_DESTROY only drops
 * the owner reference.
 */
package utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.obmevia.library.model.web.OnComplete;

public class OnCompleteObserver<T> implements LifecycleObserver {
    private LifecycleOwner owner;
    private OnComplete<T> onCompleteListener;
    private T object;

    public OnCompleteObserver(LifecycleOwner owner, OnComplete<T> onCompleteListener, T object) {
        this.owner = owner;
        this.onCompleteListener = onCompleteListener;
        this.object = object;
    }

    /**
     * No callback is delivered until this is called. An owner that is already resumed receives the
     * ON_RESUME catch-up event from the lifecycle registry right away.
     */
    public void observe() {
        owner.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void connectListener() {
        onCompleteListener.complete(object);
        this.owner.getLifecycle().removeObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void disconnectListener() {
        this.owner = null;
    }

}
