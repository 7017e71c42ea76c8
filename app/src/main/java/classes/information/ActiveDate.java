/*
 * Holds one day entry with an id, a name, a Boolean active flag and a Hebrew day description, set
 * in one constructor and changeable through setters.
 */
package classes.information;

import java.io.Serializable;

public class ActiveDate implements Serializable{
    int ID;
    Boolean IS_ACTIVE;
    String NAME;
    String HEBREW_DAY_DESC;

    /**
     * Parameters come as ID, NAME, IS_ACTIVE, HEBREW_DAY_DESC, not in field order; IS_ACTIVE is a
     * boxed Boolean that may be null, and unboxing null throws.
     */
    public ActiveDate(int ID, String NAME, Boolean IS_ACTIVE, String HEBREW_DAY_DESC) {
        this.ID = ID;
        this.NAME = NAME;
        this.IS_ACTIVE = IS_ACTIVE;
        this.HEBREW_DAY_DESC = HEBREW_DAY_DESC;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public Boolean getIS_ACTIVE() {
        return IS_ACTIVE;
    }

    public void setIS_ACTIVE(Boolean IS_ACTIVE) {
        this.IS_ACTIVE = IS_ACTIVE;
    }

    public String getHEBREW_DAY_DESC() {
        return HEBREW_DAY_DESC;
    }

    public void setHEBREW_DAY_DESC(String HEBREW_DAY_DESC) {
        this.HEBREW_DAY_DESC = HEBREW_DAY_DESC;
    }
}
