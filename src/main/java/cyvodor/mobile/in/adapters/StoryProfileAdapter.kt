/*
 * Lists a profile's posts, each with the profile picture, a title, a description and a preview
 * image. A YouTube post hides an embedded player behind its preview until the preview is tapped.
 * An Instagram post opens its link in the Instagram app, or in any app that handles the link if
 * that fails. Each ViewHolder keeps its own player, created once and reused when the holder shows
 * a different post. The delete button appears only when isOwn is true, and it passes the post to
 * the caller's callback.
 */
package cyvodor.mobile.`in`.adapters

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

import de.hdodenhof.circleimageview.CircleImageView

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.usercontent.Result

/**
 * deleteContent only receives the tapped item. The adapter does not remove the item itself, so the
 * caller must push a new list through getProfile.
 */
class StoryProfileAdapter(
    private val isOwn: Boolean,
    private val deleteContent: (Result) -> Unit
) : RecyclerView.Adapter<StoryProfileAdapter.ViewHolder>() {

    private val otts: MutableList<Result> = mutableListOf()
    /**
     * One profile picture URL is shared by every row. When it is empty, the bundled profileimg
     * drawable is used.
     */
    private var image: String = ""

    /**
     * Clears the list and stores the picture before refilling, then rebinds every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun getProfile(details: List<Result>, pro: String) {
        otts.clear()
        image = pro
        otts.addAll(details)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.brand_profile_list, parent, false)
        return ViewHolder(view)

    }

    /**
     * player stays null until the view reports ready. videoId holds the id from the latest bind.
     * listening makes sure the ready listener is added only once per holder.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val youplayer: YouTubePlayerView = itemView.findViewById(cyvodor.mobile.app.`in`.R.id.YTubePlayer)
        var player: YouTubePlayer? = null
        var videoId: String = ""
        var listening: Boolean = false
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        val profile_details = otts[position]

        // A null or empty id becomes "", which is then passed to loadVideo.
        val videoid = if (profile_details.videoId.isNullOrEmpty()) {
            ""
        } else {
            profile_details.videoId.toString()
        }
        // The id is stored before the player check, so a ready callback that comes later loads the
        // post bound last, not the one bound when the listener was added.
        holder.videoId = videoid
        val readyPlayer = holder.player
        if (readyPlayer != null) {
            // loadVideo followed by pause cues the video at 0 seconds without letting it play on
            // screen.
            readyPlayer.loadVideo(videoid, 0F)
            readyPlayer.pause()
        } else if (!holder.listening) {
            holder.listening = true
            holder.youplayer.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    super.onReady(youTubePlayer)
                    holder.player = youTubePlayer
                    youTubePlayer.loadVideo(holder.videoId, 0F)
                    youTubePlayer.pause()
                }
            })
        }
        // The player is hidden and the preview shown again on every bind, because a recycled
        // holder may still show the player from its previous post.
        holder.youplayer.visibility = View.GONE
        holder.itemView.findViewById<ImageView>(R.id.preview_img).visibility = View.VISIBLE

        holder.itemView.findViewById<ImageView>(R.id.delete_post_btn).visibility = if (isOwn) {
            View.VISIBLE
        } else {
            View.GONE
        }
        holder.itemView.findViewById<TextView>(R.id.title_txt).text = profile_details.title
        // Glide accepts either the drawable resource id or the URL string here.
        val profile = if (image.isEmpty()) {
            R.drawable.profileimg
        } else {
            image
        }
        Glide.with(holder.itemView).load(profile).fitCenter()
            .into(holder.itemView.findViewById<CircleImageView>(R.id.pro_img))
        Glide.with(holder.itemView).load(profile_details.media).fitCenter()
            .into(holder.itemView.findViewById<ImageView>(R.id.preview_img))

        holder.itemView.findViewById<ImageView>(R.id.delete_post_btn).setOnClickListener {
            deleteContent(
                profile_details
            )
        }

        // A youtube preview reveals the player, which already has the video loaded. An instagram
        // preview opens the link. Any other type does nothing on tap.
        holder.itemView.findViewById<ImageView>(R.id.preview_img).setOnClickListener {
            if (profile_details.type == "youtube") {
                holder.youplayer.visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.preview_img).visibility = View.GONE
            } else if (profile_details.type == "instagram") {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(profile_details.link))
                intent.setPackage("com.instagram.android")
                try {
                    holder.itemView.context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // Without the Instagram app, the same link goes to any app that handles it. If
                    // no app does, this second start can still throw.
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(profile_details.link))
                    holder.itemView.context.startActivity(browserIntent)
                }

            }
        }
        holder.itemView.findViewById<TextView>(R.id.ytube_txt).text = profile_details.description

    }

    /**
     * The row count is the number of posts stored by the last getProfile call.
     */
    override fun getItemCount() = otts.size
}
