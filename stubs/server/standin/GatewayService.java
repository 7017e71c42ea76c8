package standin;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import static standin.Json.blank;
import static standin.Json.o;
import static standin.Json.obj;
import static standin.Json.s;

/**
 * Stands in for the API gateway apigw.example (the web package's Retrofit service): the reCAPTCHA assessment,
 * GetCCST (a card-payment session) and UpdateCCAT (an order paid by an approved card deal is saved
 * by the booking service).
 */
public final class GatewayService implements StandInServer.Service {

    private final BookingService booking;
    private final PaymentGatewayService payments;
    private final Set<String> usedDeals = new HashSet<>();

    GatewayService(BookingService booking, PaymentGatewayService payments) {
        this.booking = booking;
        this.payments = payments;
    }

    @Override
    public synchronized StandInServer.Reply handle(StandInServer.Call call) {
        switch (call.method() + " " + call.is()) {
            case "POST recaptcha/assessment": return assessment(call.json());
            case "GET pp/getccst": return StandInServer.Reply.json(session());
            case "POST pp/updateccat": return StandInServer.Reply.json(updateCcat(call.json()));
            default: return null;
        }
    }

    /**
     * A token is valid when it is non-blank text without spaces. Its score is 0.9, or 0.1 when the
     * token says it came from a bot (contains "bot"), the way the app's suspicious-user path is reached.
     */
    private static StandInServer.Reply assessment(JsonObject req) {
        String token = s(req, "token"), siteKey = s(req, "siteKey"), action = s(req, "expectedAction");
        if (blank(siteKey) || blank(action) || blank(s(req, "project_id")) || token == null)
            return StandInServer.Reply.json(400, obj("error", obj("code", 400, "message", "siteKey, project_id, expectedAction and token are required")));
        boolean valid = !token.isBlank() && !token.matches(".*\\s.*");
        boolean bot = token.toLowerCase(Locale.ROOT).contains("bot");
        // Unlike the real assessment, whose score comes from the service's own risk analysis of
        // the request, this score is one of three fixed values picked from the token text alone,
        // and a malformed token (blank or containing whitespace) gets 0.0 rather than a risk
        // estimate.
        double score = !valid ? 0.0 : bot ? 0.1 : 0.9;
        return StandInServer.Reply.json(obj("name", "projects/" + s(req, "project_id") + "/assessments/" + UUID.randomUUID(),
                "event", obj("token", token, "siteKey", siteKey, "expectedAction", action, "userAgent", "", "userIpAddress", "", "hashedAccountId", ""),
                "riskAnalysis", obj("score", score, "reasons", valid && bot ? List.of("AUTOMATION") : List.of()),
                "tokenProperties", obj("valid", valid, "invalidReason", valid ? "INVALID_REASON_UNSPECIFIED" : "MALFORMED",
                        "hostname", "", "androidPackageName", "com.quatenex.appmall", "action", valid ? action : "",
                        "createTime", LocalDateTime.now().withNano(0) + "Z")));
    }

    private JsonObject session() {
        LocalDateTime now = LocalDateTime.now().withNano(0);
        return obj("ashrait", obj("response", obj("command", "getSessionId", "dateTime", now.toString().replace('T', ' '),
                        "tranId", "0", "result", "000", "message", "", "userMessage", "", "version", PaymentGatewayService.VERSION,
                        "getSessionId", obj("sessionId", payments.newSession(), "sessionReUse", "0",
                                "sessionExpiration", now.plusMinutes(BookingData.HOLD_MINUTES).toString().replace('T', ' ')))),
                "terminalNumber", PaymentGatewayService.TERMINAL, "terminalLink", PaymentGatewayService.RELAY,
                "terminalVersion", PaymentGatewayService.VERSION);
    }

    private JsonObject updateCcat(JsonObject req) {
        JsonObject order = o(req, "order", "RequestObject");
        PaymentGatewayService.Deal deal = payments.deal(s(req, "creditGuardObject", "tranId"));
        Integer total = order == null ? null : booking.heldTotal(s(order, "orderId"));
        String error = null;
        if (deal == null || !deal.approved() || usedDeals.contains(deal.tranId()))
            error = "The card payment was not approved";
        else if (total == null)
            error = "The seats are no longer held, please order again";
        else if (total != deal.total())
            error = "The amount paid does not match the order";
        if (error != null)
            return obj("validation", obj("valid", "false", "errDescription", error));
        JsonObject saved = booking.saveOrder(order, true);
        if ("true".equals(s(saved, "validation", "valid")))
            usedDeals.add(deal.tranId());
        return saved;
    }
}
