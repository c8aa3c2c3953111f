/*
 * Shows episodes as cards in a RecyclerView, one card per entry of the backing list. Each card
 * loads its thumbnail with Glide and fills in title, subtitle and overview text. getEpisodeList
 * replaces the list's contents and redraws every card. Tapping the card or its play button passes
 * the episode to playWeb, but only when the episode's provider list is non-null and non-empty.
 */
package cyvodor.mobile.`in`.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.DetailedModel.Episode
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper

/**
 * The adapter clears and refills the same MutableList it was given, so the caller's list object
 * changes too.
 */
class ListEpisodeAdapter(private val sports:MutableList<Episode>, private val playWeb: (Episode) -> Unit): RecyclerView.Adapter<ListEpisodeAdapter.EpisodeViewHolder>() {
    private var hasSetFocus = false
    val preferencesHelper = SharedPreferencesHelper()


    @SuppressLint("NotifyDataSetChanged")
    fun getEpisodeList(data: List<Episode>){
        sports.clear()
        sports.addAll(data)
        notifyDataSetChanged()
    }

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): EpisodeViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.episode_items, parent, false)
        return EpisodeViewHolder(itemView)
    }

    override fun onBindViewHolder(@NonNull holder: EpisodeViewHolder, position: Int) {
        val sportsData = sports[position]
        // The placeholder drawable shows until the thumbnail loads, and also when it fails to
        // load.
        Glide.with(holder.contentImage).load(sportsData.media.thumbnail)
            .fitCenter().placeholder(R.drawable.place_holder)
            .into(holder.contentImage)

        // Listeners are set again on every bind so a recycled holder plays its current episode,
        // not an earlier one; for example, a null provider or one of size 0 makes both taps do
        // nothing.
        holder.sports_card.setOnClickListener {
            sportsData.provider?.let { provider ->
                if (provider.size > 0){
                    playWeb(sportsData)
                }
            }
        }
        holder.play_btn.setOnClickListener {
            sportsData.provider?.let { provider ->
                if (provider.size > 0){
                    playWeb(sportsData)
                }
            }
        }



        // The overview view is looked up by id on each bind instead of being kept in the holder.
        holder.itemView.findViewById<TextView>(R.id.epi_overview).text = sportsData.text.overview
        holder.sports_title.text = sportsData.text.title
        holder.sports_subtitle.text = sportsData.text.subtitle1

    }

    override fun getItemCount(): Int {
        return sports.size
    }

    /**
     * Views are found once when the holder is created, so each bind only sets their values.
     */
    class EpisodeViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var contentImage: ImageView = itemView.findViewById(R.id.epi_cover)
        var sports_card: MaterialCardView = itemView.findViewById(R.id.episode_card)
        var play_btn: MaterialButton = itemView.findViewById(cyvodor.mobile.app.`in`.R.id.play_btn)
        var sports_title: TextView = itemView.findViewById(R.id.episode_title)
        var sports_subtitle: TextView = itemView.findViewById(R.id.episode_subtitle)
    }


}
