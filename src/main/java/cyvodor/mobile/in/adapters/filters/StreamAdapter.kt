/*
 * Shows OTT page items as style_181 rows with a thumbnail image and a title, and passes the tapped
 * row's position to clickContent. Each bind returns the row to its still state first: the player
 * view is hidden and detached and the image shown, and only then are the images and title filled.
 * Callers fill the public items list, which supplies both the count and the item for each
 * position.
 */
package cyvodor.mobile.`in`.adapters.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.OttPage.Item

class StreamAdapter(val clickContent : (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<Item>()

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewHolder = holder as ViewHolder
        val item = items[position]

        // INVISIBLE keeps the player's space in the layout, so the row does not change size when
        // the image takes its place.
        viewHolder.playerView?.let { view ->
            view.visibility = View.INVISIBLE
        }

        viewHolder.contentImage?.let { img ->
            img.visibility = View.VISIBLE
        }

        // Detaching the player means a recycled holder does not keep showing or driving media from
        // its earlier item.
        viewHolder.playerView?.let { view ->
            view.player = null
        }

        viewHolder.contentImage?.let { img ->
            val url = item.media.thumbnail ?: item.media.detail
            // Glide is tied to the row's itemView, so the load follows that view's lifecycle.
            Glide.with(viewHolder.itemView)
                .load(url)
                .fitCenter()
                .placeholder(R.drawable.place_holder)
                .into(img)
        }

        viewHolder.thumbImg?.let { img ->
            val url = item.media.thumbnail ?: item.media.detail
            Glide.with(viewHolder.itemView)
                .load(url)
                .fitCenter()
                .placeholder(R.drawable.place_holder)
                .into(img)
        }

        // The position is captured at bind time, so a tap reports the index this row had when it
        // was last bound.
        viewHolder.itemView.setOnClickListener {
            clickContent(position)
        }

        viewHolder.titleTxt?.text = item.text.title
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.style_181,
                parent, false
            )
        )
    }

    /**
     * Every view is looked up as nullable, so bind skips any view the layout lacks.
     */
    inner class ViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
        val contentImage : ImageView? = itemView.findViewById(R.id.contentImage)
        val thumbImg : ImageView? = itemView.findViewById(R.id.thumbImg)
        val titleTxt : TextView? = itemView.findViewById(R.id.titleTxt)
        val playerView : PlayerView? = itemView.findViewById(R.id.playerView)
        val muteIcon : ImageView? = itemView.findViewById(R.id.muteIcon)
        val ottLogo : ImageView? = itemView.findViewById(R.id.ivOTTLogo)
    }

}
