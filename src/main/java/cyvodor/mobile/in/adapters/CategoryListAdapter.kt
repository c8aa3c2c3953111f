/*
 * Shows a list of strings as selectable cards and calls onclick with a card's string when that
 * card is tapped. At most one string is held as selected. Selection is compared by value, so
 * duplicate strings are highlighted together.
 */
package cyvodor.mobile.`in`.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView

import cyvodor.mobile.`in`.R

class CategoryListAdapter(private val onclick :(String)->Unit) : RecyclerView.Adapter<CategoryListAdapter.ViewHolder>() {
    private val links = mutableListOf<String>()
    /**
     * Null until the first tap, so no card starts out highlighted.
     */
    private var selectedLink: String? = null
    fun getLinks(list: List<String>) {
        links.clear()
        links.addAll(list)
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.category_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val linkDetails = links[position]
        holder.itemView.findViewById<TextView>(R.id.cate_text).text = linkDetails
        val card = holder.itemView.findViewById<MaterialCardView>(R.id.cate_card)
        // Stores the card's first background color in its tag. A recycled card that is no longer
        // selected can then be set back to that color instead of staying red.
        if (card.tag == null) card.tag = card.cardBackgroundColor
        card.isChecked = linkDetails == selectedLink
        if (linkDetails == selectedLink) card.setCardBackgroundColor(card.context.resources.getColor(R.color.red))
        else card.setCardBackgroundColor(card.tag as ColorStateList)
        // A tap first records the selection. It then rebinds every row so the old selection goes
        // back to its stored color, paints this card red and checked at once, and finally reports
        // the string.
        holder.itemView.findViewById<MaterialCardView>(R.id.cate_card).setOnClickListener {
            selectedLink = linkDetails
            notifyDataSetChanged()
            holder.itemView.findViewById<MaterialCardView>(R.id.cate_card).setChecked(true)
            holder.itemView.findViewById<MaterialCardView>(R.id.cate_card)
                .setCardBackgroundColor(holder.itemView.context.resources.getColor(R.color.red))
           onclick(linkDetails)
        }
    }

    override fun getItemCount(): Int {
        return links.size
    }
}
