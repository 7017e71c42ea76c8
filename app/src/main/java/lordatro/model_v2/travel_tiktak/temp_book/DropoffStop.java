package lordatro.model_v2.travel_tiktak.temp_book;

/**
 * Nothing reads the drop-off stop of a temporary booking, so it declares no fields and Gson reads
 * any such object as an empty instance.
 */
public class DropoffStop{
}
