package standin;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import java.io.StringReader;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stands in for the card-payment gateway (CreditGuard, kupot1.creditguard.co.il): the XML doDeal
 * that the web package's Kotlin NetworkCore posts with a session from GetCCST. The card details are checked
 * and the deal is then declined (status 004), unless StandInServer.approvePayments(true). A valid card
 * gets a token of its own (cardId), made at its first check and kept for it.
 */
public final class PaymentGatewayService implements StandInServer.Service {

    static final String TERMINAL = "0962210";
    static final String VERSION = "2000";
    static final String RELAY = "https://kupot1.creditguard.co.il/xpo/Relay";

    /** A deal made: its total in agorot and whether it was approved. */
    public record Deal(String tranId, String sessionId, int total, String cardMask, String status) {
        public boolean approved() {
            return "000".equals(status);
        }
    }

    private final Map<String, LocalDateTime> sessions = new HashMap<>();
    private final Map<String, Deal> deals = new LinkedHashMap<>();
    /** The token made for each card number checked, so the same card always gets the same token. */
    private final Map<String, String> cardTokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextTranId = 5000001;

    /** A payment session (GetCCST), valid for the seats' hold time. */
    synchronized String newSession() {
        String id = UUID.randomUUID().toString();
        sessions.put(id, LocalDateTime.now().plusMinutes(BookingData.HOLD_MINUTES));
        return id;
    }

    synchronized Deal deal(String tranId) {
        return deals.get(tranId);
    }

    /** Test API: every deal made so far. */
    public synchronized Map<String, Deal> deals() {
        return new LinkedHashMap<>(deals);
    }

    @Override
    public synchronized StandInServer.Reply handle(StandInServer.Call call) throws Exception {
        if (!call.is().equals("xpo/relay") || !call.method().equals("POST"))
            return null;
        Map<String, String> form = call.form();
        Map<String, String> in = new HashMap<>();
        try {
            Document xml = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(form.getOrDefault("int_in", ""))));
            for (String tag : new String[]{"command", "terminalNumber", "cardNo", "cardExpiration", "cvv", "total",
                    "creditType", "numberOfPayments", "id", "currency"})
                if (xml.getElementsByTagName(tag).getLength() > 0)
                    in.put(tag, xml.getElementsByTagName(tag).item(0).getTextContent().trim());
        } catch (Exception e) {
            return StandInServer.Reply.xml(reply(null, "311", "Bad request", in, "", ""));
        }
        LocalDateTime expires = sessions.get(form.get("sessionId"));
        String card = in.getOrDefault("cardNo", ""), exp = in.getOrDefault("cardExpiration", "");
        String status;
        if (!"doDeal".equals(in.get("command")) || !TERMINAL.equals(in.get("terminalNumber")) || !in.getOrDefault("total", "").matches("\\d+"))
            status = "311";
        else if (expires == null || expires.isBefore(LocalDateTime.now()))
            status = "405";
        else if (!luhn(card))
            status = "033";
        else if (!exp.matches("(0[1-9]|1[0-2])\\d\\d") || YearMonth.of(2000 + Integer.parseInt(exp.substring(2)), Integer.parseInt(exp.substring(0, 2))).isBefore(YearMonth.now()))
            status = "036";
        else if (in.getOrDefault("id", "").isEmpty() && in.getOrDefault("cvv", "").isEmpty())
            status = "059";
        else if (in.getOrDefault("id", "").isEmpty())
            status = "057";
        else if (!in.getOrDefault("cvv", "").matches("\\d{3,4}"))
            status = "058";
        else if ("SpecialCredit".equals(in.get("creditType")) && !in.getOrDefault("numberOfPayments", "").matches("[2-9]|1[0-2]"))
            status = "156";
        else
            status = StandInServer.paymentsApproved() ? "000" : "004";
        String tranId = "" + nextTranId++;
        String mask = card.length() > 10 ? card.substring(0, 6) + "*".repeat(card.length() - 10) + card.substring(card.length() - 4) : "";
        if (status.equals("000") || status.equals("004"))
            deals.put(tranId, new Deal(tranId, form.get("sessionId"), Integer.parseInt(in.get("total")), mask, status));
        String token = luhn(card) ? cardTokens.computeIfAbsent(card, c -> String.format("%012d", random.nextLong(1_000_000_000_000L)) + c.substring(c.length() - 4)) : "";
        return StandInServer.Reply.xml(reply(tranId, status, message(status), in, mask, token));
    }

    private static String message(String status) {
        switch (status) {
            case "000": return "Permitted transaction.";
            case "004": return "Transaction declined.";
            case "405": return "Payment session is not valid.";
            default: return "Card details are not valid.";
        }
    }

    static boolean luhn(String card) {
        if (!card.matches("\\d{12,19}"))
            return false;
        int sum = 0;
        for (int i = 0; i < card.length(); i++) {
            int d = card.charAt(card.length() - 1 - i) - '0';
            if (i % 2 == 1)
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String reply(String tranId, String status, String message, Map<String, String> in, String mask, String token) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ashrait><response>"
                + "<command>doDeal</command><dateTime>" + LocalDateTime.now().withNano(0).toString().replace('T', ' ') + "</dateTime>"
                + "<requestId></requestId><tranId>" + (tranId == null ? "0" : tranId) + "</tranId><result>" + status + "</result>"
                + "<message>" + message + "</message><userMessage>" + message + "</userMessage><additionalInfo></additionalInfo>"
                + "<version>" + VERSION + "</version><language>HEB</language><doDeal>"
                + "<status>" + status + "</status><statusText>" + message + "</statusText>"
                + "<terminalNumber>" + esc(in.get("terminalNumber")) + "</terminalNumber>"
                + "<cardNo>" + mask + "</cardNo><cardMask>" + mask + "</cardMask><cardExpiration>" + esc(in.get("cardExpiration")) + "</cardExpiration>"
                + "<creditType code=\"\">" + esc(in.get("creditType")) + "</creditType>"
                + "<numberOfPayments>" + esc(in.get("numberOfPayments")) + "</numberOfPayments>"
                + "<currency code=\"1\">" + esc(in.get("currency")) + "</currency><transactionType code=\"01\">Debit</transactionType>"
                + "<total>" + esc(in.get("total")) + "</total><cardId>" + token + "</cardId>"
                + "<authNumber>" + ("000".equals(status) ? tranId.substring(tranId.length() - 6) : "") + "</authNumber>"
                + "<cavv code=\"\"/></doDeal></response></ashrait>";
    }
}
