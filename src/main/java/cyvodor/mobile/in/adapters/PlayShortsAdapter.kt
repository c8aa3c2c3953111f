/*
 * Backs a feed of short episodes in which only the page at the active position gets the ExoPlayer
 * passed in. updateEpisode swaps in a new list and logo and then redraws every page. Each bind
 * detaches any player from the page's PlayerView and attaches the shared one only when isCurrent
 * accepts that position. Attaching happens only during binding, so a page gains or loses the
 * player only when it is rebound after the active index moves. Buttons forward the episode's
 * message or id to the caller's lambdas.
 */
package cyvodor.mobile.`in`.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.play.NextReelsEpisodes

class PlayShortsAdapter(
    private val onbackPressed: (String) -> Unit,
    private val clickEpi: (String) -> Unit,
    private val isCurrent: (Int) -> Boolean, // ✅ lambda to check active index
    private val sharedPlayer: ExoPlayer
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val reels = arrayListOf<NextReelsEpisodes>()
    private val cache = mutableMapOf<Any, Any>()
    var watermarkUrl: String = ""
    override fun getItemCount(): Int {
        return reels.size
    }

    /**
     * Shows these episodes in place of the earlier ones, with the provider's logo as watermark.
     */
    fun updateEpisode(list: MutableList<NextReelsEpisodes>, logo: String) {
        reels.clear()
        reels.addAll(list)
        watermarkUrl = logo
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val videoHolder = holder as VideoViewHolder
        val ctx = videoHolder.itemView.context

        val reel = reels[position]
        val playerView: PlayerView = videoHolder.playerView

        // Clearing first matters for recycled pages, which may still hold the shared player from
        // an earlier position.
        playerView.player = null

        if (isCurrent(position)) {
            playerView.player = sharedPlayer

        }
        val watermark = videoHolder.itemView.findViewById<ImageView>(R.id.watermark)
        // Every page loads the same watermarkUrl, so setting the field alone does not update pages
        // already shown.
        Glide.with(ctx).load(watermarkUrl).into(watermark)

        videoHolder.episodeButton.setOnClickListener { clickEpi(reel.message) }
        // A null id is passed on as an empty string.
        videoHolder.playBackButton.setOnClickListener { onbackPressed(reel.id.orEmpty()) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VideoViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.shorts_player, parent, false)
        )
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val videoHolder = holder as VideoViewHolder
        super.onViewRecycled(videoHolder)
    }

    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val playerView: PlayerView = itemView.findViewById(R.id.shorts_player)
        val playBackButton: MaterialButton = itemView.findViewById(R.id.play_back)
        val muteIcon: ImageView = itemView.findViewById(R.id.muteIcon) // ✅ Mute icon
        /**
         * The episode button is looked up inside the player view's hierarchy rather than the
         * row's.
         */
        val episodeButton: MaterialButton = playerView.findViewById(R.id.episode_btn)
    }
}
