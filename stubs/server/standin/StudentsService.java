package standin;

import java.util.ArrayList;
import java.util.List;

import static standin.Json.obj;

/**
 * Stands in for the students service (Transit.Students.Client): for now the questions and answers
 * of web/students/GetQuestions, by category (1: reserved seats, 2: students' periodic tickets).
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

    @Override
    public StandInServer.Reply handle(StandInServer.Call call) {
        String route = call.is();
        if (!route.startsWith("utils/getquestions/") || !call.method().equals("GET"))
            return null;
        String category = route.substring("utils/getquestions/".length());
        if (!category.matches("\\d+"))
            return StandInServer.Reply.text(400, "The questions category must be a number");
        List<Object> answers = new ArrayList<>();
        for (Faq f : FAQ)
            if (f.category() == Integer.parseInt(category))
                answers.add(obj("question", f.question(), "answer", f.answer()));
        return StandInServer.Reply.json(answers);
    }
}
