/*
 * Wraps a value that is fixed at construction, together with a performAction flag that starts
 * true. Callers can clear the flag with setPerformAction(false).
 */
package classes;

public class LiveDataState<T> {

    private T object;
    private boolean performAction = true; //Only perform an action if it has not been performed

    public LiveDataState(T object) {
        this.object = object;
    }

    public T getObject() {

        return object;
    }

    /**
     * True only when the wrapped value is non-null, because getObject may return null.
     */
    public boolean isNullSafe() {
        return object != null;
    }

    public boolean isPerformAction() {

        return performAction;
    }

    public void setPerformAction(boolean performAction) {

        this.performAction = performAction;
    }
}
