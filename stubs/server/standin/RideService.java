package standin;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static standin.Json.obj;

/**
 * Stands in for the on-demand ride-service API (api.transit.example, lordatro/rest/egged_picku
 * EggedPickUService): for now the calls of the start, the app configuration, the text catalogue
 * and the rider's discounts.
 */
public final class RideService implements StandInServer.Service {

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
    public StandInServer.Reply handle(StandInServer.Call call) {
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
}
