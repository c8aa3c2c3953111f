/*
 * Shows a list of Actor entries as rows, each with an image and a name. Each row inflates the
 * artistview layout, Glide loads the actor's thumbnail into it, and the text shows the actor's
 * title.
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
import cyvodor.mobile.`in`.model.DetailedModel.Actor

class ArtistAdapter(val cast: MutableList<Actor>):
    RecyclerView.Adapter<ArtistAdapter.actorViewHolder>() {
    /**
     * Replaces every entry with the given list and then redraws all rows. The list cleared here is
     * the one passed to the constructor, so the caller's list changes too.
     */
    fun getArtistList(artist: List<Actor>) {
        cast.clear()
        cast.addAll(artist)
        notifyDataSetChanged()
    }

    class actorViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        val actor_img: ImageView = itemview.findViewById(R.id.artist_img)
        val actor_name: TextView = itemview.findViewById(R.id.artist_txt)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): actorViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.artistview, parent, false)
        return actorViewHolder(view)
    }

    override fun onBindViewHolder(holder: actorViewHolder, position: Int) {
        val artistdetails = cast[position]
        // fitCenter scales the thumbnail to fit inside actor_img while keeping its aspect ratio.
        Glide.with(holder.itemView).load(artistdetails.media.thumbnail).fitCenter()
            .into(holder.actor_img)
        holder.actor_name.text = artistdetails.text.title
    }

    override fun getItemCount(): Int {
        return cast.size
    }
}
