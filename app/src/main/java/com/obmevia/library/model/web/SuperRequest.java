/*
 * Describes one HTTP call: a subclass builds the request and turns the response into a typed
 * result, and resultStr and requestStr hold text that subclasses may fill in.
 */
package com.obmevia.library.model.web;

import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpRequestBase;

public abstract class SuperRequest<T> {
    protected String resultStr = "";
    protected String requestStr = "";

    protected String getRequestStr() {
        return requestStr;
    }

    protected String getResponseStr() {
        return resultStr;
    }

    protected abstract HttpRequestBase getRequest() throws Exception;

    protected abstract T processResult(HttpResponse resp) throws Exception;
}
