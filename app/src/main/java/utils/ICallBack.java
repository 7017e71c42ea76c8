/*
 * Callback that reports one Boolean outcome, positive or not, to its caller.
 */
package utils;

public interface ICallBack {
    void callbackCall(Boolean positive);
}
