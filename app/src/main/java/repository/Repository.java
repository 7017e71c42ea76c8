/*
 * Keeps a single shared instance that runs route searches, loads stops and stop times for a
 * transit step, and stores recent places and reserved lines in SharedPreferences. Route searches
 * go through loadRouteList, which waits 300 ms on a Handler and then either starts a search or, if
 * one is already running, saves the request as pending. A search first calls
 * NetworkCore.postRefreshToken and clearRouteOption, then sends its call; when that call returns,
 * a pending request is started in place of posting the results. Successful searches become a list
 * of legs, each flagged by checkIfReservedPlace against the lines from getReservedLines, with a
 * TikTak entry placed first. Stop and stop-time results are delivered by changing the Step or
 * posting to LiveData, and cancelAllCalls cancels the calls this class tracks.
 */
package repository;

import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import classes.LiveDataState;
import classes.information.LastSearchObject;
import classes.routsmodel.PlaceAutoComplete;
import classes.routsmodel.PlaceLocation;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.quatenex.appmall.App;

import dialogs.DialogsManager;

import lordatro.model.auth.verify.VerifyResult;
import lordatro.rest.egged_picku.NetworkCore;
import lordatro.utils.Listener;
import lordatro.utils.TimeHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import log.AppAnalytics;
import log.AppAnalyticsEventsEnum;
import log.AppAnalyticsHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.EggedLog;
import utils.SharedPrefUtils;

import web.BaseErrorResponse;
import web.BaseNetworkResponse;
import web.BaseRouteModel;
import web.NetworkManager;
import web.NetworkResponseListener;
import web.TiktakEmpty;
import web.googleapimodel.EggedInCityRoute;
import web.googleapimodel.GoogleAPINetworkResponse;
import web.googleapimodel.GoogleApiResponse;
import web.googleapimodel.Leg;
import web.googleapimodel.Route;
import web.googleapimodel.Step;
import web.gtfsmodel.GTFSRoute;
import web.gtfsmodel.JWTCreator;
import web.gtfsmodel.StopModel;
import web.gtfsmodel.StopModelResponse;
import web.gtfsmodel.StopTimesResponse;
import web.reservedlines.ReserevedLines;
import web.reservedlines.ReservedLinesResponse;

public class Repository {


    private static final String TAG = "Repository";
    // Local objects
    private static final Repository ourInstance = new Repository();
    /**
     * Parameters of the search now running, sent to analytics in triggerSearch; replaced by
     * pendingSearchParams before a pending search starts.
     */
    private HashMap<String, String> searchParamsHashMap;
    /**
     * Created on the first loadRouteList call; the no-argument Handler constructor binds to the
     * calling thread's Looper, so that first call must come from a thread that has one.
     */
    private Handler searchHandler;

    /**
     * Call of the search that was started directly (not from the pending slot); cancelAllCalls
     * cancels it only if it has been executed.
     */
    private Call<GoogleApiResponse> getRouteListCall;
    /**
     * Most recently built search call, started or not; a pending search is launched with this
     * call, so it always matches the last request that was queued.
     */
    private Call<GoogleApiResponse> getRouteListWaitingCall;
    /**
     * Stop requests in flight; each one is removed in its own onResponse or onFailure.
     */
    private ArrayList<Call<StopModelResponse>> getRouteStopsCallsList;
    private Call<StopTimesResponse> getStopTimesCall;
    /**
     * True from the moment a search starts until its results or its error are posted; while it is
     * true, new searches are queued instead of sent.
     */
    private boolean isActiveSearch = false;
    /**
     * Set when a request arrives during an active search; the pending fields below are overwritten
     * by each newer request, so only the last one is kept.
     */
    private boolean isPendingSearchActive = false;
    private HashMap<String, String> pendingSearchParams;
    private List<ReserevedLines> pendingLines;
    private String pendingAgencyName;
    private boolean pendingIsTravelExist;
    /**
     * Request id of the TikTak options from the latest handled response; clearRouteOption sends it
     * to NetworkCore.deleteRouteOption and then sets it to null.
     */
    private String lastRequestId;


    private Repository() {
        searchParamsHashMap = new HashMap<>();
        getRouteStopsCallsList = new ArrayList<>();
    }

    public static Repository getInstance() {
        return ourInstance;
    }

    /**
     * Load list
     */

    public void loadLastPlaces(final MutableLiveData<ArrayList<PlaceAutoComplete>> lastSearchPlaces) {
        // Reads and parses on a background thread and posts with postValue, which may be called
        // off the main thread. An empty or missing stored value gives an empty list, and if
        // App.sharedPreferences is null nothing is posted.
        new Thread(() -> {
            if (App.sharedPreferences != null) {
                String placesListString = App.sharedPreferences.getString("egged.sp.key.lastplacessearch", "");
                ArrayList<PlaceAutoComplete> placeAutoComplete = !TextUtils.isEmpty(placesListString)
                        ? new Gson().fromJson(placesListString, new TypeToken<ArrayList<PlaceAutoComplete>>() {
                }.getType()) : new ArrayList<>();
                lastSearchPlaces.postValue(placeAutoComplete);

            }

        }).start();
    }

    public void saveLastSearchObject(final PlaceLocation placeLocationOrigin, final PlaceLocation placeLocationDest) {
        // The write runs on a new thread so the caller is not blocked by SharedPrefUtils.
        new Thread(() -> SharedPrefUtils.addLastSearchObject(new LastSearchObject(placeLocationOrigin, placeLocationDest, "origionDestination"))).start();

    }

    /**
     * Results are not posted to routeStops; they are written onto the step through setStops and
     * setLiveDataStops. A step with a null or empty trip id gets empty lists right away, with no
     * request.
     */
    public void loadRouteStopsList(final MutableLiveData<LiveDataState<GTFSRoute>> routeStops, final Step step) {
        if (step.getTripId() == null || step.getTripId().equals("")) {
            ArrayList<StopModel> stopsList = new ArrayList<>();
            step.setStops(stopsList);
            step.setLiveDataStops(stopsList);
            return;
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        Date d = new Date();
        d.setTime(step.getTransitDetails().getDepartureTime().getValue() * 1000L);
        String dateStr = simpleDateFormat.format(d);

        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String json = gson.toJson(step);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // A new token is built for each request and sent along with it.
        String JWT = JWTCreator.getInstance().create(App.appContext);

        // Asks the routes API for the stops of this trip between the step's start and end
        // coordinates.
        Call<StopModelResponse> getRouteStopsCall = NetworkManager.getInstance().
                getApi("https://api.qa.routes.example/routes/").getRouteStops(JWT, step.getTripId(),
                step.getStartLocation().getLat(), step.getStartLocation().getLng(), step.getEndLocation().getLat(), step.getEndLocation().getLng());

        // Tracked so cancelAllCalls can cancel it while it is in flight.
        getRouteStopsCallsList.add(getRouteStopsCall);
        NetworkManager.getInstance().newRequest(getRouteStopsCall, new Callback() {

            @Override
            public void onResponse(Call call, Response response) {
                DialogsManager.getInstance().hideProgressDialog();
                getRouteStopsCallsList.remove(getRouteStopsCall);

                // A failed status, a body of another type, or an empty list all end in the else
                // branch, so once a callback runs the step always holds a list and never keeps a
                // stale one.
                if (response.isSuccessful() && response.body() instanceof StopModelResponse && ((StopModelResponse) response.body()).size() > 0) {
                    // Remove the boarding stop
                    ArrayList<StopModel> stopModels = getRouteStops((StopModelResponse) response.body(), step);
                    // Uses the full response, boarding stop included, so the departure stop can
                    // also receive its id.
                    setDepartureAndArrivalStopsCodes((StopModelResponse) response.body(), step);

                    step.setStops(stopModels);
                    step.setLiveDataStops(stopModels);

                } else {

                    ArrayList<StopModel> stopsList = new ArrayList<>();
                    step.setStops(stopsList);
                    step.setLiveDataStops(stopsList);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                DialogsManager.getInstance().hideProgressDialog();
                // Removed from the tracked list on failure as well, so the list holds only calls
                // that are still open.
                getRouteStopsCallsList.remove(getRouteStopsCall);
                ArrayList<StopModel> stopsList = new ArrayList<>();
                step.setStops(stopsList);
                step.setLiveDataStops(stopsList);
            }

        });
    }

    /**
     * Keeps every stop whose name differs from the step's departure stop name, in response order.
     * For example, stops [A, B, C] with departure A give [B, C]; any other stop that shares A's
     * name is dropped too.
     */
    private ArrayList<StopModel> getRouteStops(List<StopModel> stopModels, Step step) {
        ArrayList<StopModel> stopTimeTables = new ArrayList<>();
        for (int i = 0; i < stopModels.size(); i++) {
            if (!step.getTransitDetails().getDepartureStop().getName().equals(stopModels.get(i).getStopName())) {
                stopTimeTables.add(stopModels.get(i));
            }
        }

        return stopTimeTables;
    }

    /**
     * Copies the stop id onto the departure and arrival stops when the names match. If several
     * stops share a name, the last one wins; if none match, the existing code is left unchanged.
     */
    private void setDepartureAndArrivalStopsCodes(StopModelResponse stopModels, Step step) {
        for (StopModel stopModel : stopModels) {
            if (step.getTransitDetails().getDepartureStop().getName().equals(stopModel.getStopName())) {
                step.getTransitDetails().getDepartureStop().setCode(stopModel.getStopId());
            }

            if (step.getTransitDetails().getArrivalStop().getName().equals(stopModel.getStopName())) {
                step.getTransitDetails().getArrivalStop().setCode(stopModel.getStopId());
            }
        }
    }


    public void loadStopTimesList(final MutableLiveData<LiveDataState<StopTimesResponse>> stopTimeResponse, final Step step, final StopModel stopModel, final MutableLiveData<Throwable> routeErrorResponse) {

        // Only a call that has already been executed is cancelled and cleared, so each new request
        // replaces the earlier one instead of running next to it.
        if (getStopTimesCall != null && getStopTimesCall.isExecuted()) {
            getStopTimesCall.cancel();
            getStopTimesCall = null;
        }
        Date d = new Date();
        d.setTime(step.getTransitDetails().getDepartureTime().getValue() * 1000L);
        String JWT = JWTCreator.getInstance().create(App.appContext);
        // Uses the stop name when the stop has no id and the id otherwise. In both cases the
        // departure time value is sent as given, without the ×1000 conversion.
        if (TextUtils.isEmpty(stopModel.getStopId())) {
            getStopTimesCall = NetworkManager.getInstance().getApi("https://api.qa.routes.example/routes/").getStopTimes(JWT, step.getTripId(), stopModel.getStopName(), step.getTransitDetails().getDepartureTime().getValue());
        } else {
            getStopTimesCall = NetworkManager.getInstance().getApi("https://api.qa.routes.example/routes/").getStopTimes(JWT, step.getTripId(), stopModel.getStopId(), step.getTransitDetails().getDepartureTime().getValue());
        }

        NetworkManager.getInstance().newRequest(getStopTimesCall, new Callback() {

            @Override
            public void onResponse(Call call, Response response) {
                DialogsManager.getInstance().hideProgressDialog();

                // A failed status or a body of another type posts nothing, not even an error, so
                // the observer keeps its previous value.
                if (response.isSuccessful()) {

                    if (response.body() instanceof StopTimesResponse) {
                        // The body is copied into a new response that carries the stop, so the
                        // observer can tell which stop these times belong to.
                        StopTimesResponse stopTimesResponse = new StopTimesResponse();
                        stopTimesResponse.setStop(stopModel);
                        stopTimesResponse.addAll((StopTimesResponse) response.body());

                        final LiveDataState<StopTimesResponse> liveDataState = new LiveDataState<>(stopTimesResponse);
                        stopTimeResponse.postValue(liveDataState);

                    }
                }

            }

            @Override
            public void onFailure(Call call, Throwable t) {
                DialogsManager.getInstance().hideProgressDialog();
                // On failure, an empty response still tied to the stop is posted so the UI for
                // that stop can update, and the throwable goes to routeErrorResponse separately.
                StopTimesResponse stopTimesResponse = new StopTimesResponse();
                stopTimesResponse.setStop(stopModel);
                final LiveDataState<StopTimesResponse> liveDataState = new LiveDataState<>(stopTimesResponse);
                stopTimeResponse.postValue(liveDataState);
                routeErrorResponse.postValue(t);
            }

        });
    }

    /**
     * Returns nothing. A non-empty line list is saved to preferences, while an empty or null list
     * is sent to onNetworkFailure with code 1000, which only logs. Callers read the result later
     * through getReservedLines.
     */
    public void fetchReservedLines() {
        String JWT = JWTCreator.getInstance().create(App.appContext);
        Call<ReservedLinesResponse> reservedLinesCall = NetworkManager.getInstance().getApi("https://api.qa.routes.example/routes/").getReservedLines(JWT);
        NetworkManager.getInstance().newRequest(reservedLinesCall, new BaseNetworkResponse<>(new NetworkResponseListener<ReservedLinesResponse>() {
            @Override
            public void onNetworkSuccessListener(Response<ReservedLinesResponse> response) {
                if (response.body().getLines() != null && response.body().getLines().size() > 0) {
                    saveReservedLinesToPreference(response.body().getLines());
                } else
                    onNetworkFailure(new BaseErrorResponse(1000));

            }

            @Override
            public void onNetworkFailure(BaseErrorResponse baseErrorResponse) {
                EggedLog.i(TAG, "fetchReservedLines: failed");
            }
        }));
    }

    /**
     * Serializes to JSON and writes on a background thread; commit writes synchronously, which is
     * acceptable because it runs off the caller's thread.
     */
    private void saveReservedLinesToPreference(final List<ReserevedLines> lines) {

        new Thread(() -> {
            if (App.sharedPreferences != null) {
                String reservedLinesAnList = new Gson().toJson(lines);
                App.sharedPreferences.edit().putString("egged.sp.reserved_lines", reservedLinesAnList).commit();
            }
        }).start();
    }

    /**
     * Returns true if any step of the leg is a transit step whose line's first agency name equals
     * masterAgency and whose short name equals the name of a reserved line. For example, steps on
     * lines "5" and "12" of that agency with reserved ["12"] give true. Null reservedLines gives
     * false; the two breaks stop at the first match.
     */
    public boolean checkIfReservedPlace(List<ReserevedLines> reservedLines, Leg leg, String masterAgency) {
        boolean hasMatch = false;
        if (reservedLines != null) {
            for (Step step : leg.getSteps()) {
                if (step.getTransitDetails() != null) {

                    // Only lines of the master agency
                    if (step.getTransitDetails().getLine() != null
                            && step.getTransitDetails().getLine().getAgencies().get(0).getName().equals(masterAgency)) {

                        for (ReserevedLines line : reservedLines) {
                            if (step.getTransitDetails().getLine().getShortName().equals(line.getName())) {
                                hasMatch = true;
                                break;
                            }
                        }
                        if (hasMatch) {
                            break;
                        }
                    }
                }
            }

        }
        return hasMatch;
    }

    /**
     * Returns null when preferences are unavailable or nothing has been saved;
     * checkIfReservedPlace treats null as "no reserved lines".
     */
    public List<ReserevedLines> getReservedLines() {
        List<ReserevedLines> lines = null;
        if (App.sharedPreferences != null) {
            String reservedLinesAnList = App.sharedPreferences.getString("egged.sp.reserved_lines", null);

            if (reservedLinesAnList != null) {
                Gson gson = new Gson();
                lines = gson.fromJson(reservedLinesAnList, new TypeToken<List<ReserevedLines>>() {
                }.getType());
            }
        }
        return lines;
    }

    /**
     * Only cancels calls: stop calls are cancelled whether or not they have started, the others
     * only once executed. The fields, the search flags, the pending request and any delayed search
     * on searchHandler are left as they are.
     */
    public void cancelAllCalls() {
        if (getRouteListCall != null && getRouteListCall.isExecuted()) {
            getRouteListCall.cancel();
        }

        if (getRouteListWaitingCall != null && getRouteListWaitingCall.isExecuted()) {
            getRouteListWaitingCall.cancel();
        }

        if (getRouteStopsCallsList != null) {
            for (Call call : getRouteStopsCallsList) {
                call.cancel();
            }
        }

        if (getStopTimesCall != null && getStopTimesCall.isExecuted()) {
            getStopTimesCall.cancel();
        }
    }


    public void loadRouteList(final MutableLiveData<LiveDataState<List<BaseRouteModel>>> routeList, final HashMap<String, String> parmasList, final MutableLiveData<BaseErrorResponse> routeErrorResponse, final List<ReserevedLines> lines, final String mastetAgencyName, final boolean localIsTravelExist) {
        if (searchHandler == null) {
            searchHandler = new Handler();
        }
        // Dropping every delayed search that has not yet run makes rapid calls collapse into one.
        // For example, calls at 0 ms and 200 ms lead to a single search for the second call at
        // about 500 ms.
        searchHandler.removeCallbacksAndMessages(null);  //  remove them all
        searchHandler.postDelayed(() -> {

            // The call is built even when it will only be queued, so getRouteListWaitingCall
            // always holds the newest request.
            Call<GoogleApiResponse> searchRouteCall = NetworkManager.getInstance().getApi("https://api.qa.routes.example/routes/").getRouteList(parmasList);
            getRouteListWaitingCall = searchRouteCall;

            // Only one search is sent at a time; the later request waits in the pending fields
            // until the running search finishes.
            if (isActiveSearch) {
                isPendingSearchActive = true;
                pendingSearchParams = parmasList;
                pendingLines = lines;
                pendingAgencyName = mastetAgencyName;
                pendingIsTravelExist = localIsTravelExist;
            } else {
                isActiveSearch = true;
                getRouteListCall = searchRouteCall;
                searchParamsHashMap = parmasList;
                triggerSearchWithRefresh(routeList, routeErrorResponse, lines, mastetAgencyName, localIsTravelExist, searchRouteCall);
            }

        }, 300L);
    }

    /**
     * The search is sent after postRefreshToken finishes, whether it succeeds or fails, so a
     * refresh failure never blocks the search. Each path first deletes the previous route option.
     */
    private void triggerSearchWithRefresh(final MutableLiveData<LiveDataState<List<BaseRouteModel>>> routeList, final MutableLiveData<BaseErrorResponse> routeErrorResponse,
                                          final List<ReserevedLines> lines, final String mastetAgencyName, final boolean localIsTravelExist, Call<GoogleApiResponse> searchRouteCall) {
        NetworkCore.postRefreshToken(new Listener<VerifyResult>() {
            @Override
            public void onSuccess(VerifyResult verifyresult) {
                clearRouteOption();
                triggerSearch(routeList, routeErrorResponse, lines, mastetAgencyName, localIsTravelExist, searchRouteCall);


            }

            @Override
            public void onFailure(final String msg) {
                clearRouteOption();
                triggerSearch(routeList, routeErrorResponse, lines, mastetAgencyName, localIsTravelExist, searchRouteCall);


            }
        });
    }

    /**
     * The id is copied into a local variable before the field is cleared, and the delete request
     * runs on that copy. The field is cleared at once, not after success, and the outcome of the
     * delete is ignored.
     */
    public void clearRouteOption() {
        if (lastRequestId != null && !lastRequestId.isEmpty()) {
            final String requestId = this.lastRequestId;
            NetworkCore.deleteRouteOption(new Listener<ResponseBody>() {
                                              @Override
                                              public void onSuccess(ResponseBody responseBody) {

                                              }

                                              @Override
                                              public void onFailure(String msg) {

                                              }
                                          }
                    , requestId);
            lastRequestId = null;


        }
    }

    private void triggerSearch(final MutableLiveData<LiveDataState<List<BaseRouteModel>>> routeList, final MutableLiveData<BaseErrorResponse> routeErrorResponse, final List<ReserevedLines> lines, final String mastetAgencyName, final boolean localIsTravelExist, Call<GoogleApiResponse> activeCall) {
        if (searchParamsHashMap != null) {
            // Logged once per request that is actually sent, using the parameters of that request.
            AppAnalytics.postEvent(AppAnalyticsEventsEnum.ROUTE_SEARCH_REQUEST, searchParamsHashMap);

        }
        NetworkManager.getInstance().newRequest(activeCall, new GoogleAPINetworkResponse(new NetworkResponseListener<GoogleApiResponse>() {
            @Override
            public void onNetworkSuccessListener(Response<GoogleApiResponse> response) {

                GoogleApiResponse googleApiResponse = response.body();
                if (response.body() != null) {
                    NetworkCore.checkIfInPolygon(response.body());
                }
                // A newer request was queued while this one was running, so this response's routes
                // are dropped. Its TikTak request id is kept, so the pending search's
                // clearRouteOption deletes that option before the pending search runs.
                // isActiveSearch stays true.
                if (isPendingSearchActive) {
                    if (googleApiResponse.getData() != null && googleApiResponse.getData().getTiktakOptions() != null
                            && googleApiResponse.getData().getTiktakOptions().getRequestId() != null
                            && !googleApiResponse.getData().getTiktakOptions().getRequestId().isEmpty())
                        lastRequestId = googleApiResponse.getData().getTiktakOptions().getRequestId();

                    searchParamsHashMap = pendingSearchParams;
                    triggerSearchWithRefresh(routeList, routeErrorResponse, pendingLines, pendingAgencyName, pendingIsTravelExist, getRouteListWaitingCall);
                    // Cleared after the pending search is started; that search's own callbacks
                    // later post its results and reset isActiveSearch.
                    isPendingSearchActive = false;
                    return;
                }

                List<BaseRouteModel> baseRouteModelList = new ArrayList<>();
                if (googleApiResponse.getData() != null && googleApiResponse.getData().getRoutes() != null) {
                    /*
                    START PROCESSING DATA
                    */
                    // Add to lines reserved place
                    for (Route route : googleApiResponse.getData().getRoutes()) {
                        // Each leg becomes one list entry and is given its route's overview
                        // polyline and bounds, so a route with two legs adds two entries that
                        // share the same polyline.
                        for (Leg leg : route.getLegs()) {
                            // Add poly line to leg
                            leg.setPolyline(route.getOverviewPolyline());
                            leg.setReservedPlace(checkIfReservedPlace(lines, leg, mastetAgencyName));
                            leg.setBounds(route.getBounds());
                            baseRouteModelList.add(leg);
                        }
                    }
                }

                // When a travel already exists, a TiktakEmpty placeholder takes the first slot.
                // The response's TikTak options are then ignored and lastRequestId is not updated.
                if (localIsTravelExist) {
                    baseRouteModelList.add(0, new TiktakEmpty());

                } else if (googleApiResponse.getData() != null && googleApiResponse.getData().getTiktakOptions() != null) {
                    EggedInCityRoute eggedInCityRoute = new EggedInCityRoute();
                    eggedInCityRoute.setTiktakOptions(googleApiResponse.getData().getTiktakOptions());
                    // Only the first travel option gets an absolute expiry, built from its
                    // expiration value through TimeHelper.addSecondsToCurrantTime.
                    if (eggedInCityRoute.getTiktakOptions().getTravelOptions().size() > 0 && eggedInCityRoute.getTiktakOptions().getTravelOptions().get(0) != null) {
                        int expiredTime = eggedInCityRoute.getTiktakOptions().getTravelOptions().get(0).getExpiration();

                        eggedInCityRoute.getTiktakOptions().getTravelOptions().get(0).setTimeToExpiration(TimeHelper.addSecondsToCurrantTime(expiredTime));
                    }
                    baseRouteModelList.add(0, eggedInCityRoute);
                    // Saved so the next search deletes this route option through clearRouteOption.
                    lastRequestId = googleApiResponse.getData().getTiktakOptions().getRequestId();
                }


                final LiveDataState<List<BaseRouteModel>> routeModelLiveDataState = new LiveDataState<>(baseRouteModelList);
                routeList.postValue(routeModelLiveDataState);
                // Cleared only after posting, so a loadRouteList whose delay ends after this point
                // starts a new search instead of being queued.
                isActiveSearch = false;

            }


            @Override
            public void onNetworkFailure(BaseErrorResponse baseErrorResponse) {
                try {
                    // Any exception from analytics is caught and ignored, so the failure handling
                    // below still runs.
                    AppAnalytics.postEvent(AppAnalyticsEventsEnum.ROUTE_SEARCH_FAIL, AppAnalyticsHelper.generateErrorMap(baseErrorResponse.getErrorResourceStatus()));
                } catch (Exception e) {


                }
                // When a request is pending, it is launched in place of reporting this error; the
                // error is never posted and isActiveSearch stays true.
                if (isPendingSearchActive) {
                    searchParamsHashMap = pendingSearchParams;
                    triggerSearchWithRefresh(routeList, routeErrorResponse, pendingLines, pendingAgencyName, pendingIsTravelExist, getRouteListWaitingCall);
                    isPendingSearchActive = false;
                } else {
                    routeErrorResponse.postValue(baseErrorResponse);
                    isActiveSearch = false;
                }
            }


        }));
    }
}
