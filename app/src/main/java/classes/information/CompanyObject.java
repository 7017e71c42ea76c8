package classes.information;

/**
 * The operating company of a scheduled trip.
 */
public class CompanyObject {
    int Id;
    String Name;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
