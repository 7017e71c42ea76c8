/*
 * Callback that receives the travel id of the row whose cancel button was tapped.
 */
package lordatro.future_travel.adapter;

public interface OnCancelItemClickListener {
    void onItemClick(String travelId);
}
