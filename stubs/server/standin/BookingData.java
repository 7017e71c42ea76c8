package standin;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * Stands in for the booking server's own data: stations, trip types, the intercity lines with their
 * stops and timetables, passenger kinds with their discounts, and the service parameters. Every
 * booking answer is computed from these.
 */
final class BookingData {

    record Station(String siteSymbol, String desc, String city, boolean ticketMachine) {
    }

    record TripType(String id, String desc, boolean returnAllowed, boolean freeReturn) {
    }

    record Stop(String siteSymbol, int minutes) {
    }

    /** One direction of a line: stops with minutes from the first, departures per weekday. */
    record Line(String makat, String number, String tripTypeId, String variation, int seats, String color,
                List<Stop> stops, List<Departures> departures) {

        int indexOf(String siteSymbol) {
            for (int i = 0; i < stops.size(); i++)
                if (stops.get(i).siteSymbol().equals(siteSymbol))
                    return i;
            return -1;
        }

        /** Whether the line calls at from and later at to. */
        boolean serves(String from, String to) {
            int a = indexOf(from), b = indexOf(to);
            return a >= 0 && b > a;
        }

        List<LocalTime> times(LocalDate date) {
            List<LocalTime> times = new ArrayList<>();
            for (Departures d : departures)
                if (d.days().contains(date.getDayOfWeek()))
                    times.addAll(d.times());
            times.sort(null);
            return times;
        }
    }

    record Departures(Set<DayOfWeek> days, List<LocalTime> times) {
    }

    /** A passenger kind: percent of the full fare, and the flags the app reads. */
    record Kind(String passType, String desc, int percent, boolean mustPay, boolean mustReff, boolean ravKav,
                String priceCode, String limit, String remark, String voucherExplanation) {
    }

    /** One run of a line on a date. */
    record Run(Line line, LocalDate date, LocalTime time) {
        String tripId() {
            return line.makat() + "-" + date.toString().replace("-", "") + "-" + time.toString().replace(":", "");
        }

        LocalDateTime departure() {
            return date.atTime(time);
        }

        LocalDateTime at(String siteSymbol) {
            return departure().plusMinutes(line.stops().get(line.indexOf(siteSymbol)).minutes());
        }
    }

    static final int MAX_PASSENGERS = 8;
    static final int HOLD_MINUTES = 15;
    static final int SALES_CLOSE_MINUTES = 30;
    static final int CANCEL_UNTIL_MINUTES = 60;
    static final int DAYS_AHEAD = 60;
    static final double FARE_PER_MINUTE = 0.28;
    static final int RETURN_PERCENT = 90;

    static final List<String[]> PARAMETERS = List.of(
            new String[]{"MAX_PASSENGERS_NUMBER", "" + MAX_PASSENGERS},
            new String[]{"HOLD_SEATS_MINUTES", "" + HOLD_MINUTES},
            new String[]{"SALES_CLOSE_MINUTES", "" + SALES_CLOSE_MINUTES},
            new String[]{"CANCEL_UNTIL_MINUTES", "" + CANCEL_UNTIL_MINUTES},
            new String[]{"DAYS_AHEAD", "" + DAYS_AHEAD});

    static final List<Station> STATIONS = List.of(
            new Station("2001", "Tel Aviv Central Station", "Tel Aviv", false),
            new Station("2002", "Tel Aviv Arlozorov Terminal", "Tel Aviv", false),
            new Station("2003", "Jerusalem Central Station", "Jerusalem", true),
            new Station("2004", "Beer Sheva Central Station", "Beer Sheva", false),
            new Station("3001", "Eilat Central Station", "Eilat", true),
            new Station("3002", "Eilat Hotels Area", "Eilat", false));

    static final List<TripType> TRIP_TYPES = List.of(
            new TripType("1", "Tel Aviv - Eilat", true, false),
            new TripType("2", "Jerusalem - Eilat", true, true),
            new TripType("3", "Beer Sheva - Eilat", false, false));

    private static final Set<DayOfWeek> SUN_THU = EnumSet.of(DayOfWeek.SUNDAY, DayOfWeek.MONDAY, DayOfWeek.TUESDAY,
            DayOfWeek.WEDNESDAY, DayOfWeek.THURSDAY);
    private static final Set<DayOfWeek> SUN_FRI = EnumSet.complementOf(EnumSet.of(DayOfWeek.SATURDAY));
    private static final Set<DayOfWeek> FRI = EnumSet.of(DayOfWeek.FRIDAY);
    private static final Set<DayOfWeek> SAT = EnumSet.of(DayOfWeek.SATURDAY);
    private static final Set<DayOfWeek> ALL = EnumSet.allOf(DayOfWeek.class);

    static final List<Line> LINES = List.of(
            new Line("10394", "394", "1", "1", 50, "1",
                    stops("2001", 0, "2004", 100, "3001", 290, "3002", 300),
                    List.of(on(SUN_THU, "06:00", "09:30", "14:00", "17:00", "23:45"), on(FRI, "06:00", "09:30", "12:00"),
                            on(SAT, "20:00", "23:45"))),
            new Line("20394", "394", "1", "2", 50, "1",
                    stops("3002", 0, "3001", 10, "2004", 200, "2001", 300),
                    List.of(on(SUN_THU, "05:00", "08:00", "13:00", "16:30", "23:00"), on(FRI, "05:00", "10:00"),
                            on(SAT, "19:00", "23:00"))),
            new Line("10393", "393", "1", "1", 4, "2",
                    stops("2002", 0, "3001", 280),
                    List.of(on(EnumSet.of(DayOfWeek.SUNDAY, DayOfWeek.TUESDAY, DayOfWeek.THURSDAY), "07:30", "15:00"))),
            new Line("20393", "393", "1", "2", 4, "2",
                    stops("3001", 0, "2002", 280),
                    List.of(on(EnumSet.of(DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY, DayOfWeek.SATURDAY), "16:00"))),
            new Line("10444", "444", "2", "1", 50, "3",
                    stops("2003", 0, "3001", 270, "3002", 280),
                    List.of(on(SUN_FRI, "07:00", "10:00", "16:00"), on(SAT, "21:00"))),
            new Line("20444", "444", "2", "2", 50, "3",
                    stops("3002", 0, "3001", 10, "2003", 280),
                    List.of(on(SUN_FRI, "08:00", "14:00", "17:00"), on(SAT, "21:00"))),
            new Line("10397", "397", "3", "1", 50, "4",
                    stops("2004", 0, "3001", 190),
                    List.of(on(ALL, "08:15", "18:15"))),
            new Line("20397", "397", "3", "2", 50, "4",
                    stops("3001", 0, "2004", 190),
                    List.of(on(ALL, "10:00", "20:00"))));

    static final List<Kind> KINDS = List.of(
            new Kind("1", "Regular", 100, true, false, true, "11", "", "", ""),
            new Kind("2", "Senior citizen", 50, true, false, true, "12", "", "A senior citizen card is shown on boarding", ""),
            new Kind("3", "Student", 80, true, false, true, "13", "", "A valid student card is shown on boarding", ""),
            new Kind("4", "Soldier with travel warrant", 0, false, true, false, "14", "2",
                    "The travel warrant is shown on boarding", "Enter the 7-digit travel warrant number"));

    /** Identity numbers barred from ordering. */
    static final Set<String> BLOCKED_IDENTITIES = Set.of("000000018");

    private static List<Stop> stops(Object... pairs) {
        List<Stop> stops = new ArrayList<>();
        for (int i = 0; i < pairs.length; i += 2)
            stops.add(new Stop((String) pairs[i], (Integer) pairs[i + 1]));
        return stops;
    }

    private static Departures on(Set<DayOfWeek> days, String... times) {
        List<LocalTime> list = new ArrayList<>();
        for (String t : times)
            list.add(LocalTime.parse(t));
        return new Departures(days, list);
    }

    static Station station(String siteSymbol) {
        for (Station s : STATIONS)
            if (s.siteSymbol().equals(siteSymbol))
                return s;
        return null;
    }

    static TripType tripType(String id) {
        for (TripType t : TRIP_TYPES)
            if (t.id().equals(id))
                return t;
        return null;
    }

    static Kind kind(String passType) {
        for (Kind k : KINDS)
            if (k.passType().equals(passType))
                return k;
        return null;
    }

    static Line line(String makat) {
        for (Line l : LINES)
            if (l.makat().equals(makat))
                return l;
        return null;
    }

    /** The run of a line that leaves its first stop at date and time, if the timetable has it. */
    static Run run(String makat, LocalDate date, LocalTime time) {
        Line line = line(makat);
        return line != null && line.times(date).contains(time) ? new Run(line, date, time) : null;
    }

    /** Whole-shekel one-way fare between two stops, from the shortest ride among lines of the trip type. */
    static Integer fare(String tripTypeId, String from, String to) {
        Integer minutes = null;
        for (Line l : LINES)
            if (l.tripTypeId().equals(tripTypeId) && l.serves(from, to)) {
                int m = l.stops().get(l.indexOf(to)).minutes() - l.stops().get(l.indexOf(from)).minutes();
                minutes = minutes == null ? m : Math.min(minutes, m);
            }
        return minutes == null ? null : (int) Math.round(minutes * FARE_PER_MINUTE);
    }

    /** The price of one passenger of a kind: one way, or there and back with the return discount. */
    static int price(int oneWayFare, Kind kind, boolean withReturn) {
        int full = withReturn ? Math.round(oneWayFare * 2 * RETURN_PERCENT / 100f) : oneWayFare;
        return Math.round(full * kind.percent() / 100f);
    }

    /** Israeli identity number check digit (9 digits, zero-padded). */
    static boolean validIdentity(String id) {
        if (id == null || !id.matches("\\d{5,9}"))
            return false;
        String padded = "000000000".substring(id.length()) + id;
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            int d = (padded.charAt(i) - '0') * (i % 2 + 1);
            sum += d > 9 ? d - 9 : d;
        }
        return sum % 10 == 0 && Long.parseLong(padded) != 0;
    }
}
