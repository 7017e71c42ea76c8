package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import standin.BookingData.Kind;
import standin.BookingData.Line;
import standin.BookingData.Run;
import standin.BookingData.Station;
import standin.BookingData.TripType;

import static standin.Json.blank;
import static standin.Json.list;
import static standin.Json.o;
import static standin.Json.obj;
import static standin.Json.s;

/**
 * Stands in for the reserved-seat booking and reservation services (booking.transit.example
 * Booking.Client, reservations.example Client, reservations.busco.example Busco.MKSM.Client): trip
 * types, stations, dates and trips, passenger kinds and prices, seats held per order, orders saved,
 * read back, changed and cancelled, and the confirmation copies sent. Web requests web/*.java.
 */
public final class BookingService implements StandInServer.Service {

    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final String ACTIVE = "1", CANCELLED = "3";

    /** Seats held for a new order (before it is saved) or for a change of a saved order. */
    private record Hold(String orderId, JsonObject order, LocalDateTime expires) {
    }

    /** A confirmation or cancellation copy sent by SMS or e-mail. */
    public record Message(String orderId, String channel, String to, String text) {
    }

    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, Hold> holds = new HashMap<>();
    private final Map<String, Hold> changes = new HashMap<>();
    private final List<Message> outbox = new ArrayList<>();
    private int nextOrderId = 700001;

    @Override
    public synchronized StandInServer.Reply handle(StandInServer.Call call) {
        String route = call.is();
        if (route.equals("utils/getparameters"))
            return StandInServer.Reply.json(parameters());
        if (!route.contains("/") || call.method().equals("GET"))
            return null;
        JsonObject body = call.json();
        if (blank(s(body, "SourceId")))
            return bad("SourceId is required");
        JsonElement req = body.get("RequestObject");
        switch (route) {
            case "trip/gettriptyps": return ok(tripTypes());
            case "trip/gettriptypesdirection": return ok(directions());
            case "station/getstartstationtotriptype": return ok(startStations(req != null && req.isJsonPrimitive() ? req.getAsString() : null));
            case "station/getendstations": return endStations(req);
            case "station/getalternativestartstations": return alternatives(req, true);
            case "station/getalternativeendstations": return alternatives(req, false);
            case "trip/getdateshavetrips": return datesHaveTrips(req);
            case "trip/gettrips": return trips(req);
            case "passenger/getpassengertypewithprice": return passengerTypes(req);
            case "passenger/checkpassenger": return ok(checkPassenger(req));
            case "trip/setseats": return ok(setSeats(req));
            case "order/checkorder": return ok(checkOrder(req));
            case "order/saveorder": return ok(saveOrder(req == null || !req.isJsonObject() ? new JsonObject() : req.getAsJsonObject(), false));
            case "order/orderconfirmation": return ok(sendCopy(req, false));
            case "order/ordercancelation": return ok(sendCopy(req, true));
            case "order/getorderdetailswithcustomer": return ok(orderDetails(req));
            case "order/updatedate": return ok(updateDate(req));
            case "order/checkcancancel": return ok(cancel(req, false));
            case "order/cancelorder": return ok(cancel(req, true));
            case "order/deleteordertemp": return ok(deleteTemp(req));
            default: return null;
        }
    }

    // ---- test API ----

    /** Saved orders (active and cancelled), as stored. */
    public synchronized List<JsonObject> orders() {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject order : orders.values())
            copy.add(order.deepCopy());
        return copy;
    }

    public synchronized JsonObject order(String orderId) {
        JsonObject order = orders.get(orderId);
        return order == null ? null : order.deepCopy();
    }

    /** Ids of the new orders whose seats are held and not yet saved, released or expired. */
    public synchronized Set<String> heldOrders() {
        holds.values().removeIf(h -> h.expires().isBefore(LocalDateTime.now()));
        return new HashSet<>(holds.keySet());
    }

    public synchronized List<Message> messages() {
        return new ArrayList<>(outbox);
    }

    // ---- catalogue ----

    private static JsonArray parameters() {
        JsonArray a = new JsonArray();
        for (String[] p : BookingData.PARAMETERS)
            a.add(obj("paramId", p[0], "paramValue", p[1]));
        return a;
    }

    private static JsonObject tripType(TripType t) {
        return obj("tripTypeId", t.id(), "tripTypeDesc", t.desc(), "printFromWeb", "true",
                "limitDaysFutureOrder", "" + BookingData.DAYS_AHEAD, "timeBetweenTravels", "0", "notPrintSeats", "false",
                "notPrintBusNum", "false", "printReturnTrip", "" + t.returnAllowed());
    }

    private static JsonArray tripTypes() {
        JsonArray a = new JsonArray();
        BookingData.TRIP_TYPES.forEach(t -> a.add(tripType(t)));
        return a;
    }

    private static JsonObject direction(String tripTypeId, boolean withReturn) {
        return obj("tripTypeId", tripTypeId, "directionId", withReturn ? "2" : "1", "directionDesc", withReturn ? "Return" : "One way");
    }

    private static JsonArray directions() {
        JsonArray a = new JsonArray();
        for (TripType t : BookingData.TRIP_TYPES) {
            a.add(direction(t.id(), false));
            if (t.returnAllowed())
                a.add(direction(t.id(), true));
        }
        return a;
    }

    static JsonObject siteSymbol(Station s) {
        return obj("siteSymbol", s.siteSymbol(), "siteSymbolDesc", s.desc(), "EilatomatExists", "" + s.ticketMachine());
    }

    private static JsonObject station(Station s) {
        return obj("siteSymbol", s.siteSymbol(), "stationDesc", s.desc());
    }

    private static JsonArray siteSymbols(Set<String> symbols) {
        JsonArray a = new JsonArray();
        for (Station s : BookingData.STATIONS)
            if (symbols.contains(s.siteSymbol()))
                a.add(siteSymbol(s));
        return a;
    }

    /** Stations where a line of the trip type can be boarded. */
    private static JsonArray startStations(String tripTypeId) {
        Set<String> symbols = new HashSet<>();
        for (Line l : BookingData.LINES)
            if (l.tripTypeId().equals(tripTypeId))
                for (int i = 0; i < l.stops().size() - 1; i++)
                    symbols.add(l.stops().get(i).siteSymbol());
        return siteSymbols(symbols);
    }

    /** Stations some line reaches after the given one. */
    private StandInServer.Reply endStations(JsonElement req) {
        String from = s(req, "siteSymbol");
        if (blank(from) || blank(s(req, "directionId")))
            return bad("siteSymbol and directionId are required");
        Set<String> symbols = new HashSet<>();
        for (Line l : BookingData.LINES) {
            int i = l.indexOf(from);
            if (i >= 0)
                for (int j = i + 1; j < l.stops().size(); j++)
                    symbols.add(l.stops().get(j).siteSymbol());
        }
        return ok(siteSymbols(symbols));
    }

    /**
     * Other stations for the return leg: boarding in the city of the outbound destination with a
     * line to siteSymbolSearch, or alighting in the city of the outbound origin reached from it.
     */
    private StandInServer.Reply alternatives(JsonElement req, boolean boarding) {
        Station start = BookingData.station(s(req, "siteSymbolStart"));
        Station end = BookingData.station(s(req, "siteSymbolEnd"));
        String search = s(req, "siteSymbolSearch");
        if (start == null || end == null || BookingData.station(search) == null || date(s(req, "TripDt")) == null)
            return bad("siteSymbolStart, siteSymbolEnd, siteSymbolSearch and TripDt are required");
        String city = boarding ? end.city() : start.city();
        Set<String> symbols = new HashSet<>();
        for (Station s : BookingData.STATIONS)
            if (s.city().equals(city))
                for (Line l : BookingData.LINES)
                    if (boarding ? l.serves(s.siteSymbol(), search) : l.serves(search, s.siteSymbol()))
                        symbols.add(s.siteSymbol());
        return ok(siteSymbols(symbols));
    }

    // ---- dates, trips, prices ----

    static LocalDate date(String s) {
        if (blank(s))
            return null;
        s = s.trim();
        try {
            if (s.matches("\\d{4}-\\d{2}-\\d{2}.*"))
                return LocalDate.parse(s.substring(0, 10));
            if (s.matches("\\d{1,2}/\\d{1,2}/\\d{4}.*"))
                return LocalDate.parse(s.split(" ")[0], DateTimeFormatter.ofPattern("d/M/yyyy"));
        } catch (DateTimeParseException e) {
            return null;
        }
        return null;
    }

    static LocalTime time(String s) {
        if (blank(s))
            return null;
        String t = s.contains("T") ? s.substring(s.indexOf('T') + 1) : s.trim();
        try {
            return LocalTime.parse(t.length() >= 5 ? t.substring(0, 5) : t, DateTimeFormatter.ofPattern("H:mm"));
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static boolean onSale(Run run, String boarding) {
        LocalDateTime now = LocalDateTime.now();
        return run.at(boarding).isAfter(now.plusMinutes(BookingData.SALES_CLOSE_MINUTES))
                && !run.date().isAfter(now.toLocalDate().plusDays(BookingData.DAYS_AHEAD));
    }

    /** Seat numbers of a run taken by saved orders and by unexpired holds. */
    private Set<Integer> taken(String tripId) {
        LocalDateTime now = LocalDateTime.now();
        holds.values().removeIf(h -> h.expires().isBefore(now));
        changes.values().removeIf(h -> h.expires().isBefore(now));
        Set<Integer> seats = new HashSet<>();
        List<JsonObject> owners = new ArrayList<>();
        for (JsonObject order : orders.values())
            if (ACTIVE.equals(s(order, "orderStatus", "orderStatus")))
                owners.add(order);
        holds.values().forEach(h -> owners.add(h.order()));
        changes.values().forEach(h -> owners.add(h.order()));
        for (JsonObject order : owners)
            for (JsonObject p : list(order, "passengerDetails"))
                for (JsonObject leg : list(p, "tripDetails"))
                    if (tripId.equals(s(leg, "trip", "tripId")) && !blank(s(leg, "seatNumber")))
                        seats.add(Integer.parseInt(s(leg, "seatNumber")));
        return seats;
    }

    private int free(Run run) {
        return run.line().seats() - taken(run.tripId()).size();
    }

    private static JsonObject trip(Run run, boolean full) {
        Line l = run.line();
        Station first = BookingData.station(l.stops().get(0).siteSymbol());
        Station last = BookingData.station(l.stops().get(l.stops().size() - 1).siteSymbol());
        TripType type = BookingData.tripType(l.tripTypeId());
        return obj("tripDate", run.date().atStartOfDay().format(DT),
                "tripDay", run.date().getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH),
                "tripHour", run.time().toString(), "tripExit", run.departure().format(DT), "busNum", "",
                "tripId", run.tripId(), "portNum", "", "makat", l.makat(), "variation", l.variation(),
                "tripStatus", obj("tripStatus", full ? "2" : "1", "tripStatusDesc", full ? "Full" : "Open for booking"),
                "startPoint", siteSymbol(first), "endPoint", siteSymbol(last),
                "busType", l.seats() > 10 ? "Coach" : "Midibus", "lineNumber", l.number(), "colorId", l.color(),
                "tripDescription", first.city() + " - " + last.city(), "freeReturn", "" + type.freeReturn(),
                "blockMinute", "" + BookingData.HOLD_MINUTES, "addTimeForOrder", "" + BookingData.SALES_CLOSE_MINUTES,
                "NextDay", run.departure().toLocalDate().isBefore(run.at(l.stops().get(l.stops().size() - 1).siteSymbol()).toLocalDate()) ? "1" : "0");
    }

    private JsonObject trips(Run run, Station from, Station to) {
        Line l = run.line();
        JsonArray stations = new JsonArray();
        for (int i = l.indexOf(from.siteSymbol()); i <= l.indexOf(to.siteSymbol()); i++)
            stations.add(station(BookingData.station(l.stops().get(i).siteSymbol())));
        // the trip as searched: boarding at from and alighting at to
        JsonObject details = trip(run, free(run) <= 0);
        details.add("startPoint", siteSymbol(from));
        details.add("endPoint", siteSymbol(to));
        return obj("afterMidNight", run.at(from.siteSymbol()).toLocalDate().isAfter(run.date()),
                "arrivalTime", run.at(to.siteSymbol()).format(DT), "endStation", siteSymbol(to),
                "hourAscend", run.at(from.siteSymbol()).format(DT), "startStation", siteSymbol(from),
                "tripDetails", details, "tripStation", stations);
    }

    /** Boarding and alighting stops of a line between the two stations, or between stations of their cities. */
    private static String[] stops(Line l, Station from, Station to) {
        if (l.serves(from.siteSymbol(), to.siteSymbol()))
            return new String[]{from.siteSymbol(), to.siteSymbol()};
        for (int i = 0; i < l.stops().size(); i++)
            for (int j = i + 1; j < l.stops().size(); j++) {
                Station a = BookingData.station(l.stops().get(i).siteSymbol()), b = BookingData.station(l.stops().get(j).siteSymbol());
                if (a.city().equals(from.city()) && b.city().equals(to.city()))
                    return new String[]{a.siteSymbol(), b.siteSymbol()};
            }
        return null;
    }

    private StandInServer.Reply datesHaveTrips(JsonElement req) {
        String tripType = s(req, "tripType");
        Station from = BookingData.station(s(req, "startStation")), to = BookingData.station(s(req, "endStation"));
        String count = s(req, "countPass");
        if (blank(tripType) || from == null || to == null || count == null || !count.matches("\\d+"))
            return bad("tripType, startStation, endStation and countPass are required");
        int needed = Math.max(1, Integer.parseInt(count));
        List<String> withSeats = new ArrayList<>(), noSeats = new ArrayList<>(), inCluster = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (LocalDate d = today; !d.isAfter(today.plusDays(BookingData.DAYS_AHEAD)); d = d.plusDays(1)) {
            boolean direct = false, seats = false, cluster = false;
            for (Line l : BookingData.LINES) {
                if (!l.tripTypeId().equals(tripType))
                    continue;
                String[] stops = stops(l, from, to);
                if (stops == null)
                    continue;
                for (LocalTime t : l.times(d)) {
                    Run run = new Run(l, d, t);
                    if (!onSale(run, stops[0]))
                        continue;
                    if (stops[0].equals(from.siteSymbol()) && stops[1].equals(to.siteSymbol())) {
                        direct = true;
                        seats |= free(run) >= needed;
                    } else
                        cluster = true;
                }
            }
            String day = "'" + d + "'";
            if (seats)
                withSeats.add(day);
            else if (direct)
                noSeats.add(day);
            else if (cluster)
                inCluster.add(day);
        }
        return ok(obj("tripsFromStartPoint", String.join(",", withSeats), "tripsNoSeat", String.join(",", noSeats),
                "tripsInEshkol", String.join(",", inCluster)));
    }

    private StandInServer.Reply trips(JsonElement req) {
        String tripType = s(req, "tripType");
        Station from = BookingData.station(s(req, "startStation")), to = BookingData.station(s(req, "endStation"));
        LocalDate forward = date(s(req, "tripDateforward"));
        LocalDate day = blank(s(req, "tripDateBack")) ? forward : date(s(req, "tripDateBack"));
        if (blank(tripType) || from == null || to == null || forward == null || day == null)
            return bad("tripType, startStation, endStation and tripDateforward are required");
        String passNum = s(req, "passNum");
        int needed = passNum != null && passNum.matches("\\d+") ? Math.max(1, Integer.parseInt(passNum)) : 1;
        // a return leg on the outbound day leaves after the outbound trip
        LocalTime after = null;
        if ("3".equals(s(req, "ticketType")) && day.equals(forward))
            after = "1".equals(s(req, "forwardNextDay")) ? LocalTime.MAX : time(s(req, "timeFrom"));
        List<JsonObject> found = new ArrayList<>();
        List<LocalDateTime> order = new ArrayList<>();
        for (Line l : BookingData.LINES) {
            String[] stops = l.tripTypeId().equals(tripType) ? stops(l, from, to) : null;
            if (stops == null)
                continue;
            for (LocalTime t : l.times(day)) {
                Run run = new Run(l, day, t);
                LocalDateTime boarding = run.at(stops[0]);
                if (!onSale(run, stops[0]) || free(run) < needed || after != null && !boarding.toLocalTime().isAfter(after))
                    continue;
                int at = 0;
                while (at < order.size() && !order.get(at).isAfter(boarding))
                    at++;
                order.add(at, boarding);
                found.add(at, trips(run, BookingData.station(stops[0]), BookingData.station(stops[1])));
            }
        }
        return ok(Json.arr(found));
    }

    private static JsonObject kind(Kind k, int price, boolean withReturn) {
        return obj("checkCode", 0, "passType", k.passType(), "passDescription", k.desc(), "MustPay", "" + k.mustPay(),
                "PaymentVoucher", "" + k.mustReff(), "MustCreditNoPayments", "false", "MustReff", "" + k.mustReff(),
                "LimitPassenger", k.limit(), "LimitPassengerRavKav", "", "isRemark", "" + !k.remark().isEmpty(),
                "checkReff", "" + k.mustReff(), "remark", k.remark(), "PassRemark", k.remark(),
                "remarkRavKav", k.ravKav() ? "Rav-Kav units are charged from the card" : "", "linkRemark", "",
                "ravKavActive", "" + k.ravKav(), "priceCode", k.priceCode() + (withReturn ? "2" : "1"),
                "price", "" + price, "valueUnits", k.ravKav() ? "" + price : "0", "checkBlackList", "true",
                "VoucherExplanation", k.voucherExplanation());
    }

    /** The fare line first (the app drops it), then each passenger kind with its price. */
    private StandInServer.Reply passengerTypes(JsonElement req) {
        String tripType = s(req, "tripType"), direction = s(req, "direction");
        String from = s(req, "siteSymbolStart"), to = s(req, "siteSymbolEnd");
        if (blank(tripType) || blank(from) || blank(to) || date(s(req, "travelDate")) == null || !"1".equals(direction) && !"2".equals(direction))
            return bad("tripType, travelDate, direction, siteSymbolStart and siteSymbolEnd are required");
        Integer fare = BookingData.fare(tripType, from, to);
        JsonArray a = new JsonArray();
        if (fare == null)
            return ok(a);
        boolean withReturn = direction.equals("2");
        JsonObject header = kind(BookingData.KINDS.get(0), BookingData.price(fare, BookingData.KINDS.get(0), withReturn), withReturn);
        header.addProperty("passType", "0");
        header.addProperty("passDescription", "Full fare");
        header.addProperty("priceCode", "0");
        a.add(header);
        for (Kind k : BookingData.KINDS)
            a.add(kind(k, BookingData.price(fare, k, withReturn), withReturn));
        return ok(a);
    }

    // ---- passengers, seats and orders ----

    private static JsonObject validation(String error) {
        return obj("valid", error == null ? "true" : "false", "errDescription", error == null ? "" : error);
    }

    private Run run(JsonObject leg) {
        JsonObject trip = o(leg, "trip");
        LocalDate d = date(s(trip, "tripDate"));
        LocalTime t = time(s(trip, "tripHour"));
        return d == null || t == null ? null : BookingData.run(s(trip, "makat"), d, t);
    }

    /** Vouchers of active saved orders. */
    private Set<String> usedVouchers() {
        Set<String> used = new HashSet<>();
        for (JsonObject order : orders.values())
            if (ACTIVE.equals(s(order, "orderStatus", "orderStatus")))
                for (JsonObject p : list(order, "passengerDetails"))
                    if ("true".equals(s(p, "passType", "MustReff")))
                        used.add(s(p, "voucher"));
        return used;
    }

    /** The first problem with the passengers' kinds and vouchers, or null. */
    private String checkKinds(List<JsonObject> passengers) {
        if (passengers.isEmpty())
            return "Choose at least one passenger";
        if (passengers.size() > BookingData.MAX_PASSENGERS)
            return "Up to " + BookingData.MAX_PASSENGERS + " passengers can travel on one order";
        Map<String, Integer> perKind = new HashMap<>();
        Set<String> vouchers = new HashSet<>(), used = usedVouchers();
        for (JsonObject p : passengers) {
            Kind k = BookingData.kind(s(p, "passType", "passType"));
            if (k == null)
                return "Unknown passenger type";
            int n = perKind.merge(k.passType(), 1, Integer::sum);
            if (!k.limit().isEmpty() && n > Integer.parseInt(k.limit()))
                return "Up to " + k.limit() + " passengers of type " + k.desc() + " on one order";
            String voucher = s(p, "voucher");
            if (k.mustReff()) {
                if (voucher == null || !voucher.matches("\\d{7}"))
                    return "The travel warrant number must have 7 digits";
                if (used.contains(voucher) || !vouchers.add(voucher))
                    return "Travel warrant " + voucher + " was already used";
            }
        }
        return null;
    }

    private JsonObject checkPassenger(JsonElement req) {
        List<JsonObject> passengers = list(req, "pass");
        String count = s(req, "countPass");
        if (count == null || !count.equals("" + passengers.size()))
            return validation("The number of passengers does not match");
        String error = checkKinds(passengers);
        if (error != null)
            return validation(error);
        Map<String, Integer> needed = new HashMap<>();
        Map<String, Run> runs = new HashMap<>();
        for (JsonObject p : passengers)
            for (JsonObject leg : list(p, "tripDetails")) {
                Run run = run(leg);
                String from = s(leg, "siteSymbolStart", "siteSymbol");
                if (run == null || from == null || run.line().indexOf(from) < 0 || !onSale(run, from))
                    return validation("The chosen trip is no longer available");
                runs.put(run.tripId(), run);
                needed.merge(run.tripId(), 1, Integer::sum);
            }
        for (Map.Entry<String, Integer> e : needed.entrySet())
            if (free(runs.get(e.getKey())) < e.getValue())
                return validation("Not enough free seats on the trip at " + runs.get(e.getKey()).time());
        return validation(null);
    }

    private static Station actual(JsonObject leg, String end) {
        Station s = BookingData.station(s(leg, "siteSymbol" + end + "Alternative", "siteSymbol"));
        return s != null ? s : BookingData.station(s(leg, "siteSymbol" + end, "siteSymbol"));
    }

    private static JsonObject leg(Run run, Station from, Station to, String ticketType, String priceCode, int price, int seat) {
        return obj("ticketType", obj("ticketType", ticketType,
                        "ticketTypeDesc", ticketType.equals("1") ? "One way" : ticketType.equals("2") ? "Outbound with return" : "Return"),
                "trip", trip(run, false), "siteSymbolStart", siteSymbol(from), "siteSymbolEnd", siteSymbol(to),
                "siteSymbolStartAlternative", siteSymbol(from), "siteSymbolEndAlternative", siteSymbol(to),
                "stationStart", station(from), "stationEnd", station(to),
                "payment", obj("priceCode", priceCode, "price", "" + price, "fine", "0", "priceAfterFine", "" + price, "creditStatus", ""),
                "hourAscend", run.at(from.siteSymbol()).format(DT), "arrivalTime", run.at(to.siteSymbol()).format(DT),
                "seatNumber", "" + seat, "updateWebDepot", "", "printDt", "", "tripDt", run.date().atStartOfDay().format(DT),
                "ticketPrintDate", "", "ticketReteriveType", "", "printerAddress", "", "participation", "", "change", "0");
    }

    /** Takes the lowest free seat of a run, counting those already given in this request. */
    private int seat(Run run, Map<String, Set<Integer>> given) {
        Set<Integer> busy = given.computeIfAbsent(run.tripId(), id -> new HashSet<>(taken(id)));
        int seat = 1;
        while (busy.contains(seat))
            seat++;
        busy.add(seat);
        return seat <= run.line().seats() ? seat : -1;
    }

    private static JsonObject seatsReply(JsonObject order, String status) {
        return obj("order", order, "status", status);
    }

    /** Holds seats for a new order, or for new trips of a saved order (its orderId given). */
    private JsonObject setSeats(JsonElement req) {
        String orderId = s(req, "orderId");
        List<JsonObject> passengers = list(req, "passengerDetails");
        JsonObject saved = orderId == null ? null : orders.get(orderId);
        if (orderId != null && (saved == null || !ACTIVE.equals(s(saved, "orderStatus", "orderStatus"))))
            return seatsReply(null, "2");
        if (saved == null ? checkKinds(passengers) != null : passengers.size() != list(saved, "passengerDetails").size())
            return seatsReply(null, "2");
        if (saved != null)
            changes.remove(orderId);
        Map<String, Set<Integer>> given = new HashMap<>();
        JsonArray details = new JsonArray();
        String tripTypeId = null;
        boolean withReturn = false;
        for (int i = 0; i < passengers.size(); i++) {
            JsonObject p = passengers.get(i);
            List<JsonObject> legs = list(p, "tripDetails");
            withReturn = legs.size() > 1;
            Kind k = BookingData.kind(s(p, "passType", "passType"));
            if (k == null)
                return seatsReply(null, "2");
            List<JsonObject> savedLegs = saved == null ? null : list(list(saved, "passengerDetails").get(i), "tripDetails");
            JsonArray newLegs = new JsonArray();
            Integer fare = null;
            for (int j = 0; j < legs.size(); j++) {
                JsonObject leg = legs.get(j);
                Run run = run(leg);
                Station from = actual(leg, "Start"), to = actual(leg, "End");
                String[] stops = run == null || from == null || to == null ? null : stops(run.line(), from, to);
                if (stops == null)
                    return seatsReply(null, "2");
                from = BookingData.station(stops[0]);
                to = BookingData.station(stops[1]);
                JsonObject old = savedLegs != null && j < savedLegs.size() ? savedLegs.get(j) : null;
                if (old != null && run.tripId().equals(s(old, "trip", "tripId"))) {
                    newLegs.add(old.deepCopy());
                    continue;
                }
                if (!onSale(run, from.siteSymbol()))
                    return seatsReply(null, "1");
                int seat = seat(run, given);
                if (seat < 0)
                    return seatsReply(null, "1");
                tripTypeId = run.line().tripTypeId();
                if (j == 0)
                    fare = BookingData.fare(tripTypeId, from.siteSymbol(), to.siteSymbol());
                String priceCode = k.priceCode() + (legs.size() > 1 ? "2" : "1");
                int price = j == 0 && fare != null ? BookingData.price(fare, k, legs.size() > 1) : 0;
                JsonObject built = leg(run, from, to, j == 0 ? (legs.size() > 1 ? "2" : "1") : "3", priceCode,
                        old != null ? Integer.parseInt(s(old, "payment", "price")) : price, seat);
                if (old != null)
                    built.addProperty("change", "1");
                newLegs.add(built);
            }
            if (saved != null) {
                JsonObject copy = list(saved, "passengerDetails").get(i).deepCopy();
                copy.add("tripDetails", newLegs);
                details.add(copy);
            } else
                details.add(obj("passengerId", s(p, "passengerId"), "voucher", s(p, "voucher"),
                        "passType", kind(k, fare == null ? 0 : BookingData.price(fare, k, withReturn), withReturn),
                        "direction", direction(tripTypeId, withReturn), "tripDetails", newLegs));
        }
        LocalDateTime expires = LocalDateTime.now().plusMinutes(BookingData.HOLD_MINUTES);
        if (saved != null) {
            JsonObject changed = saved.deepCopy();
            changed.add("passengerDetails", details);
            changes.put(orderId, new Hold(orderId, changed, expires));
            return seatsReply(changed, "0");
        }
        String id = "" + nextOrderId++;
        JsonObject order = obj("orderId", id, "orderSeq", "1", "InsertOrderDt", LocalDateTime.now().format(DT), "actionId", "",
                "PaymentTypeFine", "0", "orderType", "1", "tripType", tripType(BookingData.tripType(tripTypeId)),
                "orderSource", obj("orderSource", "5"), "orderStatus", obj("orderStatus", "0"), "passengerDetails", details);
        holds.put(id, new Hold(id, order, expires));
        return seatsReply(order, "0");
    }

    private static String checkIdentity(String identity) {
        if (!BookingData.validIdentity(identity))
            return "The identity number is not valid";
        if (BookingData.BLOCKED_IDENTITIES.contains(identity))
            return "Tickets cannot be ordered for this identity number";
        return null;
    }

    private static String checkCustomer(JsonObject c) {
        if (s(c, "firstName") == null || s(c, "firstName").trim().length() < 2)
            return "First name is required";
        if (s(c, "lastName") == null || s(c, "lastName").trim().length() < 2)
            return "Last name is required";
        String error = checkIdentity(s(c, "identity"));
        if (error != null)
            return error;
        if (!String.valueOf(s(c, "phonePfx")).matches("0\\d{1,2}"))
            return "The phone prefix is not valid";
        if (!String.valueOf(s(c, "phone")).matches("\\d{7}"))
            return "The phone number must have 7 digits";
        if (!String.valueOf(s(c, "email")).matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            return "The e-mail address is not valid";
        return null;
    }

    private JsonObject checkOrder(JsonElement req) {
        String error = checkIdentity(s(req, "Identity"));
        if (error == null && BookingData.line(s(req, "tripIdForward")) == null)
            error = "The outbound trip was not found";
        if (error == null && s(req, "tripIdBack") != null && BookingData.line(s(req, "tripIdBack")) == null)
            error = "The return trip was not found";
        return validation(error);
    }

    private static int total(JsonObject order) {
        int total = 0;
        for (JsonObject p : list(order, "passengerDetails"))
            for (JsonObject leg : list(p, "tripDetails"))
                total += Integer.parseInt(s(leg, "payment", "price"));
        return total;
    }

    /** The order's total in agorot, from its held seats (the card gateway charges this). */
    synchronized Integer heldTotal(String orderId) {
        Hold hold = holds.get(orderId);
        return hold == null ? null : total(hold.order()) * 100;
    }

    /**
     * Saves a held order with the customer and payment the app filled in. A card payment comes
     * from the API gateway after the card gateway approved the deal; otherwise the order must be
     * free or paid with Rav-Kav units.
     */
    synchronized JsonObject saveOrder(JsonObject req, boolean paidByCard) {
        String orderId = s(req, "orderId");
        Hold hold = orderId == null ? null : holds.get(orderId);
        JsonObject customer = o(req, "customer");
        String error = hold == null || hold.expires().isBefore(LocalDateTime.now())
                ? "The seats are no longer held, please order again" : checkCustomer(customer == null ? new JsonObject() : customer);
        if (error != null)
            return obj("validation", validation(error));
        JsonObject order = hold.order().deepCopy();
        int total = total(order);
        String paymentType = s(req, "paymentType", "paymentType");
        List<JsonObject> sent = list(req, "passengerDetails");
        List<JsonObject> passengers = list(order, "passengerDetails");
        if (!paidByCard && "4".equals(paymentType)) {
            for (int i = 0; i < passengers.size(); i++) {
                String card = i < sent.size() ? s(sent.get(i), "voucher") : null;
                if (card == null || !card.matches("\\d{9}"))
                    return obj("validation", validation("The Rav-Kav number must have 9 digits"));
                if (!"true".equals(s(passengers.get(i), "passType", "ravKavActive")))
                    return obj("validation", validation("Rav-Kav cannot pay for " + s(passengers.get(i), "passType", "passDescription")));
                passengers.get(i).addProperty("voucher", card);
            }
        } else if (!paidByCard && total > 0)
            return obj("validation", validation("This order must be paid for"));
        order.add("customer", customer.deepCopy());
        order.add("paymentType", obj("paymentType", paidByCard ? "1" : paymentType));
        order.add("orderStatus", obj("orderStatus", ACTIVE));
        order.addProperty("actionId", "11");
        holds.remove(orderId);
        orders.put(orderId, order);
        return obj("validation", validation(null), "order", order);
    }

    private JsonObject activeOrder(String orderId, String identity) {
        JsonObject order = orderId == null ? null : orders.get(orderId);
        return order != null && ACTIVE.equals(s(order, "orderStatus", "orderStatus"))
                && (identity == null || identity.equals(s(order, "customer", "identity"))) ? order : null;
    }

    private JsonObject orderDetails(JsonElement req) {
        JsonObject order = activeOrder(s(req, "orderId"), s(req, "identity"));
        return order != null && !blank(s(req, "identity")) ? order : obj("passengerDetails", new JsonArray());
    }

    private static LocalDateTime firstBoarding(JsonObject order) {
        LocalDateTime first = null;
        for (JsonObject p : list(order, "passengerDetails"))
            for (JsonObject leg : list(p, "tripDetails")) {
                LocalDateTime t = LocalDateTime.parse(s(leg, "hourAscend"), DT);
                first = first == null || t.isBefore(first) ? t : first;
            }
        return first;
    }

    private static boolean tooLate(LocalDateTime boarding) {
        return boarding == null || !boarding.isAfter(LocalDateTime.now().plusMinutes(BookingData.CANCEL_UNTIL_MINUTES));
    }

    private JsonObject updateDate(JsonElement req) {
        String orderId = s(req, "orderId");
        JsonObject order = activeOrder(orderId, null);
        Hold change = orderId == null ? null : changes.get(orderId);
        if (order == null)
            return validation("The order was not found");
        if (!List.of("21", "22", "2122").contains(s(req, "actionId")))
            return validation("Nothing was changed in the order");
        if (change == null || change.expires().isBefore(LocalDateTime.now()))
            return validation("The seats are no longer held, please choose the trip again");
        if (tooLate(firstBoarding(order)))
            return validation("An order can be changed up to " + BookingData.CANCEL_UNTIL_MINUTES + " minutes before departure");
        JsonObject updated = change.order().deepCopy();
        updated.addProperty("orderSeq", "" + (Integer.parseInt(s(order, "orderSeq")) + 1));
        updated.addProperty("actionId", s(req, "actionId"));
        changes.remove(orderId);
        orders.put(orderId, updated);
        return validation(null);
    }

    private JsonObject cancel(JsonElement req, boolean doIt) {
        String orderId = s(req, "orderId");
        JsonObject order = activeOrder(orderId, s(req, "customer", "identity"));
        if (order == null)
            return validation("The order was not found or is already cancelled");
        if (tooLate(firstBoarding(order)))
            return validation("An order can be cancelled up to " + BookingData.CANCEL_UNTIL_MINUTES + " minutes before departure");
        if (doIt) {
            order.add("orderStatus", obj("orderStatus", CANCELLED));
            changes.remove(orderId);
        }
        return validation(null);
    }

    /** Sends the order's confirmation (or cancellation) by SMS and/or e-mail to its customer. */
    private JsonObject sendCopy(JsonElement req, boolean cancellation) {
        String orderId = s(req, "orderNumber");
        JsonObject order = orderId == null ? null : orders.get(orderId);
        if (order == null || !Boolean.valueOf(cancellation).equals(CANCELLED.equals(s(order, "orderStatus", "orderStatus")))
                || !String.valueOf(s(req, "identity")).equals(s(order, "customer", "identity")))
            return validation("The order was not found");
        boolean sms = "true".equals(s(req, "sendSms")), mail = "true".equals(s(req, "sendMail"));
        if (!sms && !mail)
            return validation("Choose how to receive the " + (cancellation ? "cancellation" : "confirmation"));
        String phone = blank(s(req, "customerPhoneNumber")) ? s(order, "customer", "phonePfx") + s(order, "customer", "phone") : s(req, "customerPhoneNumber");
        String email = blank(s(req, "customerEmail")) ? s(order, "customer", "email") : s(req, "customerEmail");
        String text = "Order " + orderId + (cancellation ? " was cancelled" : " is confirmed: " + summary(order));
        if (sms)
            outbox.add(new Message(orderId, "sms", phone, text));
        if (mail)
            outbox.add(new Message(orderId, "mail", email, text));
        return validation(null);
    }

    private static String summary(JsonObject order) {
        Set<String> legs = new LinkedHashSet<>();
        for (JsonObject p : list(order, "passengerDetails"))
            for (JsonObject leg : list(p, "tripDetails"))
                legs.add(s(leg, "stationStart", "stationDesc") + " " + s(leg, "hourAscend").replace('T', ' ') + " to " + s(leg, "stationEnd", "stationDesc"));
        return list(order, "passengerDetails").size() + " passengers, " + String.join("; ", legs);
    }

    private JsonObject deleteTemp(JsonElement req) {
        String orderId = req != null && req.isJsonPrimitive() ? req.getAsString() : null;
        if (orderId == null || holds.remove(orderId) == null)
            return validation("No seats are held for order " + orderId);
        return validation(null);
    }

    private static StandInServer.Reply ok(Object value) {
        return StandInServer.Reply.json(value);
    }

    private static StandInServer.Reply bad(String message) {
        return StandInServer.Reply.json(400, obj("Message", message));
    }
}
