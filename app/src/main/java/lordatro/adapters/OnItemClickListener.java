/*
 * Row callbacks: a tap reports its adapter position, a rating tap its travel id.
 */
package lordatro.adapters;

public interface OnItemClickListener {
    public void onItemClick(int position);
    public void onItemRatingClick(String travelId);
}
