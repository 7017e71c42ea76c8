/*
 * Callback pair for asynchronous results: onSuccess receives the typed data and onFailure a
 * message string.
 */
package lordatro.utils;

public interface Listener<Data> {

    void onSuccess(Data data);

    void onFailure(String message);

}
