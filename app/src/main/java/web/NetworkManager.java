/*
 * Keeps one shared Retrofit instance and EggedAppApi proxy, and rebuilds them only when a
 * different base URL is asked for. Every request passes through an OkHttp interceptor that adds
 * the JSON content type and the API key, plus a Bearer Authorization header when a token is
 * stored. newRequest checks connectivity first; when the device is offline it skips the network
 * and reports failure to the callback at once.
 */
package web;

import android.content.Context;

import com.obmevia.library.model.web.HostRedirect;
import com.quatenex.appmall.App;

import lordatro.rest.RestClientManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import utils.SharedPrefsUtils;
import utils.WebUtils;

public class NetworkManager {

    private static final NetworkManager ourInstance = new NetworkManager();
    /**
     * Static and shared by all callers; getApi replaces it together with api, so one call with a
     * new base URL changes the client that every later caller receives.
     */
    private static Retrofit retrofit;
    private static EggedAppApi api;
    /**
     * Starts true and this class never assigns it, so the client built is the one without body
     * logging.
     */
    private static  boolean isProdRest=true;

    public static NetworkManager getInstance() {
        return ourInstance;
    }

    private NetworkManager() {
    }

    public EggedAppApi getApi(String baseurl) {


        // The cached proxy is reused only when the stored base URL string equals the argument
        // exactly. Retrofit normalises the URL and rejects one that does not end in "/", so a URL
        // it rewrites causes a rebuild on every call.
        if (retrofit == null ||  (retrofit != null && !retrofit.baseUrl().toString().equals(baseurl))) {

            // adds the auth and api key headers to every request
            Interceptor headerInterceptor = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();
                    Request request;

                    // An empty stored token means no Authorization header is sent; otherwise the
                    // header is "Bearer " plus the token. header() replaces any header of the same
                    // name already on the request.
                    if (SharedPrefsUtils.INSTANCE.getAuthenticationToken().equals("")) {

                        request = original.newBuilder()
                                .header("content-type", "application/json; charset=utf-8")
                                .header("x-api-key", App.x_api_key)
                                .method(original.method(),
                                        original.body())
                                .build();
                    } else {

                        request = original.newBuilder()
                                .header("Authorization", SharedPrefsUtils.INSTANCE.getAuthenticationToken().equals("") ? "" : "Bearer " + SharedPrefsUtils.INSTANCE.getAuthenticationToken())
                                .header("content-type", "application/json; charset=utf-8")
                                .header("x-api-key", App.x_api_key)
                                .method(original.method(),
                                        original.body())
                                .build();
                    }
                    // The request returned by getLocalHeaders, not the one built above, is the one
                    // passed down the chain.
                    Request req=   RestClientManager.getLocalHeaders(request);

                    Response response = chain.proceed(req);
                    return response;
                }
            };

            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient httpClient = null;

            if (isProdRest) {
                // Interceptors run in the order they are added, so the headers are already on the
                // request when HostRedirect.INTERCEPTOR sees it; connection failures are not
                // retried, and each timeout is 60 seconds.
                httpClient = new OkHttpClient.Builder()
                        .writeTimeout(60, TimeUnit.SECONDS)              //write timeout
                        .retryOnConnectionFailure(false)
                        .readTimeout(60, TimeUnit.SECONDS)               // read timeout
                        .connectTimeout(60, TimeUnit.SECONDS)            // connect timeout
                        .addInterceptor(headerInterceptor)
                        .addInterceptor(HostRedirect.INTERCEPTOR)
                        .build();
            } else {

                 httpClient = new OkHttpClient.Builder()
                        .writeTimeout(60, TimeUnit.SECONDS)              //write timeout
                        .retryOnConnectionFailure(false)
                        .readTimeout(60, TimeUnit.SECONDS)               // read timeout
                        .connectTimeout(60, TimeUnit.SECONDS)                // connect timeout
                        .addInterceptor(headerInterceptor)
                        .addInterceptor(loggingInterceptor)
                        .addInterceptor(HostRedirect.INTERCEPTOR)
                        .build();
            }


            retrofit = new Retrofit.Builder()
                    .baseUrl(baseurl)
                    .addConverterFactory(
                            GsonConverterFactory.create()).client(httpClient).build();


            api = retrofit.create(EggedAppApi.class);

        }
        return api;
    }


    /**
     * Enqueues a clone, so the same Call can be passed in again; when offline, onFailure runs at
     * once on the calling thread with a NoInternetConnectionClass and a null throwable.
     */
    public void newRequest(Call call, final Callback callback) {
        if (WebUtils.getNetworkConnectivity(App.connectivityManager)) {
            call.clone().enqueue(callback);
        } else {
            callback.onFailure(new NoInternetConnectionClass(), null);
        }
    }

    /**
     * Checks connectivity through the given context and enqueues the Call itself, so passing a
     * Call that has already been executed makes Retrofit throw IllegalStateException.
     */
    public void newRequest(Call call, final Callback callback, Context context) {
        if (WebUtils.getNetworkConnectivity(context)) {
            call.enqueue(callback);
        } else {
            callback.onFailure(new NoInternetConnectionClass(), null);
        }
    }

    /**
     * A Call whose methods do nothing and return null or false; it is handed to onFailure for
     * offline failures, so callbacks can recognise them by type.
     */
    private class NoInternetConnectionClass implements NoInternetConnectionCall {

        @Override
        public retrofit2.Response execute() throws IOException {
            return null;
        }

        @Override
        public void enqueue(Callback callback) {

        }

        @Override
        public boolean isExecuted() {
            return false;
        }

        @Override
        public void cancel() {

        }

        @Override
        public boolean isCanceled() {
            return false;
        }

        @Override
        public Call clone() {
            return null;
        }

        @Override
        public Request request() {
            return null;
        }
    }


}
