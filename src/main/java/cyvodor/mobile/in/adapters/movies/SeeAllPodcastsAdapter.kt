/*
 * Shows podcast rows with a thumbnail, title and subtitle, and opens the podcast details screen
 * when a row's image is tapped. The list given to the constructor is kept and changed in place:
 * getMoreList appends and RefreshList clears, and each is followed by a full redraw. Binding reads
 * the row at the given position and loads its thumbnail through Glide.
 */
package cyvodor.mobile.`in`.adapters.movies

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.podcastsmore.Row
import cyvodor.mobile.`in`.view.dashboard.PodcastsMoreFragmentDirections

class SeeAllPodcastsAdapter(
    private val movies: MutableList<Row>,
    private var context: AppCompatActivity
) :
    RecyclerView.Adapter<SeeAllPodcastsAdapter.ViewHolder>() {

    /**
     * notifyDataSetChanged rebinds every visible row after each appended page, rather than
     * reporting only the new range.
     */
    fun getMoreList(list: List<Row>) {
        movies.addAll(list)
        notifyDataSetChanged()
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
            .inflate(R.layout.podcasts, parent, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val MoviesData = movies[position]


        holder.contentImage?.let {
            Glide.with(it).load(MoviesData.media.thumbnail)
                .fitCenter()
                .into(it)
        }


        // Only the image is clickable. The row's id is converted to a string for the podcastId
        // argument, and navigation uses the controller found from the row's view.
        holder.contentImage?.setOnClickListener {
            val action =
                PodcastsMoreFragmentDirections.actionPodcastsMoreFragmentToPodcastDetailsFragment()
            action.podcastId = MoviesData.id.toString()
            Navigation.findNavController(holder.itemView).navigate(action)
        }
        // Safe calls skip views that were not found, so a layout without a title or subtitle still
        // binds its image.
        holder.contentTitle?.text = MoviesData.text.title
        holder.contentSubTitle1?.text = MoviesData.text.subtitle1


    }

    override fun getItemCount(): Int {
        return movies.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var contentImage: ImageView? = itemView.findViewById(cyvodor.mobile.app.`in`.R.id.contentImage)
        var contentTitle: TextView? = itemView.findViewById(cyvodor.mobile.app.`in`.R.id.contentTitle)
        var contentSubTitle1: TextView? = itemView.findViewById(R.id.contentSubtitle1)

    }

    interface onItemClickListener {
        fun onItemCLick(position: Int)
    }
}
