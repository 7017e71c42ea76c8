/*
 * Runs HTTP calls described by a SuperRequest, either blocking through executeSync or in the
 * background through execute. The background path works like this: execute checks the activity's
 * state, shows progress and submits doWebRequest to a thread pool. doWebRequest builds the
 * request, sends it, turns the response into a result, and then dispatches either postResult or
 * networkError, on the UI thread when an activity is set. cleanUI then hides progress and drops
 * the activity and the request. The builder-style setters must be called before execute, because
 * the worker reads those fields when it runs. The result and error fields carry data from the
 * worker to the callback runnables.
 */
package com.obmevia.library.model.web;

import android.os.StrictMode;

import com.nostra13.universalimageloader.utils.L;
import com.obmevia.library.R;
import com.obmevia.library.controller.activity.SuperActivity;
import com.obmevia.library.model.Config;

import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.HttpClient;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.conn.ClientConnectionManager;
import correct.org.apache.http.impl.client.DefaultHttpClient;
import correct.org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import correct.org.apache.http.params.HttpParams;
import correct.org.apache.http.util.EntityUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class WebExecutor {

    private static final String TAG = "WebExecutor";

    static HttpClient httpClient1 = new DefaultHttpClient();
    private volatile SuperActivity context = null;
    private OnComplete onComplete = null;
    private SuperRequest request = null;
    /**
     * Written by the worker thread and read by postResult, which may run on the UI thread.
     */
    private Object result = null;

    private OnError onError = null;

    private boolean showProgress = true;
    private boolean showError = true;
    /**
     * Holds the thrown Throwable's toString(), e.g. "java.lang.Exception: null result", for
     * networkError to pass on.
     */
    private String error = "";

    private ExecutorService threadPool;

    private DefaultHttpClient client;

    /**
     * Blocking variant that runs on the caller's thread, always builds a fresh client through
     * getThreadSafeClient and ignores instance settings. Any failure, including interruption, a
     * null response or a null result, is logged and rethrown wrapped in a new Exception.
     */
    public static  <K> Object executeSync(SuperRequest request) throws Exception {

        HttpRequestBase request1 = null;
        HttpResponse response = null;
        try {
            // The interrupt checks between steps let a cancelled thread stop before the next
            // network or parsing step instead of finishing the work.
            if (Thread.currentThread().isInterrupted())
                throw new InterruptedException();
            request1 = request.getRequest();
            response = getThreadSafeClient().execute(request1);
            if (response == null) throw new Exception("null response");
            if (Thread.currentThread().isInterrupted())
                throw new InterruptedException();

            Object res =request.processResult(response);

            if (res == null)
                throw new Exception("null result");
            if (Thread.currentThread().isInterrupted())
                throw new InterruptedException();

            return res;
        } catch (Exception e) {
            L.e(e);
            throw new Exception(e);
        } finally {
            if (request1 != null) {
                request1.abort();
            }
            if (response != null) {
                EntityUtils.consumeQuietly(response.getEntity());
            }
        }
    }

    public WebExecutor(SuperActivity context, SuperRequest request, OnComplete onComplete) {
        this.context = context;
        this.request = request;
        this.onComplete = onComplete;
        // Applies a permit-all StrictMode policy to the thread that constructs this object, so
        // StrictMode does not flag network work done on that thread.
        StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(threadPolicy);
    }

    /**
     * Returns null without submitting anything when the activity is finishing or changing
     * configuration, after cleanUI clears the references. Otherwise it shows progress and submits
     * doWebRequest to the pool set by setThreadPool, or to Config's pool when none was set.
     */
    public Future<?> execute() {
        if (context != null && (context.isChangingConfigurationsCompat() || context.isFinishing())) {
            cleanUI.run();
            return null;
        }
        if (context != null && showProgress) {
            context.setProgress(true);
        }
        if (threadPool == null)
            return Config.getThreadPool().submit(doWebRequest);
        else
            return threadPool.submit(doWebRequest);
    }

    /**
     * Setting a handler also turns showError back on, but networkError calls the handler whatever
     * showError is.
     */
    public WebExecutor onError(OnError onError) {
        this.onError = onError;
        this.showError = true;
        return this;
    }

    /**
     * The supplied client serves one run only, because doWebRequest shuts down its connection
     * manager and clears this field afterwards.
     */
    public WebExecutor setHttpClient(DefaultHttpClient client) {
        this.client = client;
        return this;
    }

    public WebExecutor setThreadPool(ExecutorService threadPool) {
        this.threadPool = threadPool;
        return this;

    }

    public WebExecutor showError(boolean b) {
        showError = b;
        return this;
    }

    public WebExecutor showProgress(boolean b) {
        showProgress = b;
        return this;
    }

    private final Runnable doWebRequest = new Runnable() {
        @Override
        public void run() {
            HttpRequestBase request1 = null;
            HttpResponse response = null;
            try {
                if (Thread.currentThread().isInterrupted())
                    throw new InterruptedException();
                request1 = request.getRequest();
                if (client != null) {
                    response = client.execute(request1);
                } else {
                    response = getThreadSafeClient().execute(request1);
                }
                if (response == null) throw new Exception("null response");
                if (Thread.currentThread().isInterrupted())
                    throw new InterruptedException();

                // A null result is treated as a failure, so onComplete only ever receives a
                // non-null value.
                result = request.processResult(response);
                if (Thread.currentThread().isInterrupted())
                    throw new InterruptedException();

                if (result == null)
                    throw new Exception("null result");

                // With an activity the callback is queued on its UI thread; without one it runs
                // directly on this worker thread.
                if (context != null)
                    context.runOnUiThread(postResult);
                else
                    postResult.run();
            } catch (Throwable t) {
                error = t.toString();
                L.e(t);
                if (context != null)
                    context.runOnUiThread(networkError);
                else
                    networkError.run();
            } finally {
                // release the request, the response body and any supplied client, then reset the UI
                if (request1 != null) {
                    request1.abort();
                }
                if (response != null) {
                    EntityUtils.consumeQuietly(response.getEntity());

                }
                // Shutting down closes the supplied client's connections, and clearing the field
                // makes any later run fall back to getThreadSafeClient.
                if (client != null && client.getConnectionManager() != null)
                    client.getConnectionManager().shutdown();
                client = null;

                // cleanUI runs here on the worker thread. When an activity is set, the callback
                // has only been queued by this point, so cleanUI may finish before that callback
                // runs.
                cleanUI.run();
            }
        }
    };

    private final Runnable postResult = new Runnable() {

        @Override
        public void run() {
            if (onComplete != null && result != null)
                onComplete.complete(result);
        }
    };

    private final Runnable networkError = new Runnable() {

        @Override
        public void run() {
            // A registered handler takes precedence. Without one, the error is only logged, and
            // only when showError is true, so showError(false) with no handler leaves failures
            // silent.
            if (onError != null) {
                onError.error(error);
            } else if (showError) {
                L.d(TAG, "**** cancel ? :" + R.string.networkError);

                L.e(TAG, error);
            }
        }
    };

    private final Runnable cleanUI = new Runnable() {

        @Override
        public void run() {
            if (context != null && showProgress) {
                context.setProgress(false);
            }
            // Dropping context and request after every run releases the activity, so the worker
            // keeps no reference to it.
            context = null;
            request = null;
        }
    };

    /**
     * Builds a new client on every call: a throwaway DefaultHttpClient supplies its default params
     * and scheme registry. These back a ThreadSafeClientConnManager, which is passed with the
     * params to HostRedirect.newClient.
     */
    public static DefaultHttpClient getThreadSafeClient() {

        DefaultHttpClient client = new DefaultHttpClient();

        ClientConnectionManager mgr = client.getConnectionManager();
        HttpParams params = client.getParams();
        return HostRedirect.newClient(new ThreadSafeClientConnManager(params,
                mgr.getSchemeRegistry()), params);
    }

}
