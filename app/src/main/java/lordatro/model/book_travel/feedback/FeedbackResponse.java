package lordatro.model.book_travel.feedback;

/**
 * Reply to a trip rating. Nothing of it is read, so it declares no fields.
 */
public class FeedbackResponse{
}
