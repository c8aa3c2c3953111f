/*
 * Shows a list of Director entries as rows, each with an image and a name. Each row uses the
 * artistview layout, with a Glide-loaded thumbnail and the director's title. The list can be
 * replaced as a whole.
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
import cyvodor.mobile.`in`.model.DetailedModel.Director

class DirectorAdapter(val cast: MutableList<Director>):
    RecyclerView.Adapter<DirectorAdapter.actorViewHolder>() {
    /**
     * Clears and refills the list passed to the constructor, so the caller's list is changed too.
     * It then redraws every row, since no per-item change is reported.
     */
    fun getDirectorList(director: List<Director>) {
        cast.clear()
        cast.addAll(director)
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
        // fitCenter keeps the thumbnail's aspect ratio while fitting it inside actor_img.
        Glide.with(holder.itemView).load(artistdetails.media.thumbnail).fitCenter()
            .into(holder.actor_img)
        holder.actor_name.text = artistdetails.text.title
    }

    override fun getItemCount(): Int {
        return cast.size
    }
}
