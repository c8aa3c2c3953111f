/*
 * Shows podcast items as a thumbnail, a title and the first subtitle. A tap on the thumbnail is
 * reported to the caller through clickContent, along with the tapped item. The adapter keeps the
 * list it was given and never changes it, and all navigation is left to the callback.
 */
package cyvodor.mobile.`in`.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.podcast.Item
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper

/**
 * clickContent receives the Item that was captured when its row was bound.
 */
class PodcastAdapter(private val livetv: List<Item>,private val clickContent: (Item) -> Unit) : RecyclerView.Adapter<PodcastAdapter.ViewHolder>() {
    private val preferencesHelper = SharedPreferencesHelper()
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var contentImage: ImageView?
        var contentTitle: TextView?
        var contentSubTitle1: TextView?

        init {
            contentImage = itemView.findViewById(cyvodor.mobile.app.`in`.R.id.contentImage)
            contentTitle = itemView.findViewById(cyvodor.mobile.app.`in`.R.id.contentTitle)
            contentSubTitle1 = itemView.findViewById(R.id.contentSubtitle1)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.podcasts, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val livetvData = livetv[position]

        // Glide is tied to the image view itself, and the load runs only when the layout has that
        // view.
        holder.contentImage?.let { Glide.with(it).load(livetvData.media.thumbnail).fitCenter().into(holder.contentImage!!) }
        holder.contentTitle?.text = livetvData.text.title
        holder.contentSubTitle1?.text = livetvData.text.subtitle1

        holder.contentImage?.setOnClickListener {
            clickContent(livetvData)
        }
    }
    override fun getItemCount(): Int {
        return livetv.size
    }
}
