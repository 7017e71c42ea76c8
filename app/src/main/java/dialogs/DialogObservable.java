/*
 * Contract for a central dialog dispatcher. Screens register one DialogObserver per
 * LifecycleOwner. Show and hide calls then go either to every registered screen or, when given an
 * owner, to that owner only.
 */
package dialogs;

import androidx.lifecycle.LifecycleOwner;

public interface DialogObservable {

    public void register(LifecycleOwner lifecycleOwner, DialogObserver observer);

    public void unRegister(LifecycleOwner lifecycleOwner);

    public void showDialog(String message);

    public void showDialog(int messageResourceId);

    public void showDialog(LifecycleOwner lifecycleOwner, String message);

    public void showDialog(LifecycleOwner lifecycleOwner, int message);

    public void showProgressDialog();

    public void hideProgressDialog(LifecycleOwner lifecycleOwner);

    public void hideProgressDialogAlways(LifecycleOwner lifecycleOwner);

    public void hideProgressDialog();


}
