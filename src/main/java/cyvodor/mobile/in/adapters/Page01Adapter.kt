package cyvodor.mobile.`in`.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.Page01.Item

/**
 * The posts of one row of a user's page, each with a delete button for the page's owner. The row
 * style (styleId) is laid out by Page01ListAdapter.
 */
class Page01Adapter(private val styleId: Int, private val isOwn: Boolean, private val delPost: (Item) -> Unit) :
    RecyclerView.Adapter<Page01Adapter.ViewHolder>() {

    private val items = mutableListOf<Item>()

    fun getData(list: List<Item>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.page_01_layout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.post_txt).text = item.link
        holder.itemView.findViewById<ImageButton>(R.id.del_btn).apply {
            visibility = if (isOwn) View.VISIBLE else View.GONE
            setOnClickListener { delPost(item) }
        }
    }

    override fun getItemCount(): Int = items.size
}
