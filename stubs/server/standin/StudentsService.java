package standin;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static standin.Json.blank;
import static standin.Json.obj;
import static standin.Json.s;

/**
 * Stands in for the students' periodic tickets service (Transit.Students.Client): sign-up, log-in
 * and password reminders; the periods, sub-periods, areas with their prices, cities and schools a
 * ticket is bought from; the students and their tickets, kept in memory from purchase to delivery
 * and cancellation. Also the questions and answers of web/students/GetQuestions, by category
 * (1: reserved seats, 2: students' periodic tickets).
 */
public final class StudentsService implements StandInServer.Service {

    private record Faq(int category, String question, String answer) {
    }

    private static final List<Faq> FAQ = List.of(
            new Faq(1, "How far ahead can I reserve a seat?",
                    "Seats can be reserved up to " + BookingData.DAYS_AHEAD + " days before the trip and until "
                            + BookingData.SALES_CLOSE_MINUTES + " minutes before departure."),
            new Faq(1, "How many passengers can travel on one order?",
                    "Up to " + BookingData.MAX_PASSENGERS + " passengers can travel on one order."),
            new Faq(1, "Can I change or cancel my order?",
                    "Yes, through \"Change an order\" or \"Cancel an order\", up to " + BookingData.CANCEL_UNTIL_MINUTES
                            + " minutes before departure, with the order number and the orderer's identity number."),
            new Faq(1, "How long are the seats held while I pay?",
                    "The chosen seats are held for " + BookingData.HOLD_MINUTES + " minutes; after that the order has to be started again."),
            new Faq(1, "How do soldiers travel?", "With a travel warrant: enter its 7-digit number when choosing the passengers."),
            new Faq(2, "Who can buy a students' periodic ticket?", "Students registered with a recognised institution."),
            new Faq(2, "When does a periodic ticket start?", "On the first day of the period chosen when buying it."));

    /** A period sold (yearly or by semester); its issue type names the sub-periods it is sold in. */
    public record Period(String id, String name, String issueType) {
    }

    public record SubPeriod(String id, String issueType, String name, LocalDate from, LocalDate to) {
    }

    private record City(int id, String name) {
    }

    /** A ticket area (ticket type) with the cities it covers and its price per issue type. */
    public record Area(String ticketTypeId, String name, Set<Integer> cities, int yearPrice, int semesterPrice) {
        int price(String issueType) {
            return issueType.equals("1") ? yearPrice : semesterPrice;
        }

        String priceId(String issueType) {
            return ticketTypeId + issueType;
        }
    }

    public record Org(int orgId, String name) {
    }

    /** A bought ticket; cause is null while it is active and holds the reason once cancelled. */
    public record Ticket(String ticketId, String studentId, Org org, Area area, Period period, SubPeriod sub,
                         String paymentMethodId, String cause) {
    }

    /** A password, order or cancellation copy sent by SMS or e-mail. */
    public record Message(String studentId, String channel, String to, String text) {
    }

    /** The academic year sold: the first one starting on 1 October after today. */
    private static final int YEAR = LocalDate.now().isBefore(LocalDate.of(LocalDate.now().getYear(), 10, 1))
            ? LocalDate.now().getYear() : LocalDate.now().getYear() + 1;

    private static final List<Period> PERIODS = List.of(
            new Period("1", "Yearly ticket", "1"), new Period("2", "Semester ticket", "2"));

    private static final List<SubPeriod> SUB_PERIODS = List.of(
            new SubPeriod("1", "1", "Academic year " + YEAR + "/" + (YEAR + 1), LocalDate.of(YEAR, 10, 1), LocalDate.of(YEAR + 1, 6, 30)),
            new SubPeriod("2", "2", "Semester A", LocalDate.of(YEAR, 10, 1), LocalDate.of(YEAR + 1, 1, 31)),
            new SubPeriod("3", "2", "Semester B", LocalDate.of(YEAR + 1, 3, 1), LocalDate.of(YEAR + 1, 6, 30)));

    private static final List<City> CITIES = List.of(new City(1, "Tel Aviv"), new City(2, "Ramat Gan"),
            new City(3, "Jerusalem"), new City(4, "Beer Sheva"), new City(5, "Eilat"), new City(6, "Haifa"));

    private static final List<Area> AREAS = List.of(
            new Area("101", "Tel Aviv metropolitan", Set.of(1, 2), 1050, 600),
            new Area("102", "Jerusalem", Set.of(3), 900, 520),
            new Area("103", "Negev", Set.of(4, 5), 800, 460),
            new Area("104", "Haifa and the north", Set.of(6), 850, 490),
            new Area("105", "Nationwide", Set.of(1, 2, 3, 4, 5, 6), 2200, 1250));

    private static final List<Org> ORGS = List.of(new Org(11, "Tel Aviv University"), new Org(12, "Hebrew University of Jerusalem"),
            new Org(13, "Ben-Gurion University"), new Org(14, "Technion"), new Org(15, "Sapir College"), new Org(16, "Tel-Hai College"));

    /** Registered students by ID, in the keys GetStudentDetails answers with. */
    private final Map<String, JsonObject> students = new LinkedHashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, Ticket> tickets = new LinkedHashMap<>();
    private final List<Message> outbox = new ArrayList<>();
    private int nextTicketId = 1001;

    public StudentsService() {
        JsonObject dana = obj("studentID", "123456782", "tzOrPassport", "true", "firstName", "Dana", "lastName", "Levi",
                "email", "dana@example.com", "phonePfxPrimary", "052", "phonePrimary", "1234567", "password", "Dana2024");
        register(dana);
        SubPeriod lastYear = new SubPeriod("0", "1", "Academic year " + (YEAR - 1) + "/" + YEAR,
                LocalDate.of(YEAR - 1, 10, 1), LocalDate.of(YEAR, 6, 30));
        addTicket("123456782", ORGS.get(0), AREAS.get(0), PERIODS.get(0), lastYear, "2");
        addTicket("123456782", ORGS.get(0), AREAS.get(0), PERIODS.get(1), SUB_PERIODS.get(1), "2");
    }

    @Override
    public synchronized StandInServer.Reply handle(StandInServer.Call call) {
        String[] parts = call.is().split("/", 3);
        String name = parts.length > 1 ? parts[0] + "/" + parts[1] : parts[0];
        String arg = parts.length > 2 ? parts[2] : "";
        String[] args = arg.split(";", -1);
        JsonObject body = call.json();
        switch (name) {
            case "utils/getquestions": return questions(arg);
            case "student/isstudentexists": return ok(students.containsKey(s(body, "StudentId")));
            case "student/savestudent": return saveStudent(call, body);
            case "account/login": return ok(login(body));
            case "student/sendpassword": return ok(sendPassword(body));
            case "student/getstudentdetails": return studentDetails(call, arg);
            case "tickets/getstudenttickets": return args.length == 3 ? studentTickets(call, args[1], args[2]) : null;
            case "tickets/getticketdetails": return ticketDetails(call, body);
            case "period/getperiods": return ok(periods());
            case "period/getsubperiods": return ok(subPeriods(arg));
            case "ticket/getticketsprices": return args.length == 3 ? ok(areas(args[1], args[2], null)) : null;
            case "utils/getcities": return ok(cities());
            case "tickets/gettickettypebycity": return args.length == 4 ? ok(areas(args[1], args[2], args[3])) : null;
            case "utils/getorganizations": return ok(orgs());
            case "tickets/insertticket": return ok(insertTicket(call, body));
            case "tickets/sendorder": return args.length == 5 ? ok(sendOrder(args)) : null;
            case "tickets/cancelordercredit": return ok(cancel(call, body));
            case "tickets/sendemailcancel": return ok(sendCancelCopy(call, body));
            default: return null;
        }
    }

    // ---- test API ----

    public synchronized JsonObject student(String studentId) {
        JsonObject student = students.get(studentId);
        return student == null ? null : student.deepCopy();
    }

    /** The access token last given to the student (at sign-up or log-in). */
    public synchronized String token(String studentId) {
        return tokens.get(studentId);
    }

    /** A student's tickets, active and cancelled, in purchase order. */
    public synchronized List<Ticket> tickets(String studentId) {
        return tickets.values().stream().filter(t -> t.studentId().equals(studentId)).toList();
    }

    public synchronized List<Message> messages() {
        return new ArrayList<>(outbox);
    }

    // ---- students ----

    private static StandInServer.Reply ok(Object value) {
        return StandInServer.Reply.json(value instanceof Boolean || value instanceof Number ? value.toString() : value);
    }

    private static StandInServer.Reply questions(String category) {
        if (!category.matches("\\d+"))
            return StandInServer.Reply.text(400, "The questions category must be a number");
        List<Object> answers = new ArrayList<>();
        for (Faq f : FAQ)
            if (f.category() == Integer.parseInt(category))
                answers.add(obj("question", f.question(), "answer", f.answer()));
        return StandInServer.Reply.json(answers);
    }

    private String register(JsonObject student) {
        String token = UUID.randomUUID().toString();
        students.put(s(student, "studentID"), student);
        tokens.put(s(student, "studentID"), token);
        return token;
    }

    /** Whether the request carries the access token last given to this student. */
    private boolean signedIn(StandInServer.Call call, String studentId) {
        String token = studentId == null ? null : tokens.get(studentId);
        return token != null && token.equals(call.header("X-Auth-Token"));
    }

    /** A new student ("NewStudent" true) gets the access token in the Token header; otherwise the signed-in student's details change. */
    private StandInServer.Reply saveStudent(StandInServer.Call call, JsonObject body) {
        String id = s(body, "StudentId");
        boolean isNew = !"false".equals(s(body, "NewStudent"));
        for (String field : List.of("StudentId", "FirstName", "LastName", "Email", "PhonePrimary", "Password"))
            if (blank(s(body, field)))
                return ok(false);
        if (isNew == students.containsKey(id) || !isNew && !signedIn(call, id))
            return ok(false);
        JsonObject student = isNew ? new JsonObject() : students.get(id);
        for (String key : body.keySet())
            if (!List.of("StudentId", "NewStudent", "Prefix", "CreatorID").contains(key))
                student.addProperty(Character.toLowerCase(key.charAt(0)) + key.substring(1), s(body, key));
        if (!isNew)
            return ok(true);
        student.addProperty("studentID", id);
        return ok(true).header("Token", register(student));
    }

    private JsonObject login(JsonObject body) {
        String id = s(body, "UserId");
        JsonObject student = id == null ? null : students.get(id);
        if (student == null || !s(student, "password").equals(s(body, "UserPassword")))
            return obj("userId", id, "userValid", "false");
        return obj("userId", id, "userFirstName", s(student, "firstName"), "userLastName", s(student, "lastName"),
                "userToken", register(student), "userValid", "true");
    }

    /** Sends the student's password to the e-mail address registered: "0", or "-1" for an unknown ID. */
    private String sendPassword(JsonObject body) {
        JsonObject student = students.get(String.valueOf(s(body, "StudentID")));
        if (student == null)
            return "-1";
        outbox.add(new Message(s(student, "studentID"), "email", s(student, "email"), "Your password: " + s(student, "password")));
        return "0";
    }

    private StandInServer.Reply studentDetails(StandInServer.Call call, String studentId) {
        if (!signedIn(call, studentId))
            return StandInServer.Reply.json(401, "null");
        JsonObject details = obj("city", "", "addressStreet", "", "addressHouse", "", "addressNeighborhood", "", "addressZip", "",
                "phonePfxSecondary", "", "phoneSecondary", "", "tzOrPassport", "true");
        students.get(studentId).entrySet().forEach(e -> details.add(e.getKey(), e.getValue()));
        details.addProperty("newStudent", "false");
        return StandInServer.Reply.json(details);
    }

    // ---- catalogue ----

    private static List<JsonObject> periods() {
        List<JsonObject> list = new ArrayList<>();
        for (Period p : PERIODS) {
            List<SubPeriod> subs = SUB_PERIODS.stream().filter(sp -> sp.issueType().equals(p.issueType())).toList();
            list.add(obj("ticketPeriodId", p.id(), "periodName", p.name(), "issueType", p.issueType(),
                    "fromPeriod", date(subs.get(0).from()), "toPeriod", date(subs.get(subs.size() - 1).to())));
        }
        return list;
    }

    private static List<JsonObject> subPeriods(String issueType) {
        List<JsonObject> list = new ArrayList<>();
        for (SubPeriod sp : SUB_PERIODS)
            if (sp.issueType().equals(issueType))
                list.add(obj("subPeriod", sp.id(), "periodName", sp.name()));
        return list;
    }

    private static Period period(String periodId) {
        return PERIODS.stream().filter(p -> p.id().equals(periodId)).findFirst().orElse(null);
    }

    /** The sub-period when it is one the period is sold in, else null. */
    private static SubPeriod subPeriod(Period period, String subPeriodId) {
        return period == null ? null : SUB_PERIODS.stream()
                .filter(sp -> sp.id().equals(subPeriodId) && sp.issueType().equals(period.issueType())).findFirst().orElse(null);
    }

    /** The areas with their prices for a period, all of them or those covering every city listed (ids, comma-separated). */
    private static List<JsonObject> areas(String periodId, String subPeriodId, String cityIds) {
        Period period = period(periodId);
        List<JsonObject> list = new ArrayList<>();
        if (subPeriod(period, subPeriodId) == null || cityIds != null && !cityIds.matches("\\d+(,\\d+)*"))
            return list;
        for (Area a : AREAS) {
            boolean covers = cityIds == null || Arrays.stream(cityIds.split(",")).allMatch(c -> a.cities().contains(Integer.parseInt(c)));
            if (covers)
                list.add(obj("areaName", a.name(), "ticketTypeId", a.ticketTypeId(), "ticketPriceId", a.priceId(period.issueType()),
                        "price", a.price(period.issueType())));
        }
        return list;
    }

    private static List<JsonObject> cities() {
        List<JsonObject> list = new ArrayList<>();
        for (City c : CITIES)
            list.add(obj("name", c.name(), "yeshuV_ID", c.id()));
        return list;
    }

    private static List<JsonObject> orgs() {
        List<JsonObject> list = new ArrayList<>();
        for (Org o : ORGS)
            list.add(obj("orgId", o.orgId(), "name", o.name()));
        return list;
    }

    private static String date(LocalDate day) {
        return day.atStartOfDay().format(BookingService.DT);
    }

    // ---- tickets ----

    private String addTicket(String studentId, Org org, Area area, Period period, SubPeriod sub, String paymentMethodId) {
        String id = Integer.toString(nextTicketId++);
        tickets.put(id, new Ticket(id, studentId, org, area, period, sub, paymentMethodId, null));
        return id;
    }

    /**
     * Status "6" lists the tickets that can be renewed (all active ones), "4" those that can still
     * be cancelled (period not started) and "3" those that can be updated (period not ended).
     */
    private StandInServer.Reply studentTickets(StandInServer.Call call, String studentId, String status) {
        if (!signedIn(call, studentId))
            return StandInServer.Reply.json(401, "null");
        LocalDate today = LocalDate.now();
        List<JsonObject> list = new ArrayList<>();
        for (Ticket t : tickets(studentId)) {
            boolean listed = switch (status) {
                case "6" -> true;
                case "4" -> t.sub().from().isAfter(today);
                case "3" -> !t.sub().to().isBefore(today);
                default -> false;
            };
            // The app shows a ticket's ticketPriceId as its price.
            if (listed && t.cause() == null)
                list.add(obj("ticketId", t.ticketId(), "ticketName", t.area().name(), "ticketPriceId", t.area().price(t.period().issueType()),
                        "startPeriod", date(t.sub().from()), "endPeriod", date(t.sub().to()), "paymentMethodId", t.paymentMethodId(),
                        "ccApprovalRef", ""));
        }
        return StandInServer.Reply.json(obj("tickets", list));
    }

    /** The signed-in student's ticket named in the request, or null. */
    private Ticket ownTicket(StandInServer.Call call, String studentId, String ticketId) {
        Ticket t = ticketId == null ? null : tickets.get(ticketId);
        return t != null && t.studentId().equals(studentId) && signedIn(call, studentId) ? t : null;
    }

    private StandInServer.Reply ticketDetails(StandInServer.Call call, JsonObject body) {
        Ticket t = ownTicket(call, s(body, "StudentId"), s(body, "TicketId"));
        if (t == null)
            return StandInServer.Reply.json("null");
        return StandInServer.Reply.json(obj("ticketName", t.area().name(), "ticketTypeId", t.area().ticketTypeId(),
                "ticketPriceId", t.area().priceId(t.period().issueType()), "price", t.area().price(t.period().issueType()),
                "orgName", t.org().name(), "periodName", t.period().name() + ", " + t.sub().name()));
    }

    /** Stores the ticket and answers its id, or "0" when a field does not match the catalogue. */
    private String insertTicket(StandInServer.Call call, JsonObject body) {
        String studentId = s(body, "StudentId");
        Org org = ORGS.stream().filter(o -> String.valueOf(o.orgId()).equals(s(body, "orgId"))).findFirst().orElse(null);
        Area area = AREAS.stream().filter(a -> a.ticketTypeId().equals(s(body, "ticketTypeId"))).findFirst().orElse(null);
        Period period = PERIODS.stream().filter(p -> p.issueType().equals(s(body, "IssueTypeId"))).findFirst().orElse(null);
        SubPeriod sub = subPeriod(period, s(body, "SubPeriodId"));
        if (!signedIn(call, studentId) || org == null || area == null || sub == null
                || !area.priceId(period.issueType()).equals(s(body, "ticketPriceId")) || blank(s(body, "paymentMethodId")))
            return "0";
        return addTicket(studentId, org, area, period, sub, s(body, "paymentMethodId"));
    }

    /** Sends the order to the channels marked "true" (sms;email;pdf): "0", or "-1" for another student's or an unknown ticket. */
    private String sendOrder(String[] args) {
        Ticket t = tickets.get(args[1]);
        JsonObject student = students.get(args[0]);
        if (t == null || !t.studentId().equals(args[0]))
            return "-1";
        String text = "Ticket " + t.ticketId() + ": " + t.area().name() + ", " + t.sub().name() + ", " + t.org().name();
        if (args[2].equals("true"))
            outbox.add(new Message(args[0], "sms", s(student, "phonePfxPrimary") + s(student, "phonePrimary"), text));
        if (args[3].equals("true") || args[4].equals("true"))
            outbox.add(new Message(args[0], "email", s(student, "email"), text));
        return "0";
    }

    /** Cancels an active ticket whose period has not started: {"status":"0"}, else {"status":"-1"}. */
    private JsonObject cancel(StandInServer.Call call, JsonObject body) {
        Ticket t = ownTicket(call, s(body, "StudentID"), s(body, "TicketId"));
        if (t == null || t.cause() != null || !t.sub().from().isAfter(LocalDate.now()) || blank(s(body, "Cause")))
            return obj("status", "-1");
        tickets.put(t.ticketId(), new Ticket(t.ticketId(), t.studentId(), t.org(), t.area(), t.period(), t.sub(),
                t.paymentMethodId(), s(body, "Cause")));
        return obj("status", "0");
    }

    /** Sends the cancellation copy of a cancelled ticket: "0", else "-1". */
    private String sendCancelCopy(StandInServer.Call call, JsonObject body) {
        Ticket t = ownTicket(call, s(body, "StudentId"), s(body, "TicketId"));
        if (t == null || t.cause() == null)
            return "-1";
        JsonObject student = students.get(t.studentId());
        String text = "Ticket " + t.ticketId() + " was cancelled: " + t.cause();
        outbox.add(new Message(t.studentId(), "email", s(student, "email"), text));
        if ("true".equals(s(body, "sms")))
            outbox.add(new Message(t.studentId(), "sms", s(student, "phonePfxPrimary") + s(student, "phonePrimary"), text));
        return "0";
    }
}
