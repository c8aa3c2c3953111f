/*
 * Lists track labels as plain white text rows built in code, and marks one selected row in yellow
 * with a tick icon. A tap stores its position as the new selection, passes that position to the
 * optional onItemClick callback and rebinds all rows so the old selection loses its marking.
 */
package cyvodor.mobile.`in`.adapters

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cyvodor.mobile.`in`.R

class TrackAdapter(
    private val items: List<String>,
    private var selectedIndex: Int,
    private val onItemClick: ((position: Int) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class TrackViewHolder(val label: TextView) : RecyclerView.ViewHolder(label) {
        init {
            label.setOnClickListener {
                val pos = bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                selectedIndex = pos
                onItemClick?.invoke(pos)
                // A full rebind is needed because both the old and the new selected rows change
                // look.
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val textView = TextView(parent.context).apply {
            setPadding(32, 24, 32, 24)
            textSize = 16f
            setTextColor(Color.WHITE)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return TrackViewHolder(textView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as TrackViewHolder
        holder.label.text = items[position]
        val isSelected = position == selectedIndex
        holder.label.setTextColor(if (isSelected) Color.YELLOW else Color.WHITE)
        // Resource id 0 removes the drawable, so unselected rows lose a tick left from an earlier
        // bind.
        holder.label.setCompoundDrawablesWithIntrinsicBounds(
            if (isSelected) R.drawable.tick_ic else 0,
            0,
            0,
            0
        )


    }

}
