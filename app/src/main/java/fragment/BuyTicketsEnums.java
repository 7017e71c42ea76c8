/*
 * Lists trip direction choices: one way only, or there and back.
 */
package fragment;

public class BuyTicketsEnums {
    public enum TripState{
        FORTH_ONLY_STATE,
        FORTH_AND_BACK_STATE
    }
}
