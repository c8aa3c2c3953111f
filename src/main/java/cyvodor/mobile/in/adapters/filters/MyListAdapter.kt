/*
 * Lists saved entries in a RecyclerView with a thumbnail and a delete button per row. Row taps go
 * to clickRow.onClick, and delete taps go to deleteList.onDeleteListClick, both with that row's
 * Item. onCreateViewHolder looks up the views once per holder, and onBindViewHolder reuses them
 * for each position.
 */
package cyvodor.mobile.`in`.adapters.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.mylist.Item
import cyvodor.mobile.`in`.view.mylist.MyListClickListener

class MyListAdapter(val clickRow: MyListClickListener, val deleteList: MyListClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled by the caller; its size is the row count.
     */
    val items = ArrayList<Item>()

    override fun getItemCount(): Int {
        return  items.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast sits outside the try, so only the lookup, image load and listener setup below
        // are covered by the catch.
        val viewHolder = holder as ViewHolder
        // An index outside items, or any other failure in binding, is printed and leaves the row
        // with whatever it showed before.
        try {
            val item = items[position]
            viewHolder.contentImage?.let {
                Glide.with(it)
                    .load(item.thumbnail)
                    .fitCenter()
                    .placeholder(R.drawable.place_holder) // Placeholder image
                    .error(R.drawable.place_holder) // Error image
                    .into(it)
            }
            // Listeners are replaced on each bind, so a recycled row deletes or opens the item it
            // now shows.
            viewHolder.deleteButton?.setOnClickListener {
                deleteList.onDeleteListClick(item)
            }

            viewHolder.itemView.setOnClickListener {
                clickRow.onClick(item)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.mylist, parent, false)).apply {
            contentImage = itemView.findViewById(R.id.contentImage)
            // The !! makes holder creation fail at once if the mylist layout has no del_mylist
            // button.
            deleteButton = itemView.findViewById<MaterialButton>(R.id.del_mylist)!!
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var contentImage: ImageView? = null
        var deleteButton: MaterialButton? = null
    }

}
