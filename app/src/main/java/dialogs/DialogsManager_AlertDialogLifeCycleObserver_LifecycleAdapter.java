/*
 * Passes lifecycle events to an AlertDialogLifeCycleObserver. Only ON_RESUME, and only outside the
 * ON_ANY pass, reaches connectListener, which replays the deferred alert.
 */
package dialogs;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class DialogsManager_AlertDialogLifeCycleObserver_LifecycleAdapter implements GeneratedAdapter {
    final DialogsManager.AlertDialogLifeCycleObserver mReceiver;

    DialogsManager_AlertDialogLifeCycleObserver_LifecycleAdapter(DialogsManager.AlertDialogLifeCycleObserver receiver) {
        this.mReceiver = receiver;
    }

    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_RESUME) {
                // Without a logger, connectListener always runs. With a logger, it runs only when
                // approveCall agrees.
                if (!hasLogger || logger.approveCall("connectListener", 1)) {
                    this.mReceiver.connectListener();
                }

            }
        }
    }
}
