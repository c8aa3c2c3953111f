/*
 * Shows a vertical list of content rows, each with a title, a horizontal list of items and a "see
 * all" button. getMoviesList replaces the rows, and each bind builds a fresh dynamicContentAdapter
 * for that row's horizontal list, sharing the click callback given to this adapter. The see-all
 * button opens the more screen with the row's moreQuery and title.
 */
package cyvodor.mobile.`in`.adapters.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.dynamicContentAdapter
import cyvodor.mobile.`in`.model.Item
import cyvodor.mobile.`in`.model.Rows
import cyvodor.mobile.`in`.view.language.FilterByLanguageFragmentDirections

class ContentAdapter(private val contentClick: (Item, position: Int) -> Unit) : RecyclerView.Adapter<ContentAdapter.ContentAdapterVH>() {

    /**
     * Backing rows, which only getMoviesList changes.
     */
    private val item = mutableListOf<Rows>()
    /**
     * Clears and refills the rows, then redraws the whole list, so an empty list shows no rows.
     */
    fun getMoviesList(movies: List<Rows>) {
        item.clear()
        item.addAll(movies)
        notifyDataSetChanged()
    }
    /**
     * The lookups are nullable, so a view missing from the row layout is skipped.
     */
    class ContentAdapterVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recycleMovie: RecyclerView? = itemView.findViewById(R.id.movie_scroll)
        val categoryText: TextView? = itemView.findViewById(R.id.title_movie_txt)
        val seeAllBtn: ImageButton? = itemView.findViewById(R.id.see_all_btn)

        fun bind(data: Rows, clickContent: (Item, Int) -> Unit) {
            // A new nested adapter is made on every bind, so a recycled holder never shows the
            // previous row's items.
            val dynamiccontentAdapter = dynamicContentAdapter(data.style, data.styleId,clickContent)
            recycleMovie?.apply {
                adapter = dynamiccontentAdapter
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
            dynamiccontentAdapter.getContents(data.items)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentAdapterVH {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_6_list, parent, false)
        return ContentAdapterVH(view)
    }

    override fun onBindViewHolder(holder: ContentAdapterVH, position: Int) {
        val contentData = item[position]

        holder.categoryText?.text = contentData.text.title
        holder.bind(contentData, contentClick)

        val discover = holder.itemView.findViewById<ImageButton>(R.id.see_all_btn)

        // Later steps override this one. Example: 3 items and a misc with an empty moreQuery end
        // hidden, and a null misc always ends hidden.
        discover.isVisible = contentData.items.size > 0


        val moreQuery = contentData.misc?.moreQuery
        if (moreQuery != null) {
            holder.itemView.findViewById<ImageButton>(R.id.see_all_btn).isVisible =
                !moreQuery.isEmpty()
        }

        if (contentData.misc == null) {
            holder.itemView.findViewById<ImageButton>(R.id.see_all_btn).isVisible = false
        }

        // The listener is replaced on each bind, so a recycled holder navigates with its current
        // row's data.
        holder.seeAllBtn?.setOnClickListener {
            val action = FilterByLanguageFragmentDirections.actionFilterByLanguageFragmentToMoreFragment()
            action.moreQuery = contentData.misc.moreQuery
            action.title = contentData.text.title
            // The division is fixed to "Movies" for every row.
            action.division = "Movies"

            Navigation.findNavController(holder.itemView).navigate(action)
        }

    }

    override fun getItemCount(): Int = item.size

}
