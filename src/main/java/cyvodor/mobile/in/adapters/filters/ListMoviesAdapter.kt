/*
 * Shows a fixed list of items given at construction, with no way to replace it later. Each cell
 * loads a thumbnail and a logo through Glide, fills in the title and first subtitle, and sends the
 * item to the callback when its image is tapped.
 */
package cyvodor.mobile.`in`.adapters.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.Item

class ListMoviesAdapter(private val movies: List<Item>, private val clickContent: (Item) -> Unit) :
    RecyclerView.Adapter<ListMoviesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_6, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val movie = movies[position]

        // Views missing from the layout are skipped, so binding still succeeds.
        holder.contentImage?.let {
            Glide.with(it)
                .load(movie.media.thumbnail)
                .fitCenter()
                .into(it)
        }

        holder.ivOTTLogo?.let {
            Glide.with(it)
                .load(movie.media.pageOTTLogo)
                .fitCenter() // This ensures the image fits within the ImageView
                .into(it)
        }

        // Only the image reacts to taps, and the title and subtitle do not.
        holder.contentImage?.setOnClickListener {
            clickContent.invoke(movie)
        }

        holder.contentTitle?.text = movie.text.title
        holder.contentSubTitle1?.text = movie.text.subtitle1

    }

    override fun getItemCount(): Int = movies.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These are found once per holder and reused on every rebind of that holder.
         */
        var contentImage: ImageView? = itemView.findViewById(R.id.contentImage)
        var ivOTTLogo: ImageView? = itemView.findViewById(R.id.ivOTTLogo)
        var contentTitle: TextView? = itemView.findViewById(R.id.contentTitle)
        var contentSubTitle1: TextView? = itemView.findViewById(R.id.contentSubtitle1)
    }
}
