/*
 * Holds the Hebrew display names of transit agencies as fixed string constants, with nothing
 * computed. Several names are prefixes of others and the values mix spaces, hyphens and periods,
 * so code matching against them has to use the exact strings.
 */
package web.googleapimodel.constants;

/**
 * Hebrew names of the known agencies.
 */
public class AgenciesNamesConstants {

    public static final String ISRAEL_TRAIN_NAME_CONST = "רכבת ישראל";

    //tiktak agencies
    public static final String DAN_NAME_CONST = "דן";

    /**
     * This value is a prefix of EGGED_TRANSPORTATION_NAME_CONST, so a startsWith or contains test
     * against it also matches that longer name.
     */
    public static final String EGGED_NAME_CONST = "אגד";

    public static final String METROPOLIN_NAME_CONST = "מטרופולין";

    public static final String KAVIM_NAME_CONST = "קווים";

    public static final String SUPERBUS_NAME_CONST = "סופרבוס";

    public static final String GALIM_NAME_CONST = "גלים";

    public static final String TRAM_NAME_CONST = "סיטי פס";

    public static final String SHAM_NAME_CONST = "ש.א.מ";


    //tiktak agencies new
    public static final String DAN_TZAFON_NAME_CONST = "דן צפון";

    /**
     * Like DAN_TZAFON and DAN_BEER_SHEVA, this name begins with the DAN_NAME_CONST text followed
     * by a space, so a prefix test for that shorter name matches all three.
     */
    public static final String DAN_DAROM_NAME_CONST = "דן בדרום";

    public static final String DAN_BEER_SHEVA_NAME_CONST = "דן באר שבע";

    public static final String CARMELIT_NAME_CONST = "כרמלית";

    public static final String AFIKIM_NAME_CONST = "אפיקים";

    public static final String EGGED_TRANSPORTATION_NAME_CONST = "אגד תעבורה";

    public static final String NATEEV_EXPRESS_NAME_CONST = "נתיב אקספרס";

    public static final String NESIOT_VETAYARUT_NAME_CONST = "נסיעות ותיירות";

    /**
     * The Jerusalem names are not written in one uniform way: this one uses a hyphen without
     * spaces, while JERUSALEM_ISAWIA_NAME_CONST has spaces around its hyphen.
     */
    public static final String JERUSALEM_HAR_ZEITIM_NAME_CONST = "ירושלים-הר הזיתים";
    public static final String JERUSALEM_ABU_TOR_RANTA_NAME_CONST = "ירושלים-אבו-תור-ענאתא איחוד";

    public static final String JERUSALEM_RAMALA_NAME_CONST = "ירושלים-רמאללה איחוד";
    public static final String JERUSALEM_ALVEST_NAME_CONST = "ירושלים-אלווסט איחוד";

    public static final String JERUSALEM_ZUR_BAHER_NAME_CONST = "ירושלים-צור באהר איחוד";

    public static final String JERUSALEM_DAROM_NAME_CONST = "ירושלים-דרום איחוד";
    public static final String JERUSALEM_ISAWIA_NAME_CONST = "ירושלים - עיסאוויה מחנה שעפאט איחוד";

    /**
     * Unlike every other constant here, this name has no _NAME_CONST suffix.
     */
    public static final String G_B_TOURS = "גי.בי.טורס";
}
