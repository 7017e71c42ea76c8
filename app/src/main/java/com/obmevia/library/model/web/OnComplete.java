/*
 * Callback that receives the value produced by a successful request.
 */
package com.obmevia.library.model.web;

public interface OnComplete<T> {
    void complete(T result);
}
