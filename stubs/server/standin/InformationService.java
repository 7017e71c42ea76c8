package standin;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.Json.obj;

/**
 * Stands in for the passenger-information service (MslWebApi passengerinfo): the "what's new in
 * this version" page of web/GetNewInVersion, built from the release notes below, and, from a small
 * timetable of its own, the free-text timetable question (GetFreeLanguageJsonResult), the city list,
 * the lines of a city for a day (1 = Sunday .. 7 = Saturday) and the results mail (SendMail, stored).
 */
public final class InformationService implements StandInServer.Service {

    private record Note(int version, String platform, String text) {
    }

    private static final List<Note> NOTES = List.of(
            new Note(5, "Android", "Saved-seat tickets can be changed and cancelled in the app"),
            new Note(6, "Android", "Pay for reserved seats with a credit card or Rav-Kav"),
            new Note(6, "Android", "Questions and answers about reserved seats"),
            new Note(6, "iOS", "Pay for reserved seats with a credit card or Rav-Kav"));

    private record City(int id, String name, int priority) {
    }

    private record Stop(int city, String name) {
        String full() {
            return CITIES.get(city - 1).name() + " " + name;
        }
    }

    private record Call(Stop stop, int minutes) {
    }

    private record Line(int id, String number, int company, Set<DayOfWeek> days, List<String> departures, Call... calls) {
    }

    private record Trip(Line line, int from, int to, LocalTime departure) {
        LocalTime at(int call) {
            return departure.plusMinutes(line.calls()[call].minutes());
        }
    }

    /** A mail the app asked the service to send. */
    public record Mail(String to, String subject, String body) {
    }

    private static final List<City> CITIES = List.of(new City(1, "Jerusalem", 1), new City(2, "Tel Aviv", 2),
            new City(3, "Haifa", 3), new City(4, "Beer Sheva", 4), new City(5, "Eilat", 5), new City(6, "Mitzpe Ramon", 9));
    private static final List<String> COMPANIES = List.of("Transit", "Busco", "Coastline", "Citybus");
    private static final Stop JLM = new Stop(1, "Central Station"), HERZL = new Stop(1, "Mount Herzl"),
            TLV = new Stop(2, "Central Station"), ARLOZOROV = new Stop(2, "Arlozorov Terminal"),
            CARMEL = new Stop(3, "Hof HaCarmel"), BEER_SHEVA = new Stop(4, "Central Station"), EILAT = new Stop(5, "Central Station");
    private static final List<Stop> STOPS = List.of(JLM, HERZL, TLV, ARLOZOROV, CARMEL, BEER_SHEVA, EILAT);
    private static final Set<DayOfWeek> SUN_FRI = EnumSet.complementOf(EnumSet.of(DayOfWeek.SATURDAY)), ALL = EnumSet.allOf(DayOfWeek.class);
    private static final List<String> INTERCITY = List.of("06:00", "07:30", "09:00", "12:00", "15:00", "18:00", "21:00");
    private static final List<Line> LINES = List.of(
            new Line(1, "405", 1, SUN_FRI, INTERCITY, new Call(TLV, 0), new Call(JLM, 60)),
            new Line(2, "405", 1, SUN_FRI, INTERCITY, new Call(JLM, 0), new Call(TLV, 60)),
            new Line(3, "480", 2, SUN_FRI, List.of("06:30", "08:00", "10:00", "13:00", "17:00", "20:00"),
                    new Call(JLM, 0), new Call(ARLOZOROV, 55)),
            new Line(4, "940", 3, ALL, List.of("05:45", "08:15", "11:15", "14:15", "17:45"),
                    new Call(CARMEL, 0), new Call(ARLOZOROV, 75), new Call(TLV, 90)),
            new Line(5, "394", 1, ALL, List.of("07:00", "11:00", "16:00", "22:00"),
                    new Call(TLV, 0), new Call(BEER_SHEVA, 100), new Call(EILAT, 300)),
            new Line(6, "1", 4, SUN_FRI, List.of("06:00", "07:00", "08:00", "09:00", "12:00", "16:00", "19:00"),
                    new Call(HERZL, 0), new Call(JLM, 15)));
    private static final Pattern LINE = Pattern.compile("\\bline\\s+(\\w+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern TIME = Pattern.compile("\\b(\\d{1,2}):(\\d{2})\\b");
    static final String NO_RESULT = "No results found";

    private final List<Mail> mails = Collections.synchronizedList(new ArrayList<>());

    public List<Mail> mails() {
        synchronized (mails) {
            return new ArrayList<>(mails);
        }
    }

    @Override
    public StandInServer.Reply handle(StandInServer.Call call) {
        String[] parts = call.is().split("/");
        boolean get = call.method().equals("GET");
        if (parts.length == 3 && parts[0].equals("whatsnewinversion") && get)
            return whatsNew(parts);
        if (parts.length == 3 && parts[0].equals("getcitylist") && get) {
            List<City> cities = new ArrayList<>(CITIES);
            cities.sort(Comparator.comparingInt(City::priority));
            List<Object> list = new ArrayList<>();
            for (City c : cities)
                list.add(obj("ID", c.id(), "NAME", c.name(), "PRIORITY", c.priority()));
            return StandInServer.Reply.json(list);
        }
        if (parts.length == 5 && parts[0].equals("getbuslinelistbyyeshuv") && get)
            return linesOfCity(parts[1], parts[2]);
        if (parts.length == 1 && parts[0].equals("getfreelanguagejsonresult") && call.method().equals("POST"))
            return freeText(Json.s(call.json(), "FreeTextQuestion"));
        if (parts.length == 1 && parts[0].equals("sendmail") && call.method().equals("POST")) {
            String to = Json.s(call.json(), "ToAddress");
            if (to == null || !to.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
                return StandInServer.Reply.text(200, "The e-mail address is not valid");
            mails.add(new Mail(to, Json.s(call.json(), "Subject"), Json.s(call.json(), "Body")));
            return StandInServer.Reply.text(200, "true");
        }
        return null;
    }

    private static StandInServer.Reply whatsNew(String[] parts) {
        if (!parts[1].matches("\\d+") || !parts[2].matches("android|ios"))
            return StandInServer.Reply.text(400, "Version and platform (Android or iOS) are required");
        StringBuilder html = new StringBuilder();
        for (Note n : NOTES)
            if (n.version() == Integer.parseInt(parts[1]) && n.platform().equalsIgnoreCase(parts[2]))
                html.append("<li>").append(n.text()).append("</li>");
        return new StandInServer.Reply(200, "text/html; charset=utf-8",
                html.length() == 0 ? "" : "<html><body><h3>What's new in version " + parts[1] + "</h3><ul>" + html + "</ul></body></html>");
    }

    /** The lines that can be boarded in the city on the day, each toward its last stop. */
    private static StandInServer.Reply linesOfCity(String cityId, String dayOrder) {
        if (!cityId.matches("\\d+") || !dayOrder.matches("[1-7]"))
            return StandInServer.Reply.text(400, "A city id and a day order from 1 (Sunday) to 7 (Saturday) are required");
        DayOfWeek day = DayOfWeek.SUNDAY.plus(Integer.parseInt(dayOrder) - 1);
        List<Object> list = new ArrayList<>();
        for (Line l : LINES) {
            boolean boards = false;
            for (int i = 0; i < l.calls().length - 1; i++)
                boards |= l.calls()[i].stop().city() == Integer.parseInt(cityId);
            if (boards && l.days().contains(day))
                list.add(obj("ID", l.id(), "NAME", l.number(), "CompanyId", l.company(), "CompanyName", COMPANIES.get(l.company() - 1),
                        "SourceName", l.calls()[0].stop().full(), "DestinationName", l.calls()[l.calls().length - 1].stop().full(),
                        "TripsPerDay", l.departures().size()));
        }
        return StandInServer.Reply.json(list);
    }

    /**
     * Places (a city, a stop, or a stop name shared by several cities, which is answered with the
     * question rewritten for each of them), "line N", a day ("tomorrow", a weekday name), a time
     * (H:mm, "morning", "afternoon", "evening") select up to five trips.
     */
    private static StandInServer.Reply freeText(String question) {
        if (Json.blank(question))
            return StandInServer.Reply.json(obj("Message", NO_RESULT, "Options", List.of()));
        List<int[]> spans = new ArrayList<>();
        List<List<Stop>> places = new ArrayList<>();
        for (String term : terms()) {
            Matcher m = Pattern.compile("(?<![\\p{L}\\p{N}])" + Pattern.quote(term) + "(?![\\p{L}\\p{N}])",
                    Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(question);
            while (m.find()) {
                boolean overlaps = false;
                for (int[] s : spans)
                    overlaps |= m.start() < s[1] && s[0] < m.end();
                if (!overlaps) {
                    int at = 0;
                    while (at < spans.size() && spans.get(at)[0] < m.start())
                        at++;
                    spans.add(at, new int[]{m.start(), m.end()});
                    places.add(at, stopsOf(term));
                }
            }
        }
        for (int i = 0; i < places.size(); i++)
            if (places.get(i).stream().map(Stop::city).distinct().count() > 1) {
                List<String> options = new ArrayList<>();
                for (Stop s : places.get(i))
                    options.add(question.substring(0, spans.get(i)[0]) + s.full() + question.substring(spans.get(i)[1]));
                return StandInServer.Reply.json(obj("Message", "", "Options", options));
            }
        List<Stop> origin = null, destination = null;
        for (int i = 0; i < places.size(); i++)
            if (origin == null && !question.substring(0, spans.get(i)[0]).matches("(?is).*\\bto\\s+"))
                origin = places.get(i);
            else if (destination == null)
                destination = places.get(i);
        Matcher line = LINE.matcher(question);
        String number = line.find() ? line.group(1) : null;
        if (origin == null && destination == null && number == null)
            return StandInServer.Reply.json(obj("Message", NO_RESULT, "Options", List.of()));

        String q = question.toLowerCase(Locale.ROOT);
        LocalDate day = LocalDate.now();
        if (q.contains("tomorrow"))
            day = day.plusDays(1);
        for (DayOfWeek d : DayOfWeek.values())
            if (q.contains(d.getDisplayName(TextStyle.FULL, Locale.ENGLISH).toLowerCase(Locale.ROOT)))
                while (day.getDayOfWeek() != d)
                    day = day.plusDays(1);
        LocalTime from = day.equals(LocalDate.now()) ? LocalTime.now() : LocalTime.MIN, until = LocalTime.MAX;
        if (q.contains("morning")) {
            from = LocalTime.of(5, 0);
            until = LocalTime.NOON;
        } else if (q.contains("afternoon")) {
            from = LocalTime.NOON;
            until = LocalTime.of(17, 0);
        } else if (q.contains("evening"))
            from = LocalTime.of(17, 0);
        Matcher time = TIME.matcher(question);
        if (time.find() && Integer.parseInt(time.group(1)) < 24 && Integer.parseInt(time.group(2)) < 60)
            from = LocalTime.of(Integer.parseInt(time.group(1)), Integer.parseInt(time.group(2)));

        List<Trip> trips = new ArrayList<>();
        for (Line l : LINES) {
            if (!l.days().contains(day.getDayOfWeek()) || number != null && !l.number().equalsIgnoreCase(number))
                continue;
            int a = 0, b = l.calls().length - 1;
            if (origin != null)
                for (a = 0; a < b && !origin.contains(l.calls()[a].stop()); a++) ;
            if (destination != null)
                for (b = a + 1; b < l.calls().length && !destination.contains(l.calls()[b].stop()); b++) ;
            if (a >= l.calls().length - 1 || b >= l.calls().length)
                continue;
            for (String t : l.departures()) {
                Trip trip = new Trip(l, a, b, LocalTime.parse(t));
                if (!trip.at(a).isBefore(from) && trip.at(a).isBefore(until))
                    trips.add(trip);
            }
        }
        if (trips.isEmpty())
            return StandInServer.Reply.json(obj("Message", NO_RESULT, "Options", List.of()));
        trips.sort(Comparator.comparing((Trip t) -> t.at(t.from())));
        StringBuilder html = new StringBuilder("<b>" + day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " "
                + day.getDayOfMonth() + "/" + day.getMonthValue() + "/" + day.getYear() + "</b>");
        for (Trip t : trips.subList(0, Math.min(5, trips.size())))
            html.append("<br>Line ").append(t.line().number()).append(" (").append(COMPANIES.get(t.line().company() - 1))
                    .append("): leaves ").append(t.line().calls()[t.from()].stop().full()).append(" at ").append(t.at(t.from()))
                    .append(", arrives at ").append(t.line().calls()[t.to()].stop().full()).append(" at ").append(t.at(t.to()));
        return StandInServer.Reply.json(obj("Message", html.toString(), "Options", List.of()));
    }

    /** Every place name, longest first so that "Tel Aviv Central Station" wins over "Tel Aviv". */
    private static List<String> terms() {
        List<String> terms = new ArrayList<>();
        for (Stop s : STOPS) {
            terms.add(s.full());
            if (!terms.contains(s.name()))
                terms.add(s.name());
        }
        for (City c : CITIES)
            terms.add(c.name());
        terms.sort(Comparator.comparingInt(String::length).reversed());
        return terms;
    }

    private static List<Stop> stopsOf(String term) {
        List<Stop> stops = new ArrayList<>();
        for (Stop s : STOPS)
            if (s.full().equals(term) || s.name().equals(term) || CITIES.get(s.city() - 1).name().equals(term))
                stops.add(s);
        return stops;
    }
}
