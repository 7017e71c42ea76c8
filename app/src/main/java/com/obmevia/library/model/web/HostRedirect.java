package com.obmevia.library.model.web;

import correct.org.apache.http.HttpHost;
import correct.org.apache.http.conn.ClientConnectionManager;
import correct.org.apache.http.conn.routing.HttpRoute;
import correct.org.apache.http.impl.client.DefaultHttpClient;
import correct.org.apache.http.params.HttpParams;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * The one setting that points the HTTP clients at the server stand-in: the system property
 * appmall.server ("host:port"). When it is set, every request goes there over plain HTTP with its
 * original host (as the Host header), path and query; when it is not, the URLs stand as written.
 */
public final class HostRedirect {

    public static final String PROPERTY = "appmall.server";

    private HostRedirect() {
    }

    /**
     * A client whose routes all go through the stand-in as a plain proxy, so the request keeps its
     * absolute URL and the Host header its original host.
     */
    public static DefaultHttpClient newClient(ClientConnectionManager manager, HttpParams params) {
        DefaultHttpClient client = new DefaultHttpClient(manager, params);
        String server = System.getProperty(PROPERTY);
        if (server != null) {
            HttpHost standIn = HttpHost.create(server);
            client.setRoutePlanner((target, request, context) -> new HttpRoute(target, null, standIn, false));
        }
        return client;
    }

    public static final Interceptor INTERCEPTOR = chain -> {
        Request request = chain.request();
        String server = System.getProperty(PROPERTY);
        if (server == null)
            return chain.proceed(request);
        HttpUrl url = request.url();
        HttpUrl standIn = HttpUrl.get("http://" + server + "/").newBuilder()
                .encodedPath(url.encodedPath()).encodedQuery(url.encodedQuery()).build();
        return chain.proceed(request.newBuilder().url(standIn).header("Host", url.host()).build());
    };
}
