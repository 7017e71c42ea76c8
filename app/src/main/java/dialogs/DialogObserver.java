/*
 * Callbacks through which a screen shows or hides its own progress and alert dialogs.
 */
package dialogs;

public interface DialogObserver {
    void showProgressDialog();
    void hideProgressDialog();

    void showAlertDialog(String dialogMessage);
    void showAlertDialog(int messageId);

}
