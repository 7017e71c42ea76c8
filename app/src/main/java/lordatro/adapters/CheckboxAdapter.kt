/*
 * Shows a list of CheckboxString items as checkbox rows. Toggling a box writes the new state
 * straight into that item's isMarked and then passes the row position to onItemClickListener. The
 * items are changed in place, so the caller's list always holds the current marks.
 */
package lordatro.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.quatenex.appmall.R

import lordatro.cancel_ride_reason.CheckboxString

class CheckboxAdapter(
    var dataset: List<CheckboxString>,
    val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<CheckboxAdapter.ItemViewHolder>() {

    class ItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        val cb: CheckBox = view.findViewById(R.id.custom_checkbox_row_cb)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val adapterLayout =
            LayoutInflater.from(parent.context).inflate(R.layout.custom_checkbox_row, parent, false)
        return ItemViewHolder(adapterLayout)
    }

    override fun getItemCount() = dataset.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = dataset[position]
        holder.cb.text = item.text
        // A recycled holder still has the listener from its previous item. Clearing it first keeps
        // the isChecked assignment from writing into that old item or reporting its position.
        holder.cb.setOnCheckedChangeListener(null)
        holder.cb.isChecked = item.isMarked
        holder.cb.setOnCheckedChangeListener { _, isChecked ->
            item.isMarked = isChecked
            // This position is the one captured at bind time.
            onItemClickListener.onItemClick(position)
        }
    }
}
