/*
 * Answers calls in memory under one lock. Calls to a host starting with "feedback." do three
 * things: they fetch a survey for one of two fixed vehicles by licence, store an answered survey
 * under an increasing id, and attach base64 image data to a stored survey by that id. A PUT with
 * an empty route stores a contact request after checking its required fields and gives it an
 * eight-digit case number; it counts as a complaint when it has a location and no isTikTak field.
 * Other calls get null, and the stored lists are read back as copies.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.Json.blank;
import static standin.Json.list;
import static standin.Json.o;
import static standin.Json.obj;
import static standin.Json.s;

/**
 * Stands in for the contact and feedback servers: the CRM complain API (api.transit.example
 * prod/salesforce/complain, apigw.transit.example salesforce/complain), which stores general
 * inquiries and formal complaints, and the ride-survey API (feedback.transit.example
 * feedback/feedBackApi/Api), which gives the survey of a vehicle's current trip and stores the
 * answers and photos sent. Web requests web/feedback/*.
 */
public final class FeedbackService implements StandInServer.Service {

    /** A vehicle on its current trip. */
    private record Vehicle(String licence, int line, int mktLine, String lineName, String address, int driverId, String startTime) {
    }

    private static final List<Vehicle> VEHICLES = List.of(
            new Vehicle("1234567", 480, 10480, "Central Station - University", "Central Station platform 3", 40213, "08:15"),
            new Vehicle("7654321", 5, 10005, "Old Town - Beach Promenade", "Old Town square", 51877, "09:40"));

    private static final String[] AGE_GROUPS = {"Up to 18", "18-30", "31-45", "46-65", "Over 65"};
    private static final String[] QUESTIONS = {"Cleanliness of the bus", "Courtesy of the driver",
            "Punctuality", "Driving safety", "Comfort of the ride"};

    /** A survey as stored: its id, the request body and the photos sent for it. */
    public record Survey(int id, JsonObject body, List<byte[]> photos) {
    }

    private final List<JsonObject> inquiries = new ArrayList<>();
    private final List<JsonObject> complaints = new ArrayList<>();
    private final Map<Integer, Survey> surveys = new LinkedHashMap<>();
    private int nextCase = 1, nextSurvey = 1;

    /** The error body of the feedback and CRM servers, which the app looks for. */
    private static StandInServer.Reply error(String message) {
        return StandInServer.Reply.json(400, obj("Message", "An error has occurred.", "ExceptionMessage", message));
    }

    @Override
    public synchronized StandInServer.Reply handle(StandInServer.Call call) {
        String route = call.is();
        if (call.host().startsWith("feedback.")) {
            if (route.startsWith("getreviewfeedback/") && call.method().equals("GET"))
                return survey(route.substring(route.indexOf('/') + 1));
            if (route.equals("insertreviewfeedback") && call.method().equals("POST"))
                return insertSurvey(call.json());
            if (route.equals("insertpicturetosurvey") && call.method().equals("POST"))
                return insertPicture(call.json());
            return null;
        }
        if (!route.isEmpty() || !call.method().equals("PUT"))
            return null;
        return contact(call.json());
    }

    /** A customer request (an inquiry, or the TikTak contact form) or, when it tells where the event happened, a complaint. */
    private StandInServer.Reply contact(JsonObject body) {
        boolean complaint = body.has("location") && !body.has("isTikTak");
        List<String> required = new ArrayList<>(List.of("firstName", "lastName", "email", "cellPhone", "content"));
        if (complaint)
            required.addAll(List.of("eventDate", "time", "lineNum", "location"));
        for (String field : required)
            if (blank(s(body, field)))
                return error(field + " is required");
        String caseNumber = String.format("%08d", nextCase++);
        body.addProperty("caseNumber", caseNumber);
        (complaint ? complaints : inquiries).add(body);
        return StandInServer.Reply.json(obj("success", true, "caseNumber", caseNumber));
    }

    private static Vehicle vehicle(String licence) {
        for (Vehicle v : VEHICLES)
            if (v.licence().equals(licence))
                return v;
        return null;
    }

    private StandInServer.Reply survey(String licence) {
        Vehicle v = vehicle(licence);
        if (v == null)
            return StandInServer.Reply.json(obj("LineNo", 0));
        List<Object> ages = new ArrayList<>(), questions = new ArrayList<>(), answers = new ArrayList<>();
        for (int i = 0; i < AGE_GROUPS.length; i++)
            ages.add(obj("CODE", i + 1, "NAME", AGE_GROUPS[i], "CODEIsNull", false));
        for (int i = 0; i < 5; i++)
            answers.add(obj("CODE", i + 1, "NAME", Integer.toString(i + 1), "CODEIsNull", false));
        List<Object> reviewQuestions = new ArrayList<>();
        for (int i = 0; i < QUESTIONS.length; i++) {
            questions.add(obj("Question", QUESTIONS[i]));
            reviewQuestions.add(obj("ANSWER_ID", 0, "ANSWER_IDIsNull", true, "ANSWER_LIST", obj("Value", answers),
                    "ID", i + 1, "IDIsNull", false, "QUESTION", QUESTIONS[i], "REVIEW_ID", 1, "REVIEW_IDIsNull", false));
        }
        String today = LocalDate.now() + "T00:00:00";
        return StandInServer.Reply.json(obj("LineNo", v.line(), "StartDate", today, "StartTime", v.startTime(),
                "QuestionList", questions,
                "Ot", obj("ADDRESS", v.address(), "AGE_GROUP", obj("Value", ages), "DRIVER_ID", v.driverId(),
                        "DRIVER_IDIsNull", false, "ID", 0, "IDIsNull", true, "LICENSE_NUMBER", v.licence(),
                        "LICENSE_NUMBERIsNull", false, "LINENO", v.line(), "MKT_LINE", v.mktLine(), "MKT_LINEIsNull", false,
                        "NAME_LINE", v.lineName(), "REVIEW_QUESTION", obj("Value", reviewQuestions),
                        "START_DT", today, "START_TIME", v.startTime())));
    }

    private StandInServer.Reply insertSurvey(JsonObject body) {
        if (vehicle(s(body, "LICENSE_NUMBER")) == null)
            return error("LICENSE_NUMBER is not a vehicle on a trip");
        if (blank(s(body, "AGE_GROUP_ID")))
            return error("AGE_GROUP_ID is required");
        List<JsonObject> answers = list(o(body, "REVIEW_QUESTION"), "Value");
        if (answers.isEmpty())
            return error("REVIEW_QUESTION is required");
        boolean answered = !blank(s(body, "FREE_TEXT"));
        for (JsonObject a : answers)
            answered |= "false".equals(s(a, "ANSWER_IDIsNull"));
        if (!answered)
            return error("An answer or a free text is required");
        int id = nextSurvey++;
        surveys.put(id, new Survey(id, body, new ArrayList<>()));
        return StandInServer.Reply.json(id);
    }

    /** An upload with no image (the app sends one for each of its two photo places) stores nothing. */
    private StandInServer.Reply insertPicture(JsonObject body) {
        String id = s(body, "FeedbackId");
        Survey survey = id != null && id.matches("\\d+") ? surveys.get(Integer.parseInt(id)) : null;
        if (survey == null)
            return error("FeedbackId is not a survey");
        JsonElement image = body.get("ImageData");
        if (image == null || image.isJsonNull())
            return StandInServer.Reply.json(false);
        String data = image.getAsString();
        if (!data.startsWith("data:image/") || !data.contains(";base64,"))
            return error("ImageData is not an image");
        survey.photos().add(Base64.getMimeDecoder().decode(data.substring(data.indexOf(',') + 1)));
        return StandInServer.Reply.json(true);
    }

    public synchronized List<JsonObject> inquiries() {
        return new ArrayList<>(inquiries);
    }

    public synchronized List<JsonObject> complaints() {
        return new ArrayList<>(complaints);
    }

    public synchronized List<Survey> surveys() {
        return new ArrayList<>(surveys.values());
    }
}
