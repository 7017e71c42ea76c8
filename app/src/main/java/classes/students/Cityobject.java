/*
 * A city with a name, which CityObjectAdapter shows and filters on, and an id.
 */
package classes.students;

public class Cityobject {
    String name;
    int yeshuV_ID;

    public String getName() {
        return name;
    }

    public int getYeshuV_ID() {
        return yeshuV_ID;
    }
}
