/*
 * Renders a vertical list of content rows, each with a title, a see-all button and its own
 * horizontal carousel of items. getMoviesList swaps the rows and redraws them. onBindViewHolder
 * sets the title and button visibility for a row, then bind gives that row's items to a fresh
 * ListMoviesAdapter along with the bottom-sheet callback.
 */
package cyvodor.mobile.`in`.adapters.movies

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.Item
import cyvodor.mobile.`in`.model.Rows
import cyvodor.mobile.`in`.view.dashboard.DashboardFragmentDirections

class ContentAdapter(val item:MutableList<Rows>,val showBottomSheet: (Item) -> Unit): RecyclerView.Adapter<ContentAdapter.ContentAdapterVH>() {

    /**
     * Clears and refills the list passed to the constructor, so the caller's list object changes
     * too, then redraws every row.
     */
    fun getMoviesList(
        movies: List<Rows>,
    ) {
        item.clear()
        item.addAll(movies)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentAdapterVH {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_6_list, parent, false)
        return ContentAdapterVH(view)

    }

    override fun onBindViewHolder(holder: ContentAdapterVH, position: Int) {
        val contentData = item[position]
        holder.itemView.findViewById<TextView>(R.id.title_movie_txt).visibility = if (contentData.items.isNotEmpty()) View.VISIBLE else View.GONE

        holder.itemView.findViewById<View>(R.id.see_all_btn).visibility = if (contentData.items.size>0) View.VISIBLE else View.GONE
        holder.itemView.findViewById<TextView>(R.id.title_movie_txt).text = contentData.text.title
        // This replaces the item-based visibility set above, so the title shows only when
        // text.title is non-empty, whatever the item count.
        holder.itemView.findViewById<TextView>(R.id.title_movie_txt).visibility = if (contentData.text.title.isNullOrEmpty()) View.GONE else View.VISIBLE

        holder.bind(contentData,showBottomSheet)
        // A non-null moreQuery alone decides the button: empty hides it, and non-empty shows it
        // even for a row with no items. When misc is present but moreQuery is null, the item-count
        // check above stands.
        contentData.misc?.moreQuery?.let {
            holder.itemView.findViewById<View>(R.id.see_all_btn).visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }
        if (contentData.misc == null){
            holder.itemView.findViewById<View>(R.id.see_all_btn).visibility = View.GONE
        }
        // The listener is set again on every bind, so a recycled holder navigates to the more page
        // with the current row's query and title.
        holder.itemView.findViewById<View>(R.id.see_all_btn).setOnClickListener {
            val action = DashboardFragmentDirections.actionDashboardFragmentToMorePageFragment()
            action.moreQuery = contentData.misc!!.moreQuery
            action.title= contentData.text.title
            action.division="Movies"
            Navigation.findNavController(holder.itemView).navigate(action)

        }


    }

    override fun getItemCount() = item.size

    class ContentAdapterVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(data:Rows,showBottomSheet: (Item) -> Unit){
            val moviesrv = itemView.findViewById<RecyclerView>(R.id.movie_scroll)
            // A null styleId falls back to style, and the result picks the card layout in
            // ListMoviesAdapter (6 or 115).
            val styleId: Int = data.styleId ?: data.style
            // A new child adapter and horizontal layout manager are made on each bind, so a
            // recycled row starts from fresh ones.
            val dynamiccontentAdapter = ListMoviesAdapter(styleId,showBottomSheet)
            moviesrv.adapter = dynamiccontentAdapter


            val contentlayoutManager = LinearLayoutManager(moviesrv.context, LinearLayoutManager.HORIZONTAL, false)
            moviesrv.layoutManager = contentlayoutManager

            dynamiccontentAdapter.getMoviesList(data.items)
        }


    }
}
