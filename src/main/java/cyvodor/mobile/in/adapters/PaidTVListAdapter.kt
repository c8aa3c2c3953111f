/*
 * Shows paid TV categories as a vertical list. Each row holds a title and its own horizontal list
 * of items drawn by PaidTVAdapter. getPaidList swaps the whole data set in place and redraws every
 * row. Binding a row builds a fresh nested adapter and layout manager each time.
 */
package cyvodor.mobile.`in`.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.Rows

class PaidTVListAdapter(
    private val tvlist: MutableList<Rows>,
    private val activity: AppCompatActivity
) : RecyclerView.Adapter<PaidTVListAdapter.ContentAdapterVH>() {

    /**
     * tvlist is the list passed to the constructor, so clear and addAll change the caller's list
     * too. Passing that same list as paid would empty it before the copy.
     */
    fun getPaidList(paid:List<Rows>){
        tvlist.clear()
        tvlist.addAll(paid)
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentAdapterVH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.livetv_list, parent, false)
        return ContentAdapterVH(view)
    }

    override fun onBindViewHolder(holder: ContentAdapterVH, position: Int) {
        val contentData = tvlist[position]

        // Bind the category title and content
        holder.categoryText?.text = contentData.text.title
        holder.bind(contentData,activity)
    }

    override fun getItemCount(): Int = tvlist.size

    class ContentAdapterVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recycleMovie: RecyclerView? = itemView.findViewById(cyvodor.mobile.app.`in`.R.id.movie_scroll)
        val categoryText: TextView? = itemView.findViewById(cyvodor.mobile.app.`in`.R.id.title_movie_txt)
        val seeAllBtn: ImageButton? = itemView.findViewById(cyvodor.mobile.app.`in`.R.id.see_all_btn)

        fun bind(data: Rows,activity: AppCompatActivity) {
            // Setup the horizontal RecyclerView within the ViewHolder
            recycleMovie?.apply {
                // A new adapter and layout manager replace any earlier ones on a recycled row, so
                // the row starts scrolled to its beginning.
                adapter = PaidTVAdapter(
                    data.items,activity
                )
                layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            }
        }
    }
}
