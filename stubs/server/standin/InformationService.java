package standin;

import java.util.List;

/**
 * Stands in for the passenger-information service (MslWebApi passengerinfo): for now the "what's
 * new in this version" page of web/GetNewInVersion, built from the release notes below.
 */
public final class InformationService implements StandInServer.Service {

    private record Note(int version, String platform, String text) {
    }

    private static final List<Note> NOTES = List.of(
            new Note(5, "Android", "Saved-seat tickets can be changed and cancelled in the app"),
            new Note(6, "Android", "Pay for reserved seats with a credit card or Rav-Kav"),
            new Note(6, "Android", "Questions and answers about reserved seats"),
            new Note(6, "iOS", "Pay for reserved seats with a credit card or Rav-Kav"));

    @Override
    public StandInServer.Reply handle(StandInServer.Call call) {
        String[] parts = call.is().split("/");
        if (parts.length != 3 || !parts[0].equals("whatsnewinversion") || !call.method().equals("GET"))
            return null;
        if (!parts[1].matches("\\d+") || !parts[2].matches("android|ios"))
            return StandInServer.Reply.text(400, "Version and platform (Android or iOS) are required");
        StringBuilder html = new StringBuilder();
        for (Note n : NOTES)
            if (n.version() == Integer.parseInt(parts[1]) && n.platform().equalsIgnoreCase(parts[2]))
                html.append("<li>").append(n.text()).append("</li>");
        return new StandInServer.Reply(200, "text/html; charset=utf-8",
                html.length() == 0 ? "" : "<html><body><h3>What's new in version " + parts[1] + "</h3><ul>" + html + "</ul></body></html>");
    }
}
