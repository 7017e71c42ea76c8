/*
 * Callback interface that reports a scroll value y to its implementer.
 */
package lordatro.travel_and_charges.purchases_tab;

public interface MultiViewTypeAdapterListener {

    void onScroll(int y);
}
