/*
 * Shows podcast episodes with a thumbnail, title and description. Tapping an episode opens an
 * AudioFragment for it through the hosting PodcastDetailsFragment. Before the switch, the tap
 * stores the episode's image, title and author through SharedPreferencesHelper. getLinks replaces
 * the whole list, which is the same list object the constructor received.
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
import cyvodor.mobile.`in`.model.podcasrdetails.Episode
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.view.dashboard.AudioFragment
import cyvodor.mobile.`in`.view.dashboard.PodcastDetailsFragment

class EpisodesAdapter(private val links: MutableList<Episode>,private val frag : PodcastDetailsFragment) : RecyclerView.Adapter<EpisodesAdapter.ViewHolder>() {

    /**
     * One helper per adapter, shared by the click handlers of all rows.
     */
    private val preferencesHelper = SharedPreferencesHelper()

    fun getLinks(list: List<Episode>) {
        links.clear()
        links.addAll(list)
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val title: TextView = itemView.findViewById(R.id.epi_title)
        val sub: TextView = itemView.findViewById(R.id.epi_sub)
        val desc: TextView = itemView.findViewById(R.id.epi_desc)
        val img: ImageView = itemView.findViewById(R.id.epi_img)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.podcast_episodes, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val episodeLinks = links[position]
        // fitCenter scales the thumbnail to fit inside img while keeping its aspect ratio.
        Glide.with(holder.itemView).load(episodeLinks.media.thumbnail).fitCenter().into(holder.img)
        holder.title.text = episodeLinks.text.title
        holder.desc.text = episodeLinks.text.description
        holder.itemView.setOnClickListener {
           // The three saves run before the fragment switch. If any step throws, the remaining
           // steps are skipped and only a stack trace is printed, so no new screen appears.
           try {
               preferencesHelper.savePodcastImage(episodeLinks.media.thumbnail)
               preferencesHelper.savePodcastTitle(episodeLinks.text.title)
               preferencesHelper.savePodcastAuthor(episodeLinks.author)
               frag.replacefragments(AudioFragment(episodeLinks))
           }
           catch (e : java.lang.Exception)
           {
               e.printStackTrace()
           }
        }
    }

    override fun getItemCount(): Int {
        return links.size
    }
}
