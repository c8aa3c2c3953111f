/*
 * Shows a growing list of movie rows, each with a thumbnail, an OTT logo, a title and a subtitle,
 * and passes a tapped row to the clickRow callback given to the constructor. The adapter owns its
 * list: getMoreList appends a page and reports only the inserted range, while RefreshList empties
 * the list. Each row is bound inside a try block, so an exception while binding one row is printed
 * instead of propagating.
 */
package cyvodor.mobile.`in`.adapters.movies

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.SeeAllMovieModel.Row

class SeeAllMoviesAdapter(
    private val clickRow: (Row) -> Unit,
) :
    RecyclerView.Adapter<SeeAllMoviesAdapter.ViewHolder>() {

    private val movies = mutableListOf<Row>()

    /**
     * Reports the insert as starting at the old size and spanning the appended page's length. With
     * 10 rows held and 5 appended, rows 10 to 14 are announced as inserted, so rows already on
     * screen are not rebound.
     */
    fun getMoreList(list: List<Row>) {
        val sizeOld = movies.size
        movies.addAll(list)
        val sizeNew = list.size
        notifyItemRangeInserted(sizeOld, sizeNew)
    }

    /**
     * Empties the list and redraws every row.
     */
    fun RefreshList() {
        movies.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_6, parent, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        try {
            val MoviesData = movies[position]
            // The styleId_115 container in item_6 is hidden on every bind, so a recycled view
            // never shows it.
            holder.itemView.findViewById<ConstraintLayout>(R.id.styleId_115).visibility = View.GONE
            // The view lookups can return null, so each view is touched only when it was found.
            // Both images show place_holder while loading and on error.
            holder.contentImage?.let {
                Glide.with(it).load(MoviesData.media.thumbnail).fitCenter()
                    .placeholder(R.drawable.place_holder)
                    .error(R.drawable.place_holder)
                    .into(it)
            }

            holder.ivOTTLogo?.let {
                Glide.with(it).load(MoviesData.media.pageOTTLogo)
                    .fitCenter().placeholder(R.drawable.place_holder)
                    .error(R.drawable.place_holder)
                    .into(it)
            }


            // The listener captures this position's row, so rebinding a recycled holder replaces
            // it with the new row.
            holder.itemView.setOnClickListener {
                clickRow(MoviesData)
            }
            holder.contentTitle?.text = MoviesData.text.title
            holder.contentSubTitle1?.text = MoviesData.text.subtitle1
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return movies.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var contentImage: ImageView? = itemView.findViewById(cyvodor.mobile.app.`in`.R.id.contentImage)
        var ivOTTLogo: ImageView? = itemView.findViewById(cyvodor.mobile.app.`in`.R.id.ivOTTLogo)
        var contentTitle: TextView? = itemView.findViewById(cyvodor.mobile.app.`in`.R.id.contentTitle)
        var contentSubTitle1: TextView? = itemView.findViewById(R.id.contentSubtitle1)

    }

    interface onItemClickListener {
        fun onItemCLick(position: Int)
    }
}
