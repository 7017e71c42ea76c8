/*
 * Holds one process-wide map from LifecycleOwner to DialogObserver and routes dialog requests to
 * those observers. A request is delivered only while its owner is at least STARTED. When the owner
 * is below STARTED, the per-owner calls attach a one-shot lifecycle observer that repeats the
 * request on ON_RESUME. The broadcast show calls skip such owners, while the broadcast hide defers
 * for them. The static helpers build AlertDialogs directly and never touch the map, and the map
 * keeps a reference to each owner until unRegister removes it.
 */
package dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.quatenex.appmall.R;

import customViews.TextViewWithInfo;

import java.util.HashMap;
import java.util.Map;

public class DialogsManager implements DialogObservable {


    private static final String TAG = "DialogsManager";
    /**
     * One observer per owner; the first registration wins.
     */
    private HashMap<LifecycleOwner, DialogObserver> ownersMap = new HashMap<>();
    /**
     * Created eagerly. With the constructor private, getInstance is the only way to reach this
     * instance.
     */
    private static final DialogsManager ourInstance = new DialogsManager();

    public static DialogsManager getInstance() {
        return ourInstance;
    }

    private DialogsManager() {
    }

    @Override
    public void register(LifecycleOwner lifecycleOwner, DialogObserver observer) {
        // A second register for the same owner is ignored and the original observer stays; call
        // unRegister first to replace it.
        if (!ownersMap.containsKey(lifecycleOwner))
            ownersMap.put(lifecycleOwner, observer);
    }

    @Override
    public void unRegister(LifecycleOwner lifecycleOwner) {
        if (ownersMap.containsKey(lifecycleOwner))
            ownersMap.remove(lifecycleOwner);
    }

    @Override
    public void showDialog(String message) {

        // Broadcast: each registered owner at STARTED or RESUMED gets the alert. Owners below
        // STARTED get nothing, and the alert is not retried for them later.
        for (Map.Entry<LifecycleOwner, DialogObserver> entry : ownersMap.entrySet()) {
            if (entry.getKey().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            entry.getValue().showAlertDialog(message);
            }
        }
    }

    @Override
    public void showDialog(int messageResourceId) {
        for (Map.Entry<LifecycleOwner, DialogObserver> entry : ownersMap.entrySet()) {
            if (entry.getKey().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                entry.getValue().showAlertDialog(messageResourceId);
            }
        }
    }

    @Override
    public void showDialog(LifecycleOwner lifecycleOwner, String message) {
        // Unregistered owners are ignored. For a registered owner still below STARTED, the message
        // is held by a lifecycle observer, which calls this method again on ON_RESUME.
        if (ownersMap.containsKey(lifecycleOwner)) {
            DialogObserver observer = ownersMap.get(lifecycleOwner);
            if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                observer.showAlertDialog(message);
            } else {
                // Each call adds its own observer, so two calls made while the owner is stopped
                // lead to two showAlertDialog calls on resume.
                lifecycleOwner.getLifecycle().addObserver(new AlertDialogLifeCycleObserver(lifecycleOwner, message));
            }
        }
    }

    @Override
    public void showDialog(LifecycleOwner lifecycleOwner, int message) {
        if (ownersMap.containsKey(lifecycleOwner)) {
            DialogObserver observer = ownersMap.get(lifecycleOwner);
            if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                observer.showAlertDialog(message);
            } else {
                // The int is stored as messageId and message stays null, which sends the resume
                // replay to the int overload.
                lifecycleOwner.getLifecycle().addObserver(new AlertDialogLifeCycleObserver(lifecycleOwner, message));
            }
        }
    }

    @Override
    public void showProgressDialog() {
        // Only started owners are asked; owners below STARTED get no deferred show.
        for (Map.Entry<LifecycleOwner, DialogObserver> entry : ownersMap.entrySet()) {
            if (entry.getKey().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            entry.getValue().showProgressDialog();
            }
        }
    }

    @Override
    public void hideProgressDialog(LifecycleOwner lifecycleOwner) {
        // The hide is deferred like the alerts: a stopped owner gets a MyLifeCycleObserver that
        // calls this method again on ON_RESUME, so the progress dialog closes once the screen is
        // resumed.
        if (ownersMap.containsKey(lifecycleOwner)) {
            DialogObserver observer = ownersMap.get(lifecycleOwner);
            if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                observer.hideProgressDialog();
            } else {
                lifecycleOwner.getLifecycle().addObserver(new MyLifeCycleObserver(lifecycleOwner));
            }
        }
    }

    /**
     * Calls hideProgressDialog on the registered owner's observer whatever the lifecycle state,
     * with no deferral.
     */
    public void hideProgressDialogAlways(LifecycleOwner lifecycleOwner) {
        if (ownersMap.containsKey(lifecycleOwner)) {
            DialogObserver observer = ownersMap.get(lifecycleOwner);
            observer.hideProgressDialog();
        }
    }


    @Override
    public void hideProgressDialog() {
        // Unlike the show broadcasts, owners below STARTED fall through to the deferred per-owner
        // hide, so each such owner gains one resume observer per call.
        for (Map.Entry<LifecycleOwner, DialogObserver> entry : ownersMap.entrySet()) {
            if (entry.getKey().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                entry.getValue().hideProgressDialog();
            } else
                hideProgressDialog(entry.getKey());
        }
    }

    /**
     * Two-button confirm dialog built from string resources with the app icon, shown at once on
     * the given context.
     */
    public static void showConfirmDialog(Context context, int tittleRes, int stringRes, int yesString, DialogInterface.OnClickListener yesListener, int noString, DialogInterface.OnClickListener noListener) {
        new AlertDialog.Builder(context)
                .setTitle(tittleRes)
                .setMessage(stringRes)
                .setIcon(R.drawable.ic_launcher_2020)
                .setPositiveButton(yesString, yesListener)
                .setNegativeButton(noString, noListener)
                .show();
    }

    public static void showConfirmDialog(Context context, String tittle, String stringRes, int yesString, DialogInterface.OnClickListener yesListener, int noString, DialogInterface.OnClickListener noListener) {
        new AlertDialog.Builder(context)
                .setTitle(tittle)
                .setMessage(stringRes)
                .setIcon(R.drawable.ic_launcher_2020)
                .setPositiveButton(yesString, yesListener)
                .setNegativeButton(noString, noListener)
                .show();
    }

    /**
     * Only a positive button is set; no negative button is added.
     */
    public static void showConfirmDialog(Context context, String tittle, String stringRes, int yesString, DialogInterface.OnClickListener yesListener) {
        new AlertDialog.Builder(context)
                .setTitle(tittle)
                .setMessage(stringRes)
                .setIcon(R.drawable.ic_launcher_2020)
                .setPositiveButton(yesString, yesListener)
                .show();
    }

    /**
     * The dismiss listener runs however the dialog is closed, including through the positive
     * button.
     */
    public static void showConfirmDialog(Context context, String tittle, String stringRes, int yesString, DialogInterface.OnClickListener yesListener, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(context)
                .setTitle(tittle)
                .setMessage(stringRes)
                .setIcon(R.drawable.ic_launcher_2020)
                .setPositiveButton(yesString, yesListener)
                .setOnDismissListener(onDismiss)
                .show();
    }

    /**
     * Places the caller's EditText in the dialog. yesListener gets the text only when it has more
     * than two characters: "abc" is passed on, while "ab" is dropped even though the dialog still
     * closes.
     */
    public static void showPswDialog(Context context, String tittle, String stringRes, int yesString, final EditText editText,final DialogTextOnClickListener yesListener) {
        new AlertDialog.Builder(context)
                .setTitle(tittle)
                .setMessage(stringRes)
                .setView(editText)
                .setPositiveButton(yesString, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (editText != null && editText.getText() != null && editText.getText().length() > 2)
                            yesListener.onClick(editText.getText().toString());
                    }
                })
                .setNegativeButton("ביטול", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).show();
    }

    /**
     * Shows the title and a TextViewWithInfo holding the two strings; no buttons are set.
     */
    public static void showConfirmDialogWithCopy(Context context, String tittle, String rightString, String leftString) {
        TextViewWithInfo textViewWithInfo = new TextViewWithInfo(context);
        textViewWithInfo.setRightText(rightString);
        textViewWithInfo.setLeftText(leftString);

        new AlertDialog.Builder(context)
                .setTitle(tittle)
                .setView(textViewWithInfo)
                .show();
    }


    /**
     * Receives the entered text from showPswDialog.
     */
    public interface DialogTextOnClickListener{
        public void onClick(String str);
    }


    /**
     * A non-static inner class, so it can call the enclosing manager's hideProgressDialog. It
     * removes itself after its first ON_RESUME, which makes it one-shot.
     */
    public class MyLifeCycleObserver implements LifecycleObserver {

        private LifecycleOwner owner;

        public MyLifeCycleObserver(LifecycleOwner owner) {
            this.owner = owner ;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void connectListener() {
            hideProgressDialog(owner);
            owner.getLifecycle().removeObserver(this);
        }
    }

    /**
     * Carries either a String or a resource id for a deferred alert, and is one-shot like
     * MyLifeCycleObserver.
     */
    public class AlertDialogLifeCycleObserver implements LifecycleObserver {
        private LifecycleOwner owner;
        private String message;
        private int messageId;

        public AlertDialogLifeCycleObserver(LifecycleOwner owner, String message) {
            this.owner = owner ;
            this.message = message;
        }

        public AlertDialogLifeCycleObserver(LifecycleOwner owner, int message) {
            this.owner = owner ;
            this.messageId = message;
        }


        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void connectListener() {
            // isEmpty is true for both null and the empty string. In either case the int overload
            // runs with messageId, which is 0 when the String constructor was used.
            if (!TextUtils.isEmpty(message))
                showDialog(owner, message);
            else
                showDialog(owner, messageId);
            // The replay runs while the owner is RESUMED, so showDialog shows the alert directly
            // and adds no new observer.
            owner.getLifecycle().removeObserver(this);
        }
    }
}
