/*
 * Feeds stream pages built from one player layout, and lends one ExoPlayer, shared by the whole
 * adapter, to whichever position the isCurrent callback calls current. On each bind the page's
 * PlayerView is first detached and then reattached only for the current position, so the shared
 * player is drawn in one page at a time as pages are rebound. Every page's mute icon shows the
 * shared player's volume, but only the current page can toggle it. The back button on each page
 * forwards to the onBackPressed callback.
 */
package cyvodor.mobile.`in`.adapters

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.streams.StreamItems

class StreamsViewPagerAdapter(
    private val onBackPressed: () -> Unit,
    private val isCurrent: (Int) -> Boolean,
    private val sharedPlayer: ExoPlayer
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled by the caller; getItemCount reads its size directly, so changes need a matching
     * notify call to appear.
     */
    val items = mutableListOf<StreamItems>()

    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val playerView: PlayerView = itemView.findViewById(R.id.streams_player)
        val playBackButton: MaterialButton = itemView.findViewById(R.id.play_back)
        val muteIcon: ImageView = itemView.findViewById(R.id.muteIcon)
    }

    private val cache = mutableMapOf<Int, Bitmap?>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.streams_player, parent, false)
        return VideoViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as VideoViewHolder

        holder.itemView.context
        val item = items[position]

        // Attach player only if this is the current page
        holder.playerView.player = null
        // isCurrent is asked only at bind time, so when the current page changes, the old and new
        // positions must be rebound for the player to move.
        if (isCurrent(position)) {
            holder.playerView.player = sharedPlayer
            // A volume of exactly 0f counts as muted; any other value shows the volume-on icon.
            val iconRes = if (sharedPlayer.volume == 0f) R.drawable.ic_volume_off else R.drawable.ic_volume_on
            holder.muteIcon.setImageResource(iconRes)

            holder.muteIcon.setOnClickListener {
                // Toggling sets the volume to exactly 1f or 0f and updates only this icon; other
                // bound pages keep their icon until rebound.
                if (sharedPlayer.volume == 0f) {
                    sharedPlayer.volume = 1f
                    holder.muteIcon.setImageResource(R.drawable.ic_volume_on)
                } else {
                    sharedPlayer.volume = 0f
                    holder.muteIcon.setImageResource(R.drawable.ic_volume_off)
                }
            }
        } else {
            // Clears a listener left from when this recycled holder was the current page.
            holder.muteIcon.setOnClickListener(null)
            holder.muteIcon.setImageResource(if (sharedPlayer.volume == 0f) R.drawable.ic_volume_off else R.drawable.ic_volume_on)
        }
        val bottomSheet = holder.playBackButton
        bottomSheet.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as VideoViewHolder
        super.onViewRecycled(holder)
    }
}
