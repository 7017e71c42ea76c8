/*
 * Field-less event; bus listeners react to its type alone.
 */
package rxbus.events;

public class OnTravelActivated {
    // Empty
}
