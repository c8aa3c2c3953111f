/*
 * Shows a vertical list of podcast rows, each with a title, a horizontal strip of items and a
 * see-all button. getPodcastlist swaps the row data, and onBindViewHolder fills the title and
 * hands the row to ContentAdapterVH.bind, which builds a nested PodcastAdapter for that row's
 * items. Item taps travel out of the nested adapter through contentClick, and see-all taps pass
 * the whole row to clickMore.
 */
package cyvodor.mobile.`in`.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.podcast.Item
import cyvodor.mobile.`in`.model.podcast.Row

class PodcastListAdapter(
    private val tvlist: MutableList<Row>,
    private val clickMore: (data: Row) -> Unit,
    private val contentClick: (Item) -> Unit
) :
    RecyclerView.Adapter<PodcastListAdapter.ContentAdapterVH>() {

    /**
     * Empties and refills the same list instance the constructor received, so the caller's list
     * changes too; notifyDataSetChanged then rebinds every visible row.
     */
    fun getPodcastlist(list: List<Row>) {
        this.tvlist.clear()
        this.tvlist.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContentAdapterVH {
        return ContentAdapterVH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.podcast_list, parent, false)
        )
    }


    override fun onBindViewHolder(holder: ContentAdapterVH, position: Int) {

        val contentData = tvlist.get(position)

        holder.categoryText?.text = contentData.text.title

        holder.bind(contentData, contentClick)

        // The listener is set again on every bind so that it captures this position's row rather
        // than a row bound earlier into the same recycled holder.
        holder.itemView.findViewById<ImageButton>(R.id.see_all_btn).setOnClickListener {
            clickMore(contentData)
        }
    }

    override fun getItemCount(): Int {
        return tvlist.size
    }

    class ContentAdapterVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val recycleMovie: RecyclerView? = itemView.findViewById(cyvodor.mobile.app.`in`.R.id.movie_scroll)
        val categoryText: TextView? = itemView.findViewById(cyvodor.mobile.app.`in`.R.id.title_movie_txt)
        val seeAllBtn: ImageButton? = itemView.findViewById(cyvodor.mobile.app.`in`.R.id.see_all_btn)
        fun bind(data: Row, clickListener: (Item) -> Unit) {
            // A new inner adapter and layout manager replace the old ones on every bind, so a
            // recycled holder never keeps a previous row's items; nothing happens if the layout
            // has no movie_scroll view.
            recycleMovie?.apply {
                adapter = PodcastAdapter(data.items) {
                    clickListener(it)
                }
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
        }

    }
}
