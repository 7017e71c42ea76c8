package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.UUID;

import static standin.Json.blank;
import static standin.Json.o;
import static standin.Json.obj;
import static standin.Json.s;

/**
 * Stands in for the on-demand ride-service API (api.transit.example, the Retrofit service under
 * lordatro/rest): the calls of the start (the app configuration, the text catalogue, the
 * rider's discounts) and the rider's account: phone sign-in with an SMS code (the code is written
 * to stderr and kept for tests, no SMS is sent), JWT-shaped tokens with refresh, the profile, the
 * ID picture and the credit card, which is saved only after an approved card-gateway deal of one
 * of the rider's card sessions. The rider's rides: the history (paged, sorted, rated), the ride
 * under way (its state follows the clock) and the pre-booked ones, each cancelled at the cost its
 * rules give; travel cards bought with the saved card (declined unless payments are approved).
 * The data set (RIDER_PHONE) is a rider with all of these.
 */
public final class RideService implements StandInServer.Service {

    /** A rider, made at its first sign-in; profile, card and picture are null until sent. */
    private static final class User {
        final String id, phone;
        JsonObject profile, card;
        String picture;
        final List<String> cardSessions = new ArrayList<>();
        final List<Travel> travels = new ArrayList<>();
        final List<TravelCard> travelCards = new ArrayList<>();

        User(String id, String phone) {
            this.id = id;
            this.phone = phone;
        }
    }

    private record Token(User user, long expires, boolean refresh) {
    }

    static final String ACTIVE = "active", SCHEDULED = "scheduled", COMPLETE = "complete", CANCELED = "canceled";
    static final long MINUTE = 60_000L, DAY = 1440 * MINUTE;
    /** A pre-booked ride is cancelled free until this long before its pick-up. */
    static final int PREBOOK_FREE_CANCEL_MINUTES = 60;

    /** A ride; its state is kept once over (complete, canceled, noshow) and follows the clock while ACTIVE. */
    private static final class Travel {
        final String id, from, to, paidUsing, cardId, discountId;
        final int seats;
        final long booked, pickup, dropoff;
        String state, comment;
        double charged;
        int rate;

        Travel(String id, String from, String to, String paidUsing, String cardId, String discountId, int seats, long booked, long pickup, String state) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.paidUsing = paidUsing;
            this.cardId = cardId;
            this.discountId = discountId;
            this.seats = seats;
            this.booked = booked;
            this.pickup = pickup;
            this.dropoff = pickup + 20 * MINUTE;
            this.state = state;
        }

        double price() {
            return seats * OFF_PEAK_PRICE;
        }

        /** What the ride costs in its payment's unit: shekels, rides of a travel card, or nothing for a free ride. */
        double fare() {
            return paidUsing.equals("travelCard") ? seats : paidUsing.equals("freeRides") ? 0 : price();
        }

        String state(long now) {
            if (!state.equals(ACTIVE))
                return state;
            return now < pickup - 5 * MINUTE ? "scheduled.assigned" : now < pickup ? "scheduled.arriving" : now < pickup + MINUTE ? "scheduled.arrived"
                    : now < dropoff - 5 * MINUTE ? "riding.boarded" : now < dropoff ? "riding.approachingDropoff" : COMPLETE;
        }
    }

    private record TravelCard(String id, String purchaseCode, long bought, int price, int value) {
    }

    /** A signed-in rider's tokens, as the app stores them (SharedPrefsUtils) and its user id. */
    public record Tokens(String userId, String authenticationToken, String refreshToken) {
    }

    static final long ACCESS_SECONDS = 3600, REFRESH_SECONDS = 30L * 24 * 3600;
    private static final List<String> PROFILE_FIELDS = List.of("firstName", "lastName", "gender", "email", "livingZone",
            "isCarOwner", "isAccessibleCarRequired", "agreeToCollectAnonymousInformation", "seniorCitizenClaim");

    private final PaymentGatewayService payments;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1001, nextTravelId = 101, nextPurchase = 7001;

    RideService(PaymentGatewayService payments) {
        this.payments = payments;
        seed();
    }

    /** The data set's rider: phone number, saved card hint, pick-up and drop-off stops. */
    public static final String RIDER_PHONE = "0501234567", RIDER_CARD_HINT = "4580";
    private static final String[] STOPS = {"Central Station", "City Hall", "University Gate", "Hospital", "Old Market", "Beach Promenade"};

    /**
     * The data set's rider: 32 past rides (one a day; by credit card, a travel card or its free
     * ride; some cancelled, missed or rated), a ride under way booked 12 minutes ago, two
     * pre-booked rides (in 40 minutes and in two days) and two 10-ride travel cards.
     */
    private void seed() {
        User u = user(RIDER_PHONE);
        u.profile = obj("firstName", "Noa", "lastName", "Mizrahi", "gender", "female", "email", "noa@mail.example", "seniorCitizenClaim", "none");
        u.card = obj("hint", RIDER_CARD_HINT, "status", "active", "token", "card-token-" + RIDER_CARD_HINT);
        long now = System.currentTimeMillis();
        u.travelCards.add(new TravelCard("tc-1", "P-" + nextPurchase++, now - 40 * DAY, 120, 10));
        u.travelCards.add(new TravelCard("tc-2", "P-" + nextPurchase++, now - 10 * DAY, 120, 10));
        for (int i = 0; i < 32; i++) {
            String paid = i % 4 == 1 ? "travelCard" : i == 2 ? "freeRides" : "creditCard";
            String card = paid.equals("travelCard") ? (i < 10 ? "tc-2" : "tc-1") : paid.equals("creditCard") ? RIDER_CARD_HINT : null;
            long pickup = now - (i + 1) * DAY;
            Travel t = new Travel("tr-" + nextTravelId++, STOPS[i % STOPS.length], STOPS[(i + 2) % STOPS.length], paid, card,
                    i == 2 ? "d-free" : null, 1 + i % 3, pickup - 30 * MINUTE, pickup, i % 7 == 3 ? CANCELED : i % 11 == 5 ? "noshow" : COMPLETE);
            t.charged = t.state.equals(CANCELED) ? 0 : t.fare();
            t.rate = t.state.equals(COMPLETE) && i % 3 == 0 ? 4 : 0;
            u.travels.add(t);
        }
        u.travels.add(new Travel("tr-" + nextTravelId++, STOPS[0], STOPS[3], "creditCard", RIDER_CARD_HINT, null, 1, now - 12 * MINUTE, now + 8 * MINUTE, ACTIVE));
        u.travels.add(new Travel("tr-" + nextTravelId++, STOPS[1], STOPS[2], "creditCard", RIDER_CARD_HINT, null, 2, now - DAY, now + 40 * MINUTE, SCHEDULED));
        u.travels.add(new Travel("tr-" + nextTravelId++, STOPS[4], STOPS[5], "travelCard", "tc-2", null, 1, now - DAY, now + 2 * DAY, SCHEDULED));
    }

    private static final Map<String, List<String[]>> CONFIGURATIONS = Map.of("default", List.of(
            new String[]{"MAX_PASSENGERS_AMOUNT_PER_SEARCH", "4"},
            new String[]{"APP_MINIMUM_VERSION_WARNING_ANDROID", "0"},
            new String[]{"APP_MINIMUM_VERSION_FORCE_ANDROID", "0"},
            new String[]{"APP_CANCEL_BY_USER_FREE_DURATION", "10"},
            new String[]{"APP_SEARCH_AUTOCOMPLETE_DELAY_MS", "400"},
            new String[]{"OnDemandBookToStartRideExpiration", "5"},
            new String[]{"providerDefaultPhone", "+10000000003"},
            new String[]{"providerDefaultMail", "rides@mail.example"},
            new String[]{"CANCEL_REASON_ACTIVE_CODES", "CANCEL_REASON_WAIT,CANCEL_REASON_PLANS,CANCEL_REASON_ADDRESS"},
            new String[]{"APP_VERBOSE_MODE", "false"}));

    /**
     * fieldCode (the code the app looks a text up by, unique), textCode (its group: the rating
     * screen lists the "rideImprovement" ones), then the text per language.
     */
    private static final List<String[]> TEXTS = List.of(
            new String[]{"unknownError", "errors", "he", "אירעה שגיאה, נסו שוב", "en", "Something went wrong, please try again"},
            new String[]{"PUDefaultLocationText", "locations", "he", "נקודת האיסוף", "en", "Pick-up point"},
            new String[]{"DODefaultLocationText", "locations", "he", "נקודת ההורדה", "en", "Drop-off point"},
            new String[]{"RIDE_BOOKED", "pushMessages", "he", "הנסיעה הוזמנה", "en", "Your ride is booked"},
            new String[]{"RIDE_ARRIVING", "pushMessages", "he", "הרכב מגיע", "en", "Your ride is arriving"},
            new String[]{"RIDE_FINISHED", "pushMessages", "he", "הנסיעה הסתיימה, תודה", "en", "Your ride has ended, thank you"},
            new String[]{"APP_RIDE_RATING_POSITIVE_FEEDBACK_TITLE", "rating", "he", "תודה!", "en", "Thank you!"},
            new String[]{"APP_RIDE_RATING_POSITIVE_FEEDBACK_MESSAGE", "rating", "he", "נשמח לדירוג גם בחנות", "en", "Would you rate us in the store too?"},
            new String[]{"APP_RIDE_RATING_POSITIVE_FEEDBACK_BUTTON", "rating", "he", "לדירוג", "en", "Rate"},
            new String[]{"IMPROVEMENT_PUNCTUALITY", "rideImprovement", "he", "דיוק בזמנים", "en", "Punctuality"},
            new String[]{"IMPROVEMENT_DRIVING", "rideImprovement", "he", "נהיגה", "en", "Driving"},
            new String[]{"IMPROVEMENT_CLEANLINESS", "rideImprovement", "he", "ניקיון", "en", "Cleanliness"},
            new String[]{"IMPROVEMENT_ROUTE", "rideImprovement", "he", "מסלול", "en", "Route"},
            new String[]{"IMPROVEMENT_APP", "rideImprovement", "he", "אפליקציה", "en", "The app"},
            new String[]{"CANCEL_REASON_WAIT", "cancelReasons", "he", "ההמתנה ארוכה מדי", "en", "The wait is too long"},
            new String[]{"CANCEL_REASON_PLANS", "cancelReasons", "he", "התוכניות השתנו", "en", "My plans changed"},
            new String[]{"CANCEL_REASON_ADDRESS", "cancelReasons", "he", "הזמנתי לכתובת שגויה", "en", "I booked the wrong address"});

    /** An offer for every rider (rider null) or for one rider's phone; its quantity is per rider. */
    private record Discount(String id, String name, String type, double percent, double rate, int quantity, String start, String end, String rider) {
    }

    private static final List<Discount> DISCOUNTS = List.of(
            new Discount("d-weekend", "Weekend rides 20% off", "PERCENTAGE", 20, 0, 10, "2024-01-01T00:00:00Z", "2035-12-31T23:59:59Z", null),
            new Discount("d-first", "10 shekels off a ride", "FIXED_RATE", 0, 10, 1, "2024-01-01T00:00:00Z", "2035-12-31T23:59:59Z", null),
            new Discount("d-free", "One free ride", "FREE_RIDE", 100, 0, 1, "2024-01-01T00:00:00Z", "2035-12-31T23:59:59Z", null),
            new Discount("d-launch", "Launch offer", "PERCENTAGE", 50, 0, 5, "2023-01-01T00:00:00Z", "2023-12-31T23:59:59Z", null),
            new Discount("d-loyal", "Loyal rider 15% off", "PERCENTAGE", 15, 0, 20, "2024-01-01T00:00:00Z", "2035-12-31T23:59:59Z", RIDER_PHONE));

    static final double PEAK_PRICE = 14.5, OFF_PEAK_PRICE = 12.0;

    private final Map<String, String> changedConfiguration = new ConcurrentHashMap<>();

    /** Test API: gives a key of the default configuration another value. */
    public void setConfiguration(String key, String value) {
        changedConfiguration.put(key, value);
    }

    private static StandInServer.Reply error(int status, String message) {
        return StandInServer.Reply.json(status, obj("error", obj("code", status, "message", message)));
    }

    @Override
    public synchronized StandInServer.Reply handle(StandInServer.Call call) {
        StandInServer.Reply account = account(call);
        if (account != null)
            return account;
        StandInServer.Reply rides = rides(call);
        if (rides != null)
            return rides;
        String[] p = call.is().split("/");
        if (!call.method().equals("GET"))
            return null;
        if (p.length == 3 && p[0].equals("messaging") && p[1].equals("configuration")) {
            List<String[]> items = CONFIGURATIONS.get(p[2]);
            if (items == null)
                return error(404, "No configuration " + p[2]);
            List<Object> list = new ArrayList<>();
            items.forEach(i -> list.add(obj("key", i[0], "value",
                    p[2].equals("default") ? changedConfiguration.getOrDefault(i[0], i[1]) : i[1])));
            return StandInServer.Reply.json(obj("data", obj("configurations", list, "key", p[2])));
        }
        if (p.length == 3 && p[0].equals("messaging") && p[1].equals("text-catalog")) {
            List<Object> list = new ArrayList<>();
            for (String[] t : TEXTS)
                for (int i = 2; i < t.length; i += 2)
                    if (t[i].equals(p[2]))
                        list.add(obj("_id", t[0] + "-" + p[2], "fieldCode", t[0], "textCode", t[1], "text", t[i + 1]));
            return list.isEmpty() ? error(404, "No texts in language " + p[2]) : StandInServer.Reply.json(obj("data", list));
        }
        if (p.length == 3 && p[0].equals("users") && p[2].equals("discounts")) {
            User user = userOf(call.header("Authorization"));
            if (user == null || !user.id.equals(p[1]))
                return error(401, "Unauthorized");
            List<Object> list = new ArrayList<>();
            int freeRides = 0;
            Instant now = Instant.now();
            for (Discount d : DISCOUNTS) {
                if (now.isBefore(Instant.parse(d.start())) || now.isAfter(Instant.parse(d.end())) || d.rider() != null && !d.rider().equals(user.phone))
                    continue;
                int left = d.quantity() - (int) user.travels.stream().filter(t -> d.id().equals(t.discountId) && !t.state.equals(CANCELED)).count();
                if (d.type().equals("FREE_RIDE"))
                    freeRides += left;
                list.add(obj("discount", obj("v", 0, "allUsers", d.rider() == null,
                        "discountAvailable", obj("quantity", d.quantity(), "start", d.start(), "end", d.end()),
                        "discountId", d.id(), "discountRate", d.rate() > 0 ? obj("offPeak", d.rate(), "peak", d.rate()) : null,
                        "discountPercentage", d.percent() > 0 ? obj("offPeak", d.percent(), "peak", d.percent()) : null,
                        "isActivatedByRider", false, "name", d.name(), "paymentMethod", "CREDIT_CARD", "type", d.type()),
                        "quantityLeft", left));
            }
            return StandInServer.Reply.json(obj("data", obj("discounts", list, "numberOfFreeRides", freeRides,
                    "originalPeakTicketPrice", PEAK_PRICE, "originalOffPeakTicketPrice", OFF_PEAK_PRICE)));
        }
        return null;
    }

    /** The sign-in and the calls on the signed-in rider ("me"). */
    private StandInServer.Reply account(StandInServer.Call call) {
        String route = call.method() + " " + call.is();
        Map<String, String> form = call.method().equals("POST") && route.startsWith("POST auth/") ? call.form() : Map.of();
        switch (route) {
            case "POST auth/mfa/login": {
                String phone = form.get("phoneNumber");
                if (phone == null || !phone.matches("05\\d{8}"))
                    return error(400, "Invalid phone number");
                String code = String.format("%04d", random.nextInt(10000));
                smsCodes.put(phone, code);
                System.err.println("stand-in: SMS code for " + phone + ": " + code);
                return StandInServer.Reply.json(obj("data", obj("smsSendStatus", "sentOk")));
            }
            case "POST auth/mfa/verify": {
                String phone = form.get("phoneNumber");
                if (phone == null || smsCodes.get(phone) == null || !smsCodes.get(phone).equals(form.get("verificationCode")))
                    return error(401, "Wrong verification code");
                smsCodes.remove(phone);
                return StandInServer.Reply.json(obj("data", issue(user(phone))));
            }
            case "POST auth/token/refresh": {
                Token refresh = tokens.get(form.getOrDefault("refreshToken", ""));
                if (refresh == null || !refresh.refresh() || refresh.expires() < Instant.now().getEpochSecond())
                    return error(401, "Invalid refresh token");
                tokens.remove(form.get("refreshToken"));
                return StandInServer.Reply.json(obj("data", issue(refresh.user())));
            }
            default:
                break;
        }
        if (!call.is().startsWith("users/me/") && !call.is().startsWith("payment-methods/credit-card/user/me"))
            return null;
        User user = userOf(call.header("Authorization"));
        if (user == null)
            return error(401, "Unauthorized");
        switch (route) {
            case "GET users/me/profile":
                return user.profile == null ? error(404, "No profile for this user") : StandInServer.Reply.json(obj("data", profile(user, null)));
            case "POST users/me/profile":
            case "PUT users/me/profile": {
                boolean add = call.method().equals("POST");
                if (add != (user.profile == null))
                    return add ? error(409, "The user already has a profile") : error(404, "No profile for this user");
                JsonObject profile = add ? obj("seniorCitizenClaim", "none") : user.profile.deepCopy();
                JsonObject sent = call.json();
                for (String field : PROFILE_FIELDS)
                    if (sent.has(field) && !sent.get(field).isJsonNull())
                        profile.add(field, sent.get(field));
                if (blank(s(profile, "firstName")) || blank(s(profile, "lastName")))
                    return error(400, "firstName and lastName are required");
                user.profile = profile;
                return StandInServer.Reply.json(obj("data", profile(user, add ? issue(user) : null)));
            }
            case "GET users/me/id-picture":
                return user.picture == null ? error(404, "No ID picture") : StandInServer.Reply.text(200, user.picture);
            case "POST users/me/id-picture": {
                String image = part(call, "image");
                if (blank(image))
                    return error(400, "The image part is missing");
                user.picture = image.trim();
                return StandInServer.Reply.json(obj("data", obj("status", "uploaded")));
            }
            case "DELETE users/me/id-picture":
                if (user.picture == null)
                    return error(404, "No ID picture");
                user.picture = null;
                return StandInServer.Reply.json(obj("data", obj("status", "deleted")));
            case "GET payment-methods/credit-card/user/me":
                return user.card == null ? error(404, "No credit card") : StandInServer.Reply.json(obj("data", card(user)));
            case "GET payment-methods/credit-card/user/me/session":
                return StandInServer.Reply.json(obj("data", cardSession(user)));
            case "POST payment-methods/credit-card/user/me": {
                JsonObject payment = call.json();
                String hint = s(payment, "info", "hint");
                boolean verified = !blank(hint) && payments.deals().values().stream().anyMatch(d -> d.approved()
                        && user.cardSessions.contains(d.sessionId()) && d.cardMask().endsWith(hint));
                if (!verified || blank(s(payment, "token")))
                    return error(400, "The card was not approved by the card gateway");
                user.card = obj("hint", hint, "status", "active", "token", s(payment, "token"), "terminalId", s(payment, "terminalId"),
                        "providerName", s(payment, "providerName"), "expirationMonth", o(payment, "info").get("expirationMonth"),
                        "expirationYear", o(payment, "info").get("expirationYear"));
                return StandInServer.Reply.json(card(user));
            }
            default:
                return null;
        }
    }

    /** The signed-in rider's rides (history, the ride under way, pre-booked ones) and travel cards. */
    private StandInServer.Reply rides(StandInServer.Call call) {
        String route = call.method() + " " + call.is();
        if (!route.contains(" travels/") && !route.contains(" payment-methods/travel-cards/user/me"))
            return null;
        User user = userOf(call.header("Authorization"));
        if (user == null)
            return error(401, "Unauthorized");
        long now = System.currentTimeMillis();
        Map<String, String> query = query(call);
        boolean ascending = "asc".equals(query.get("sortDirection"));
        Travel active = user.travels.stream().filter(t -> t.state.equals(ACTIVE) && !t.state(now).equals(COMPLETE)).findFirst().orElse(null);
        String[] p = call.is().split("/");
        if (p.length == 4 && p[1].equals("prebook") && (route.startsWith("GET travels/prebook/cancel-cost/") || route.startsWith("PUT travels/prebook/cancel/"))) {
            Travel t = user.travels.stream().filter(x -> x.id.equals(p[3]) && x.state.equals(SCHEDULED)).findFirst().orElse(null);
            if (t == null)
                return error(404, "No such pre-booked ride");
            return cancel(t, now < t.pickup - PREBOOK_FREE_CANCEL_MINUTES * MINUTE, call.method().equals("PUT"));
        }
        switch (route) {
            case "GET travels/search/me": {
                int page = Integer.parseInt(query.getOrDefault("pageNumber", "0")), size = Integer.parseInt(query.getOrDefault("pageSize", "30"));
                Comparator<Travel> order = Comparator.comparingLong(t -> t.booked);
                return StandInServer.Reply.json(obj("data", user.travels.stream().filter(t -> List.of(COMPLETE, CANCELED, "noshow").contains(t.state(now)))
                        .sorted(ascending ? order : order.reversed()).skip((long) page * size).limit(size).map(t -> travel(t, now)).toList()));
            }
            case "POST travels/feedback": {
                JsonObject sent = call.json();
                Travel t = user.travels.stream().filter(x -> x.id.equals(s(sent, "travelId"))).findFirst().orElse(null);
                if (t == null)
                    return error(404, "No such ride");
                if (!t.state(now).equals(COMPLETE))
                    return error(409, "Only a finished ride is rated");
                int rate = sent.has("rate") ? sent.get("rate").getAsInt() : 0;
                if (rate < 0 || rate > 5 || rate == 0 && blank(s(sent, "comment")))
                    return error(400, "A rate of 1 to 5 or a comment is needed");
                t.rate = rate;
                t.comment = s(sent, "comment");
                return StandInServer.Reply.json(obj("data", obj("travelId", t.id, "rate", rate)));
            }
            case "GET travels/prebook/scheduled/me":
                return StandInServer.Reply.json(obj("data", user.travels.stream().filter(t -> t.state.equals(SCHEDULED))
                        .sorted(Comparator.comparingLong(t -> t.pickup)).map(t -> obj("travelId", t.id, "requestId", "rq-" + t.id, "state", t.state,
                                "userId", user.id, "numberOfSeats", t.seats, "createDate", t.booked, "serviceAreaId", "sa-1",
                                "pickupStop", obj("name", t.from, "time", t.pickup, "minOffsetTime", 0, "maxOffsetTime", 10 * MINUTE),
                                "dropoffStop", obj("name", t.to, "time", t.dropoff), "creditCardPrice", t.price(), "listPrice", t.price())).toList()));
            case "GET travels/me/state":
                return active == null ? error(404, "No ride under way") : StandInServer.Reply.json(obj("data", obj("travelId", active.id,
                        "state", obj("state", active.state(now)), "startedOn", active.booked, "updatedOn", now, "provider", "sa-1")));
            case "GET travels/me/cancel-cost":
            case "PUT travels/state/me/cancel":
                return active == null ? error(404, "No ride under way") : cancel(active,
                        now < active.booked + Integer.parseInt(configuration("APP_CANCEL_BY_USER_FREE_DURATION")) * MINUTE, call.method().equals("PUT"));
            case "GET payment-methods/travel-cards/user/me": {
                Comparator<TravelCard> order = Comparator.comparingLong(TravelCard::bought);
                return StandInServer.Reply.json(obj("data", user.travelCards.stream().sorted(ascending ? order : order.reversed()).map(c -> card(user, c)).toList()));
            }
            case "GET payment-methods/travel-cards/user/me/available":
                return StandInServer.Reply.json(obj("data", obj("numberOfTicketsAvailable", user.travelCards.stream().mapToInt(c -> available(user, c)).sum())));
            case "POST payment-methods/travel-cards/user/me": {
                JsonObject sent = call.json();
                int price = sent.has("price") ? sent.get("price").getAsInt() : 0, value = sent.has("value") ? sent.get("value").getAsInt() : 0;
                if (price <= 0 || value <= 0)
                    return error(400, "price and value are required");
                if (user.card == null)
                    return error(402, "No credit card to charge");
                if (!StandInServer.paymentsApproved())
                    return error(402, "The card was declined");
                TravelCard c = new TravelCard("tc-" + (user.travelCards.size() + 1), "P-" + nextPurchase++, now, price, value);
                user.travelCards.add(c);
                return StandInServer.Reply.json(obj("data", card(user, c)));
            }
            default:
                return null;
        }
    }

    /** The cost of cancelling a ride now (nothing while free), or, when done, the ride cancelled and charged that cost. */
    private static StandInServer.Reply cancel(Travel t, boolean free, boolean done) {
        double cost = free ? 0 : t.fare();
        if (!done)
            return StandInServer.Reply.json(obj("data", obj("amount", cost, "paymentType", t.paidUsing)));
        t.state = CANCELED;
        t.charged = cost;
        return StandInServer.Reply.json(obj("data", obj("travelId", t.id, "state", CANCELED, "amount", cost)));
    }

    /** A ride as the history lists it. */
    private static JsonObject travel(Travel t, long now) {
        return obj("travelId", t.id, "travelState", obj("state", t.state(now)), "numberOfSeats", t.seats, "createDate", t.booked, "startedOn", t.booked,
                "travelDetails", obj("origin", t.from, "destination", t.to, "pickupStop", obj("name", t.from, "time", t.pickup), "dropoffStop", obj("name", t.to, "time", t.dropoff)),
                "payedUsing", t.paidUsing, "payedUnits", t.charged, "payedPrice", t.paidUsing.equals("creditCard") ? t.charged : 0, "cardId", t.cardId,
                "feedbackRate", t.rate, "comment", t.comment);
    }

    private static int available(User user, TravelCard c) {
        return c.value() - (int) user.travels.stream().filter(t -> c.id().equals(t.cardId)).mapToDouble(t -> t.charged).sum();
    }

    private static JsonObject card(User user, TravelCard c) {
        return obj("purchaseCode", c.purchaseCode(), "price", c.price(), "cardId", c.id(), "available", available(user, c), "value", c.value(),
                "purchaseDate", LocalDate.ofInstant(Instant.ofEpochMilli(c.bought()), ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
    }

    private String configuration(String key) {
        return changedConfiguration.getOrDefault(key, CONFIGURATIONS.get("default").stream().filter(i -> i[0].equals(key)).findFirst().orElseThrow()[1]);
    }

    private static Map<String, String> query(StandInServer.Call call) {
        Map<String, String> query = new HashMap<>();
        for (String pair : call.query() == null ? new String[0] : call.query().split("&"))
            if (pair.indexOf('=') > 0)
                query.put(pair.substring(0, pair.indexOf('=')), URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), StandardCharsets.UTF_8));
        return query;
    }

    private User user(String phone) {
        return users.computeIfAbsent(phone, p -> new User("" + nextUserId++, p));
    }

    /** A new token pair for the user. */
    private JsonObject issue(User user) {
        return obj("authenticationToken", token(user, ACCESS_SECONDS, false), "refreshToken", token(user, REFRESH_SECONDS, true));
    }

    /** An unsigned JWT (the app reads only its "exp"), kept to find its user. */
    private String token(User user, long seconds, boolean refresh) {
        long expires = Instant.now().getEpochSecond() + seconds;
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String claims = StandInServer.GSON.toJson(obj("sub", user.id, "typ", refresh ? "refresh" : "access", "exp", expires, "jti", UUID.randomUUID().toString()));
        String token = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".";
        tokens.put(token, new Token(user, expires, refresh));
        return token;
    }

    private JsonObject profile(User user, JsonObject auth) {
        JsonObject data = user.profile.deepCopy();
        for (Map.Entry<String, JsonElement> e : obj("_id", user.id, "userId", user.id, "phoneNumber", user.phone, "status", "active",
                "userRole", "rider", "creditCard", user.card == null ? null : card(user), "auth", auth).entrySet())
            data.add(e.getKey(), e.getValue());
        return data;
    }

    private static JsonObject card(User user) {
        return obj("hint", s(user.card, "hint"), "status", s(user.card, "status"));
    }

    /**
     * A card-gateway session for a card check: the template is the form the gateway takes (an
     * int_in doDeal of 1 shekel with Verify), with the placeholders the app fills in.
     */
    private JsonObject cardSession(User user) {
        String session = payments.newSession();
        user.cardSessions.add(session);
        String deal = "<ashrait><request><version>" + PaymentGatewayService.VERSION + "</version><language>HEB</language>"
                + "<command>doDeal</command><doDeal><terminalNumber>" + PaymentGatewayService.TERMINAL + "</terminalNumber>"
                + "<cardNo>{{cardNumber}}</cardNo><cardExpiration>{{cardExpiration}}</cardExpiration><cvv>{{cvv}}</cvv>"
                + "<id>{{idNumber}}</id><total>100</total><transactionType>Debit</transactionType><creditType>RegularCredit</creditType>"
                + "<currency>ILS</currency><validation>Verify</validation></doDeal></request></ashrait>";
        String body = "sessionId=" + session + "&int_in=" + URLEncoder.encode(deal, StandardCharsets.UTF_8)
                .replace("%7B%7B", "{{").replace("%7D%7D", "}}");
        return obj("sessionId", session, "sessionExpiration", Instant.now().plusSeconds(BookingData.HOLD_MINUTES * 60L).toString(),
                "terminalDetails", obj("apiUrl", PaymentGatewayService.RELAY, "terminalId", PaymentGatewayService.TERMINAL, "version", PaymentGatewayService.VERSION),
                "requestTemplate", obj("method", "POST", "url", PaymentGatewayService.RELAY, "bodyTemplate", body));
    }

    /** The text of one part of a multipart/form-data body. */
    private static String part(StandInServer.Call call, String name) {
        String type = call.header("Content-Type");
        if (type == null || !type.contains("boundary="))
            return null;
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : call.body().split("--" + boundary)) {
            int start = part.indexOf("\r\n\r\n");
            if (start > 0 && part.substring(0, start).contains("name=\"" + name + "\""))
                return part.substring(start + 4).replaceAll("\r\n$", "");
        }
        return null;
    }

    private User userOf(String authorization) {
        Token token = authorization == null || !authorization.startsWith("Bearer ") ? null : tokens.get(authorization.substring(7));
        return token == null || token.refresh() || token.expires() < Instant.now().getEpochSecond() ? null : token.user();
    }

    /** Test API: the last SMS code sent to the phone and not yet used. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Test API: signs the phone's rider in (made if new) as the SMS check would. */
    public synchronized Tokens signIn(String phone) {
        User user = user(phone);
        JsonObject pair = issue(user);
        return new Tokens(user.id, s(pair, "authenticationToken"), s(pair, "refreshToken"));
    }

    /** Test API: the user id of a request's Authorization header ("Bearer ..."), or null when it signs no one in. */
    public synchronized String userId(String authorization) {
        User user = userOf(authorization);
        return user == null ? null : user.id;
    }

    /** Test API: the phone's stored profile (as the app sent it), or null. */
    public synchronized JsonObject profile(String phone) {
        User user = users.get(phone);
        return user == null || user.profile == null ? null : user.profile.deepCopy();
    }

    /** Test API: the phone's rides as the history lists them (with the state each has now), oldest booking first. */
    public synchronized List<JsonObject> travels(String phone) {
        long now = System.currentTimeMillis();
        return users.get(phone).travels.stream().sorted(Comparator.comparingLong(t -> t.booked)).map(t -> travel(t, now)).toList();
    }
}
