/*
 * Retrofit interface for the bus-service REST API, from phone login and code verification through
 * profile, travel booking, cancellation, payment, push and ID-picture calls. Retrofit builds the
 * implementation from the annotations, and each method returns a Call that the caller must execute
 * or enqueue before any request is sent. The path constants are relative to EGGED_PICKU_BASE_URL
 * and are combined at compile time. Several endpoints have overloads that differ only in an
 * explicit Authorization header, optional sort parameters or how the body is encoded.
 */
package lordatro.rest.egged_picku;

import lordatro.discounts.model.DiscountResponse;
import lordatro.model.Push;
import lordatro.model.auth.verify.VerifyResult;
import lordatro.model.book_travel.Book;
import lordatro.model.book_travel.BookTravelResponse;
import lordatro.model.book_travel.cancel.CancelTravelCostResponse;
import lordatro.model.book_travel.feedback.FeedbackResponse;
import lordatro.model.book_travel.travels_state.TravelsStateResponse;
import lordatro.model.configuration.ConfigurationResponse;
import lordatro.model.credit.Payment;
import lordatro.model.credit.PaymentResponse;
import lordatro.model.credit.data.PaymentResponseData;
import lordatro.model.credit_v2.Response;
import lordatro.model.errors.ErrorResponse;
import lordatro.model.future_travel.FutureResponse;
import lordatro.model.map.MapResponse;
import lordatro.model.new_model.login.LoginResult;
import lordatro.model.new_model.profile.UserProfileResult;
import lordatro.model.new_model.travel_card.FreeRidesResponse;
import lordatro.model.new_model.travel_card.TravelCardResponse;
import lordatro.model.new_model.travel_card.buy.BuyTravelCardRequest;
import lordatro.model.new_model.travel_card.buy.BuyTravelCardResponse;
import lordatro.model.new_model.travel_card.number_of_tickets.NumberOfTicketsResponse;
import lordatro.model.push.PushResponse;
import lordatro.model.push.text.TextResponse;
import lordatro.model.rating.RatingReq;
import lordatro.model.travel_history.TravelHistory;
import lordatro.model.user.profile.User;
import lordatro.model.user_image.UserImageResponse;
import lordatro.model_v2.travel_tiktak.TikTakTravelResponseV2;
import lordatro.model_v2.travel_tiktak.book.BookResponse;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import web.googleapimodel.GoogleApiResponse;

/**
 * Annotation values must be compile-time constants, which is why paths are declared here as String
 * fields, implicitly public static final, and joined with + in the annotations.
 */
public interface EggedPickUService {
    String EGGED_PICKU_BASE_URL = "https://api.bus-service.example";
    String AUTH_QUERY_LOGIN = "/auth/mfa/login";
    String AUTH_QUERY_VERIFY = "/auth/mfa/verify";
    String USERS_ME_PROFILE = "/users/me/profile";
    String TRAVELS_BOOK_ME = "/travels/book/me";
    String TRAVELS_ME = "/travels/me";
    String ROUTES_OPTION = "/routes/options";
    String ROUTES = "/routes/";
    String USER_DISCOUNTS = "/users/{userId}/discounts";
    String TRAVELS_PREBOOK = "/travels/prebook/";
    String TRAVELS = "/travels/";
    String TRAVEL_OPTIONS = "/travel-options/";
    String AUTH_QUERY_REFRESH = "/auth/token/refresh";
    String TRAVELS_SEARCH_ME = "/travels/search/me";
    String USERS_ME_PAYMENT_METHOD = "/payment-methods/";
    String POLYGON = "/travel-options/service-areas/polygon";
    String AUTH = "/auth/mfa/";
    String USERS = "/users/";
    String PUSH_SUBSCRIBE = "/messaging/push/subscribe-token/me";
    String SCHEDULE_PREBOOK = "/travels/prebook/scheduled/me";
    String TRAVEL_CARD = "/payment-methods/travel-cards/user/me";
    String TRAVEL_CARD_AVAILABLE = "/payment-methods/travel-cards/user/me/available";
    String TRAVELS_CANCEL = "/travels/state/me/cancel";
    String TRAVELS_CANCEL_COST = "/travels/me/cancel-cost";
    String PREBOOK_CANCEL_COST = "/travels/prebook/cancel-cost/{travelId}";
    String PREBOOK_CANCEL = "/travels/prebook/cancel/{travelId}";
    String SENIOR_CITIZEN = "/users//senior-citizen";
    String CREDIT_CARD = "/payment-methods/credit-card/user/me";
    String CREDIT_CARD_SESSION ="/payment-methods/credit-card/user/me/session";
    String FREE_RIDES ="/payment-methods/free-rides/user/me/available";
    String SENIOR_CITIZEN_CLAIM = "/users//senior-citizen/claim";
    String GET_CONFIGURATION = "/messaging/configuration/default";
    String GET_PUSH_TEXT = "/messaging/text-catalog/";
    String GET_PUSH_TEXT_HE = "/messaging/text-catalog/he";
    String USERS_ME_ID_PICTURE = "/users/me/id-picture";
    String TRAVELS_FEEDBACK = "/travels/feedback";
    String TRAVELS_ME_STATE = "/travels/me/state";

    /**
     * Sent as a form-encoded body with a single phoneNumber field.
     */
    @POST(AUTH_QUERY_LOGIN)
    @FormUrlEncoded
    Call<LoginResult> postAuthLogin(@Field("phoneNumber") String phoneNumber);

    /**
     * Sends the same phoneNumber field as postAuthLogin plus the verificationCode, and parses the
     * reply as a VerifyResult.
     */
    @POST(AUTH_QUERY_VERIFY)
    @FormUrlEncoded
    Call<VerifyResult> postAuthVerify(@Field("phoneNumber") String phoneNumber, @Field("verificationCode") String verificationCode);

    /**
     * The caller supplies the complete Authorization header value; the overload below sends only
     * the refreshToken field and adds no header of its own. Both parse the reply as a
     * VerifyResult, the same type as postAuthVerify.
     */
    @POST(AUTH_QUERY_REFRESH)
    @FormUrlEncoded
    Call<VerifyResult> postRefreshToken(@Header("Authorization") String authBearerToken, @Field("refreshToken") String refreshToken);

    @POST(AUTH_QUERY_REFRESH)
    @FormUrlEncoded
    Call<VerifyResult> postRefreshToken(@Field("refreshToken") String refreshToken);

    /**
     * Same GET as getUser() below, except that this overload sets the Authorization header from
     * its argument.
     */
    @GET(USERS_ME_PROFILE)
    Call<UserProfileResult> getUser(@Header("Authorization") String authorization);

    @GET(USERS_ME_PROFILE)
    Call<UserProfileResult> getUser();

    @POST(USERS_ME_PROFILE)
    Call<UserProfileResult> postAddUser(@Body User user);

    @PUT(USERS_ME_PROFILE)
    Call<UserProfileResult> updateUser(@Body User user);

    /**
     * bookTravelV2 posts the same Book to the same path, and the two differ only in the type the
     * response is converted into.
     */
    @POST(TRAVELS_BOOK_ME)
    Call<BookTravelResponse> bookTravel(@Body Book book);

    /**
     * TRAVEL_OPTIONS ends in a slash, so the path becomes /travel-options/{requestId}, with the
     * argument URL-encoded into that segment. deleteRouteOption targets the same path with DELETE.
     */
    @GET(TRAVEL_OPTIONS + "{requestId}")
    Call<TikTakTravelResponseV2> getRouteOptionUpdates(@Path("requestId") String requestId);

    @GET(USER_DISCOUNTS)
    Call<DiscountResponse> getUserDiscounts(@Path("userId") String userId);

    /**
     * Each map entry becomes one query parameter, in the map's iteration order.
     */
    @GET(ROUTES_OPTION)
    Call<GoogleApiResponse> getRouteList(@QueryMap HashMap<String, String> options);

    @DELETE(TRAVEL_OPTIONS + "{requestId}")
    Call<ResponseBody> deleteRouteOption(@Path("requestId") String requestId);

    /**
     * The int arguments are converted to strings for pageNumber and pageSize. In the overload
     * below, a null sortBy or sortDirection leaves that parameter out of the URL.
     */
    @GET(TRAVELS_SEARCH_ME)
    Call<TravelHistory> getTravelHistory(@Query("pageNumber") int page_number, @Query("pageSize") int page_size);

    @GET(TRAVELS_SEARCH_ME)
    Call<TravelHistory> getTravelHistory(@Query("pageNumber") int page_number, @Query("pageSize") int page_size, @Query("sortBy") String sort_by, @Query("sortDirection") String sort_direction);

    @GET(CREDIT_CARD)
    Call<PaymentResponseData> getPaymentCredit();

    @GET(CREDIT_CARD_SESSION)
    Call<Response> getCreditSession();

    @POST(CREDIT_CARD)
    Call<PaymentResponse> postAddPayment(@Body Payment payment);

    @POST(TRAVELS_BOOK_ME)
    Call<BookResponse> bookTravelV2(@Body Book book);

    /**
     * TRAVELS plus "state/me/cancel" gives the same path as TRAVELS_CANCEL, and the reply is
     * parsed as an ErrorResponse.
     */
    @PUT(TRAVELS + "state/me/cancel")
    Call<ErrorResponse> cancelTravel();

    /**
     * Builds the same path as PREBOOK_CANCEL; the raw ResponseBody is returned unconverted and
     * must be closed by whoever reads it.
     */
    @PUT(TRAVELS + "prebook/cancel/{travelId}")
    Call<ResponseBody> prebookCancelTravel(@Path("travelId") String travelId);

    @GET(POLYGON)
    Call<MapResponse> getPolygon();

    @POST(PUSH_SUBSCRIBE)
    Call<PushResponse> signToPush(@Body Push push);

    @GET(SCHEDULE_PREBOOK)
    Call<FutureResponse> getSchedulePrebook();

    @GET(TRAVEL_CARD)
    Call<TravelCardResponse> getTravelCard();

    /**
     * Same endpoint as getTravelCard(); a null sort argument omits that query parameter.
     */
    @GET(TRAVEL_CARD)
    Call<TravelCardResponse> getTravelCard(@Query("sortBy") String sort_by, @Query("sortDirection") String sort_direction);

    @GET(TRAVEL_CARD_AVAILABLE)
    Call<NumberOfTicketsResponse> getTravelCardAvailableRides();

    @GET(FREE_RIDES)
    Call<FreeRidesResponse> getFreeRides();

    @GET(TRAVELS_CANCEL_COST)
    Call<CancelTravelCostResponse> getCancelTravelCost();

    @GET(PREBOOK_CANCEL_COST)
    Call<CancelTravelCostResponse> getPrebookCancelTravelCost(@Path("travelId") String travelId);

    @GET(SENIOR_CITIZEN)
    Call<NumberOfTicketsResponse> getSeniorCitizen();

    @POST(TRAVEL_CARD)
    Call<BuyTravelCardResponse> buyTravelCard(@Body BuyTravelCardRequest buy_request);

    @POST(SENIOR_CITIZEN_CLAIM)
    Call<NumberOfTicketsResponse> setSeniorCitizenClaim();

    /**
     * Two ways to send feedback to one path: this overload sends three form fields, and the next
     * one sends a RatingReq converted by the Retrofit instance's body converter.
     */
    @POST(TRAVELS_FEEDBACK)
    @FormUrlEncoded
    Call<FeedbackResponse> feedbackTravel(@Field("travelId") String travelId, @Field("rate") int rate, @Field("comment") String comment);

    @POST(TRAVELS_FEEDBACK)
    Call<FeedbackResponse> feedbackTravel(@Body RatingReq rating);

    @GET(GET_CONFIGURATION)
    Call<ConfigurationResponse> getConfiguration();

    /**
     * GET_PUSH_TEXT_HE is GET_PUSH_TEXT with a fixed last segment, so this call always asks for
     * that one catalog.
     */
    @GET(GET_PUSH_TEXT_HE)
    Call<TextResponse> getPushText();

    /**
     * Returns the raw body for the caller to read as bytes; the body must be closed after use.
     */
    @GET(USERS_ME_ID_PICTURE)
    Call<ResponseBody> getPicture();

    @POST(USERS_ME_ID_PICTURE)
    @Multipart
    Call<UserImageResponse> postAddPicture(@Part MultipartBody.Part image,
                                           @Part("image_content_type") RequestBody imageContentType,
                                           @Header("Content-Transfer-Encoding") String content_transfer_header);

    @DELETE(USERS_ME_ID_PICTURE)
    Call<ResponseBody> deletePicture();

    @GET(TRAVELS_ME_STATE)
    Call<TravelsStateResponse> stateOfTravel();

}
