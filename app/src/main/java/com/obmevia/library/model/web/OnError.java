/*
 * Callback that receives the error text of a failed request.
 */
package com.obmevia.library.model.web;

public interface OnError
{
    void error(String errorText);
}
