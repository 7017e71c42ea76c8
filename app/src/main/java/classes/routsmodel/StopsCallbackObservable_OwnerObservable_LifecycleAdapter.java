/*
 * Connects lifecycle events to OwnerObservable. It skips the ON_ANY pass and calls connectListener
 * only for ON_RESUME. The call is made only if the logger, when one is present, approves it.
 */
package classes.routsmodel;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class StopsCallbackObservable_OwnerObservable_LifecycleAdapter implements GeneratedAdapter {

    final StopsCallbackObservable.OwnerObservable mReceiver;

    StopsCallbackObservable_OwnerObservable_LifecycleAdapter(StopsCallbackObservable.OwnerObservable receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("connectListener", 1)) {
                mReceiver.connectListener();
            }
        }
    }
}
