/*
 * Model with no fields; toString always returns "Error{}".
 */
package web.googleapimodel;

public class Error {

    @Override
    public String toString() {
        return "Error{" +
                '}';
    }
}
