/*
 * Routes lifecycle events to an OnCompleteObserver by direct method calls. ON_RESUME goes to
 * connectListener, ON_DESTROY goes to disconnectListener, and every other event is ignored.
 */
package utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class OnCompleteObserver_LifecycleAdapter implements GeneratedAdapter {
    final OnCompleteObserver mReceiver;

    OnCompleteObserver_LifecycleAdapter(OnCompleteObserver receiver) {
        this.mReceiver = receiver;
    }

    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The receiver has no ON_ANY handler, so calls flagged onAny do nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // When a logger is supplied, approveCall decides whether the handler runs, so one
            // dispatch does not invoke the same method twice.
            if (!hasLogger || logger.approveCall("connectListener", 1)) {
                this.mReceiver.connectListener();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("disconnectListener", 1)) {
                this.mReceiver.disconnectListener();
            }
            return;
        }
    }
}
