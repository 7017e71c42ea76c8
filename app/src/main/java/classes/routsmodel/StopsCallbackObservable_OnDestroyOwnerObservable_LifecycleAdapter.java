/*
 * Connects lifecycle events to OnDestroyOwnerObservable. It ignores the ON_ANY pass and calls
 * disconnectListener only for ON_DESTROY. When a MethodCallsLogger is supplied, the call runs only
 * if the logger approves it.
 */
package classes.routsmodel;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class StopsCallbackObservable_OnDestroyOwnerObservable_LifecycleAdapter implements GeneratedAdapter {

    final StopsCallbackObservable.OnDestroyOwnerObservable mReceiver;

    StopsCallbackObservable_OnDestroyOwnerObservable_LifecycleAdapter(StopsCallbackObservable.OnDestroyOwnerObservable receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The receiver has no ON_ANY handler, so that dispatch pass has nothing to call.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("disconnectListener", 1)) {
                mReceiver.disconnectListener();
            }
        }
    }
}
