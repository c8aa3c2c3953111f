/*
 * Shows a vertical list of sections. Each section has a title and its own nested RecyclerView
 * driven by a Page01Adapter chosen by the section's styleId. getData replaces all sections and
 * rebinds every row. Style 203 shows a short preview with a see-more button, 204 scrolls
 * horizontally, and any other style lists all items vertically. The isOwn flag and the delete
 * callback pass unchanged into every nested adapter.
 */
package cyvodor.mobile.`in`.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.Page01.Item
import cyvodor.mobile.`in`.model.Page01.Result

class Page01ListAdapter(private val isOwn: Boolean, private val delPost: (Item) -> Unit) :
    RecyclerView.Adapter<Page01ListAdapter.ViewHolder>() {

    private var pageList : MutableList<Result> = ArrayList()

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * have no effect until getData is called again.
     */
    fun getData(list: List<Result>) {
        pageList.clear()
        pageList.addAll(list)
        notifyDataSetChanged()
    }
    class ViewHolder(itemview : View) : RecyclerView.ViewHolder(itemview) {

        /**
         * Each bind builds a new nested adapter and layout manager, so a recycled row never shows
         * the previous section's items.
         */
        fun bind(data : Result, delPost: (Item) -> Unit,isOwn: Boolean){
            val adapter = Page01Adapter(data.styleId,isOwn){item -> delPost(item)}
            itemView.findViewById<RecyclerView>(R.id.page01List).adapter = adapter
            when(data.styleId){
                // Style 203 with more than two items shows only indices 0 and 1 and reveals
                // see-more. Tapping it loads the full list and hides the button, so 5 items show 2
                // at first and then 5. With two or fewer items, the button is hidden and every
                // item is shown.
                203 ->{
                    itemView.findViewById<RecyclerView>(R.id.page01List).layoutManager = LinearLayoutManager(itemView.findViewById<RecyclerView>(R.id.page01List).context,LinearLayoutManager.VERTICAL,false)
                    itemView.findViewById<MaterialButton>(R.id.seeMoreBtn).visibility = View.VISIBLE
                    itemView.findViewById<MaterialButton>(R.id.seeMoreBtn).setOnClickListener {
                        adapter.getData(data.items)
                        itemView.findViewById<MaterialButton>(R.id.seeMoreBtn).visibility = View.GONE
                    }
                    val items = ArrayList<Item>()
                    if (data.items.size > 2)
                        for (index in 0 .. 1) { items.add(data.items[index]) }
                    else {
                        itemView.findViewById<MaterialButton>(R.id.seeMoreBtn).visibility = View.GONE
                        items.addAll(data.items)
                    }
                    adapter.getData(items)
                }
                204 ->{
                    // Style 204 lays the items out in one horizontal row, with no see-more button.
                    itemView.findViewById<RecyclerView>(R.id.page01List).layoutManager = LinearLayoutManager(itemView.findViewById<RecyclerView>(R.id.page01List).context,LinearLayoutManager.HORIZONTAL,false)
                    itemView.findViewById<MaterialButton>(R.id.seeMoreBtn).visibility = View.GONE
                    adapter.getData(data.items)
                }
                205 ->{
                    itemView.findViewById<RecyclerView>(R.id.page01List).layoutManager = LinearLayoutManager(itemView.findViewById<RecyclerView>(R.id.page01List).context,LinearLayoutManager.VERTICAL,false)
                    itemView.findViewById<MaterialButton>(R.id.seeMoreBtn).visibility = View.GONE
                    adapter.getData(data.items)
                }
                else -> {
                    // Unknown styles are handled the same as 205: a vertical list with every item
                    // and no see-more button.
                    itemView.findViewById<RecyclerView>(R.id.page01List).layoutManager = LinearLayoutManager(itemView.findViewById<RecyclerView>(R.id.page01List).context,LinearLayoutManager.VERTICAL,false)
                    itemView.findViewById<MaterialButton>(R.id.seeMoreBtn).visibility = View.GONE
                    adapter.getData(data.items)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.page_01_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The section title comes from text.title and is set before the nested list is bound.
        holder.itemView.findViewById<TextView>(R.id.page01Title).text = pageList[position].text.title
        holder.bind(pageList[position], delPost, isOwn)
    }

    override fun getItemCount(): Int {
        return pageList.size
    }

}
