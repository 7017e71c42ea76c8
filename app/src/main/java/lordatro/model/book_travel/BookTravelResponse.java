package lordatro.model.book_travel;

/**
 * Reply of the older booking call. Nothing of it is read, so it declares no fields.
 */
public class BookTravelResponse{
}
