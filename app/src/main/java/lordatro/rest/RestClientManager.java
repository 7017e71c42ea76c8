/*
 * Builds the Retrofit service proxies the app uses for its HTTP back ends. Each one runs on an
 * OkHttp client with 60-second connect, read and write timeouts and the shared
 * HostRedirect.INTERCEPTOR. Four getters create their service on the first call, keep it in a
 * static field and return that same instance afterwards. The time, EggedService and web
 * CreditGuardService getters build a fresh client on every call instead. The two token-aware
 * clients pass every request through an interceptor that sets JSON, API-key and optional Bearer
 * headers, then through getLocalHeaders, which appends device, OS, locale and user headers. The
 * isProdRest flag chooses logging and is read only when a client is built.
 */
package lordatro.rest;

import android.os.Build;

import classes.information.TimeApiService;

import com.obmevia.library.model.web.HostRedirect;
import com.quatenex.appmall.App;

import lordatro.rest.creditGuard.CreditGuardService;
import lordatro.rest.egged_picku.EggedPickUService;
import lordatro.rest.egged_picku.EggedPickUService2;
import lordatro.rest.googleapis.GoogleApiService;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

import utils.SharedPrefsUtils;

/**
 * Holds only static members, so the cached proxies are shared by every caller for as long as the
 * class stays loaded.
 */
public class RestClientManager {

    /**
     * Lazily filled caches: a null field means that service has not been built yet. timeApiService
     * is overwritten on every getTimeApiService call.
     */
    private static CreditGuardService creditguardService;
    private static EggedPickUService eggedPickUService;
    private static EggedPickUService2 eggedPickUService2;
    private static GoogleApiService googleApiService;
    private static TimeApiService timeApiService;

    // when false, clients log full request and response bodies
    private static boolean isProdRest = true;


    /**
     * Returns the XML-converting proxy for CreditGuardService and builds it only on the first
     * call. Later calls return the cached instance, so a later change to isProdRest does not
     * affect it.
     */
    public static CreditGuardService getCreditGuardServiceInstance() {


        if(creditguardService == null) {

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

            // Bodies are logged only outside production; in production the level is NONE, so the
            // interceptor is attached but prints nothing.
            logging.setLevel(isProdRest ? HttpLoggingInterceptor.Level.NONE : HttpLoggingInterceptor.Level.BODY);

            OkHttpClient httpClient;
            Retrofit retrofit;


            if (isProdRest) {
                 // Logging is added before HostRedirect.INTERCEPTOR, and OkHttp runs application
                 // interceptors in the order they are added, so the logger sees each request
                 // before that interceptor handles it. retryOnConnectionFailure(false) makes a
                 // connection failure reach the caller instead of OkHttp silently resending the
                 // POST.
                 httpClient = new OkHttpClient.Builder().writeTimeout(60, TimeUnit.SECONDS)
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(false)
                        .addInterceptor(logging)
                        .addInterceptor(HostRedirect.INTERCEPTOR)
                        .build();

                // createNonStrict lets the Simple XML persister skip response elements the model
                // classes do not map instead of failing, and AnnotationStrategy enables converter
                // annotations on those classes.
                retrofit = new Retrofit.Builder()
                        .baseUrl(CreditGuardService.BASE_URL)
                        .addConverterFactory(SimpleXmlConverterFactory.createNonStrict(new Persister(new AnnotationStrategy())))
                        .client(httpClient)
                        .build();
            }
            else
            {
                 httpClient = new OkHttpClient.Builder().writeTimeout(60, TimeUnit.SECONDS)
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(false)
                        .addInterceptor(logging)
                        .addInterceptor(HostRedirect.INTERCEPTOR)
                        .build();

                retrofit = new Retrofit.Builder()
                        .baseUrl(CreditGuardService.BASE_URL)
                        .addConverterFactory(SimpleXmlConverterFactory.createNonStrict(new Persister(new AnnotationStrategy())))
                        .client(httpClient)
                        .build();
            }

            // retrofit.create returns a dynamic proxy; caching it means every later caller shares
            // this client and its connection pool.
            creditguardService = retrofit.create(CreditGuardService.class);
        }
        return creditguardService;
    }


    /**
     * Builds the JSON proxy for EggedPickUService once and caches it. Every request it sends
     * carries the headers set by headerInterceptor plus those appended by getLocalHeaders.
     */
    public static EggedPickUService getEggedPickUServiceInstance() {


        if(eggedPickUService == null) {

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

            // The level is fixed at BODY, but this interceptor is attached only in the
            // non-production branch below, so production requests are not logged.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);


            Interceptor headerInterceptor = new Interceptor() {

                @Override
                public Response intercept(Chain chain) throws IOException {

                    // The token is read from SharedPrefsUtils on each request rather than once at
                    // build time. A login or logout therefore takes effect on the cached client's
                    // next call without rebuilding it.
                    Request original = chain.request();
                    String autentication = "";

                    // An empty stored token means no Authorization header is sent; only the JSON
                    // content type and the API key are set.
                    if (SharedPrefsUtils.INSTANCE.getAuthenticationToken().equals("")){

                        // Builder.header replaces any header of the same name the caller already
                        // set, so these values take precedence over per-call ones.
                        Request requestWithHeaderss = original.newBuilder()
                                .header("content-type", "application/json; charset=utf-8")
                                .header("x-api-key", App.x_api_key)
                                .method(original.method(), original.body())
                                .build();
                        // getLocalHeaders then appends the device and user headers on top of
                        // these.
                        return chain.proceed(getLocalHeaders(requestWithHeaderss));


                    }else {


                        // With a stored token of abc, this sends Authorization: Bearer abc
                        // alongside the same content type and API key.
                        Request requestWithHeaders = original.newBuilder()
                                .header("Authorization", !SharedPrefsUtils.INSTANCE.getAuthenticationToken().equals("") ? "Bearer " + SharedPrefsUtils.INSTANCE.getAuthenticationToken() : autentication)
                                .header("content-type", "application/json; charset=utf-8")
                                .header("x-api-key", App.x_api_key)
                                .method(original.method(), original.body())
                                .build();
                        return chain.proceed(getLocalHeaders(requestWithHeaders));


                    }


                }

            };


            OkHttpClient httpClient;
            Retrofit retrofit;
            // In production headerInterceptor runs without logging. Outside production it is added
            // before logging, so the logged request already shows the added headers, including the
            // Bearer token.
            if (isProdRest)
                 httpClient = new OkHttpClient.Builder().writeTimeout(60, TimeUnit.SECONDS)
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(false)
                        .addInterceptor(headerInterceptor)
                        .addInterceptor(HostRedirect.INTERCEPTOR)
                        .build();
            else {
                 httpClient = new OkHttpClient.Builder()
                        .addInterceptor(headerInterceptor).writeTimeout(60, TimeUnit.SECONDS)
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(false)
                        .addInterceptor(logging)
                        .addInterceptor(HostRedirect.INTERCEPTOR)
                        .build();
            }
            // Responses are parsed as JSON with a default Gson instance.
            if (isProdRest)
                 retrofit = new Retrofit.Builder()
                        .baseUrl("https://api.transit.example")
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(httpClient)
                        .build();
            else {
                 retrofit = new Retrofit.Builder()
                        .baseUrl("https://api.transit.example")
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(httpClient)
                        .build();
            }

            eggedPickUService = retrofit.create(EggedPickUService.class);
        }
        return eggedPickUService;
    }


    /**
     * Uses the same header, timeout and logging setup as getEggedPickUServiceInstance but exposes
     * EggedPickUService2. It builds its own OkHttpClient, so the two services do not share a
     * connection pool.
     */
    public static EggedPickUService2 getEggedPickUServiceInstanceToken() {

        if(eggedPickUService2 == null) {


            Interceptor headerInterceptor = new Interceptor() {

                @Override
                public Response intercept(Chain chain) throws IOException {

                    Request original = chain.request();
                    String autentication = "";

                    // Same rule as in the sibling getter: with no stored token, no Authorization
                    // header is sent.
                    if (SharedPrefsUtils.INSTANCE.getAuthenticationToken().equals("")){

                        Request requestWithHeaderss = original.newBuilder()
                                .header("content-type", "application/json; charset=utf-8")
                                .header("x-api-key", App.x_api_key)
                                .method(original.method(), original.body())
                                .build();
                        return chain.proceed(getLocalHeaders(requestWithHeaderss));


                    }else {


                         Request requestWithHeaders = original.newBuilder()
                                 .header("Authorization", !SharedPrefsUtils.INSTANCE.getAuthenticationToken().equals("") ? "Bearer " + SharedPrefsUtils.INSTANCE.getAuthenticationToken() : autentication)
                                 .header("content-type", "application/json; charset=utf-8")
                                 .header("x-api-key", App.x_api_key)
                                 .method(original.method(), original.body())
                                 .build();
                         return chain.proceed(getLocalHeaders(requestWithHeaders));


                    }


                }

            };

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);


            // Logging is attached only when isProdRest is false, and then after headerInterceptor,
            // so it records the final headers.
            OkHttpClient httpClient = isProdRest ? new OkHttpClient.Builder().writeTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(false)
                    .addInterceptor(headerInterceptor)
                    .addInterceptor(HostRedirect.INTERCEPTOR)
                    .build() :
                    new OkHttpClient.Builder()
                            .addInterceptor(headerInterceptor).writeTimeout(60, TimeUnit.SECONDS)
                            .connectTimeout(60, TimeUnit.SECONDS)
                            .readTimeout(60, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(false)
                            .addInterceptor(logging)
                            .addInterceptor(HostRedirect.INTERCEPTOR)
                            .build();

            Retrofit  retrofit = isProdRest ? new Retrofit.Builder()
                    .baseUrl("https://api.transit.example")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient)
                    .build() : new Retrofit.Builder()
                    .baseUrl("https://api.transit.example")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient)
                    .build();


            eggedPickUService2 = retrofit.create(EggedPickUService2.class);
        }
        return eggedPickUService2;
    }


    /**
     * Builds the Maps web-service proxy once and logs bodies only outside production. This client
     * adds no auth, API-key or device headers.
     */
    public static GoogleApiService getGoogleApiService() {

        if(googleApiService == null){

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

            logging.setLevel(isProdRest ? HttpLoggingInterceptor.Level.NONE : HttpLoggingInterceptor.Level.BODY);

            OkHttpClient httpClient;
            Retrofit retrofit;

            if (isProdRest) {
                 httpClient = new OkHttpClient.Builder().writeTimeout(60, TimeUnit.SECONDS)
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(false)
                        .addInterceptor(logging)
                        .addInterceptor(HostRedirect.INTERCEPTOR)
                        .build();

                retrofit = new Retrofit.Builder()
                        .baseUrl("https://maps.googleapis.com")
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(httpClient)
                        .build();
            }
            else
            {
                httpClient = new OkHttpClient.Builder().writeTimeout(60, TimeUnit.SECONDS)
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(false)
                        .addInterceptor(logging)
                        .addInterceptor(HostRedirect.INTERCEPTOR)
                        .build();

                retrofit = new Retrofit.Builder()
                        .baseUrl("https://maps.googleapis.com")
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(httpClient)
                        .build();
            }

            googleApiService = retrofit.create(GoogleApiService.class);
        }
        return googleApiService;
    }

    /**
     * Builds a new OkHttpClient and proxy on every call and overwrites timeApiService. Callers
     * holding an earlier reference keep their own client.
     */
    public static TimeApiService getTimeApiService(){
        Interceptor headerInterceptor = new Interceptor() {

            @Override
            public Response intercept(Chain chain) throws IOException {

                Request original = chain.request();
                // Only the JSON content type is set; getLocalHeaders is not applied, so no device
                // or user headers go to this host.
                Request requestWithHeaders = original.newBuilder()
                        .header("content-type", "application/json; charset=utf-8")
                        .method(original.method(), original.body())
                        .build();
                return chain.proceed(requestWithHeaders);
            }

        };

        OkHttpClient httpClient = new OkHttpClient.Builder().writeTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .addInterceptor(headerInterceptor)
                .addInterceptor(HostRedirect.INTERCEPTOR)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://timeapi.io")
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();


        timeApiService = retrofit.create(TimeApiService.class);

        return timeApiService;
    }




    /**
     * Builds a fresh EggedService proxy per call. The flag is passed to getClient, so the caller
     * chooses whether OkHttp may retry silently after a connection failure.
     */
    public static web.egged.EggedService getEggedService(boolean retryOnConnectionFailure) {
        return new Retrofit.Builder()
                .baseUrl(web.egged.EggedService.Companion.getBASE_URL())
                .addConverterFactory(GsonConverterFactory.create())
                .client(getClient(retryOnConnectionFailure))
                .build().create(web.egged.EggedService.class);
    }

    /**
     * Convenience form that allows OkHttp's silent retry on connection failure.
     */
    public static web.egged.EggedService getEggedServiceRetryOnConnectionEnable() {
        return getEggedService(true);
    }

    /**
     * Builds a fresh XML proxy for web.egged.CreditGuardService with retries disabled. This is a
     * separate interface from the lordatro.rest.creditGuard one cached above.
     */
    public static web.egged.CreditGuardService getCreditGuardService() {
        return new Retrofit.Builder()
                .baseUrl(web.egged.CreditGuardService.Companion.getBASE_URL())
                .addConverterFactory(SimpleXmlConverterFactory.createNonStrict(new Persister(new AnnotationStrategy())))
                .client(getClient(false))
                .build().create(web.egged.CreditGuardService.class);
    }

    /**
     * Base client for the uncached Egged and CreditGuard getters: 60-second timeouts and
     * HostRedirect.INTERCEPTOR, with no header or logging interceptors.
     */
    private static OkHttpClient getClient(boolean retryOnConnectionFailure) {
        return new OkHttpClient.Builder().writeTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(retryOnConnectionFailure)
                .addInterceptor(HostRedirect.INTERCEPTOR)
                .build();
    }

    /**
     * Returns a copy of oldReq with nine headers appended. Headers.Builder.add keeps existing
     * values, so a request that already has one of these names ends up with two values for it.
     */
    public static Request getLocalHeaders(Request oldReq)
    {
        // The GMT zone does not change the output: a Date is an instant, and the formatter uses
        // the device's default zone. Pattern Z therefore yields the local offset, for example
        // +0200 two hours ahead of UTC or -0500 five hours behind.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
        Date currentLocalTime = cal.getTime();
        SimpleDateFormat date = new SimpleDateFormat("Z",Locale.getDefault());
        String localTime = date.format(currentLocalTime);

        Headers headers_n;
        // getISO3Language gives three letters, for example eng for English. user-id is an empty
        // string when that preference was never stored, and egd-prod-mode is always the string
        // true.
        headers_n = oldReq.headers().newBuilder()
                .add("device-number",Build.MODEL)
                .add("os-number", String.valueOf(Build.VERSION.SDK_INT))
                .add("os-name", "android")
                .add("app-version", "9.1.4")
                .add("device-locale-timezone",localTime)
                .add("device-locale-language",Locale.getDefault().getISO3Language())
                .add("device-id", SharedPrefsUtils.INSTANCE.getDeviceId())
                .add("user-id", App.sharedPreferences.getString("LORDATRO_USER_ID",""))
                .add("egd-prod-mode", String.valueOf(true))
                .build();
        // headers(headers_n) replaces the whole header set; the original headers survive only
        // because headers_n was built from oldReq's own headers.
        Request.Builder req_n= oldReq.newBuilder().headers(headers_n);
        return req_n.build();
    }


}
