package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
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
 * Stands in for the on-demand ride-service API (api.transit.example, lordatro/rest/egged_picku
 * EggedPickUService): the calls of the start (the app configuration, the text catalogue, the
 * rider's discounts) and the rider's account: phone sign-in with an SMS code (the code is written
 * to stderr and kept for tests, no SMS is sent), JWT-shaped tokens with refresh, the profile, the
 * ID picture and the credit card, which is saved only after an approved card-gateway deal of one
 * of the rider's card sessions.
 */
public final class RideService implements StandInServer.Service {

    /** A rider, made at its first sign-in; profile, card and picture are null until sent. */
    private static final class User {
        final String id, phone;
        JsonObject profile, card;
        String picture;
        final List<String> cardSessions = new ArrayList<>();

        User(String id, String phone) {
            this.id = id;
            this.phone = phone;
        }
    }

    private record Token(User user, long expires, boolean refresh) {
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
    private int nextUserId = 1001;

    RideService(PaymentGatewayService payments) {
        this.payments = payments;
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
            new String[]{"APP_VERBOSE_MODE", "false"}));

    /** textCode, fieldCode, then the text per language. */
    private static final List<String[]> TEXTS = List.of(
            new String[]{"RIDE_BOOKED", "title", "he", "הנסיעה הוזמנה", "en", "Your ride is booked"},
            new String[]{"RIDE_ARRIVING", "title", "he", "הרכב מגיע", "en", "Your ride is arriving"},
            new String[]{"RIDE_FINISHED", "body", "he", "הנסיעה הסתיימה, תודה", "en", "Your ride has ended, thank you"});

    private record Discount(String id, String name, String type, double percent, double rate, int quantity, String start, String end) {
    }

    private static final List<Discount> DISCOUNTS = List.of(
            new Discount("d-weekend", "Weekend rides 20% off", "PERCENTAGE", 20, 0, 10, "2024-01-01T00:00:00Z", "2035-12-31T23:59:59Z"),
            new Discount("d-first", "First ride for 10 shekels", "FIXED_RATE", 0, 10, 1, "2024-01-01T00:00:00Z", "2035-12-31T23:59:59Z"),
            new Discount("d-free", "One free ride", "FREE_RIDE", 100, 0, 1, "2024-01-01T00:00:00Z", "2035-12-31T23:59:59Z"),
            new Discount("d-launch", "Launch offer", "PERCENTAGE", 50, 0, 5, "2023-01-01T00:00:00Z", "2023-12-31T23:59:59Z"));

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
                        list.add(obj("_id", t[0] + "-" + p[2], "fieldCode", t[1], "textCode", t[0], "text", t[i + 1]));
            return list.isEmpty() ? error(404, "No texts in language " + p[2]) : StandInServer.Reply.json(obj("data", list));
        }
        if (p.length == 3 && p[0].equals("users") && p[2].equals("discounts")) {
            String auth = call.header("Authorization");
            if (p[1].equals("null") || auth == null || !auth.startsWith("Bearer "))
                return error(401, "Unauthorized");
            List<Object> list = new ArrayList<>();
            int freeRides = 0;
            Instant now = Instant.now();
            for (Discount d : DISCOUNTS) {
                if (now.isBefore(Instant.parse(d.start())) || now.isAfter(Instant.parse(d.end())))
                    continue;
                if (d.type().equals("FREE_RIDE"))
                    freeRides += d.quantity();
                list.add(obj("discount", obj("v", 0, "allUsers", true,
                        "discountAvailable", obj("quantity", d.quantity(), "start", d.start(), "end", d.end()),
                        "discountId", d.id(), "discountRate", d.rate() > 0 ? obj("offPeak", d.rate(), "peak", d.rate()) : null,
                        "discountPercentage", d.percent() > 0 ? obj("offPeak", d.percent(), "peak", d.percent()) : null,
                        "isActivatedByRider", false, "name", d.name(), "paymentMethod", "CREDIT_CARD", "type", d.type()),
                        "quantityLeft", d.quantity()));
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
}
