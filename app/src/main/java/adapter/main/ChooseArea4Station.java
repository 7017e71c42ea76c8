/*
 * Extends Address with one more mutable string, area, which is read and written through a plain
 * getter and setter.
 */
package adapter.main;

import classes.information.Address;

public class ChooseArea4Station extends Address {
    String area;
    public ChooseArea4Station() {
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
