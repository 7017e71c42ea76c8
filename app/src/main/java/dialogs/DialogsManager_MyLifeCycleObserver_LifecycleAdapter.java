/*
 * Forwards lifecycle events from a LifecycleOwner to a DialogsManager.MyLifeCycleObserver held in
 * mReceiver, acting only on ON_RESUME, where it calls the receiver's connectListener.
 */
package dialogs;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Generated adapter for a {@link androidx.lifecycle.LifecycleObserver}.
 */
public class DialogsManager_MyLifeCycleObserver_LifecycleAdapter implements GeneratedAdapter {
    final DialogsManager.MyLifeCycleObserver mReceiver;

    DialogsManager_MyLifeCycleObserver_LifecycleAdapter(DialogsManager.MyLifeCycleObserver receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Dispatches flagged onAny are ignored, because no handler here reacts to every event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // With no logger, connectListener always runs; with one, it runs only if the logger
            // approves the call.
            if (!hasLogger || logger.approveCall("connectListener", 1)) {
                mReceiver.connectListener();
            }
            return;
        }
    }
}
