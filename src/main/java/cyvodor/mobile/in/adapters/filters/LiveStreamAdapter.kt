/*
 * Shows StreamItems in a RecyclerView, choosing each row's layout from the item's styleId, filling
 * its images and title, and passing the tapped item to onclick. getItemViewType hands styleId to
 * onCreateViewHolder, which inflates one of two layouts but wraps both in LargeViewHolder, so
 * onBindViewHolder fills every row the same way. Callers fill the public items list themselves,
 * and nothing here sends change notifications.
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
import cyvodor.mobile.`in`.model.streams.StreamItems

class LiveStreamAdapter(val onclick : (StreamItems) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by position in all three adapter callbacks; it must not change between the
     * count and the bind.
     */
    val items = ArrayList<StreamItems>()

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun getItemViewType(position: Int): Int {
        // The styleId becomes the view type: 181 selects style_181, while 182 or any other value,
        // such as 5, falls through to style_182.
        return items[position].styleId
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // onCreateViewHolder only ever returns LargeViewHolder, so this check holds for every row
        // this adapter creates.
        if (holder is LargeViewHolder) {
            with(holder) {
                // contentImage and thumbImg load the same thumbnail URL, and the placeholder shows
                // while it loads.
                contentImage?.let { img ->
                    Glide.with(img)
                        .load(item.thumbnail)
                        .fitCenter()
                        .placeholder(R.drawable.place_holder)
                        .into(img)
                }

                thumbImg?.let { img ->
                    Glide.with(img)
                        .load(item.thumbnail)
                        .fitCenter()
                        .placeholder(R.drawable.place_holder)
                        .into(img)
                }

                titleTxt?.text = item.title
            }
        }

        // Set on every bind, outside the holder check, so a recycled row reports the item now at
        // its position rather than an earlier one.
        holder.itemView.setOnClickListener { onclick(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == 181) {
            val view = inflater.inflate(R.layout.style_181, parent, false)
            LargeViewHolder(view)
        } else {

            val view = inflater.inflate(R.layout.style_182, parent, false)
            return LargeViewHolder(view)
        }
    }

    inner class LargeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * These three fields are typed non-null, so a layout lacking one of these ids fails when
         * the holder is built; thumbImg and muteIcon may be absent.
         */
        val playerView: PlayerView = view.findViewById(R.id.playerView)
        val contentImage: ImageView = view.findViewById(R.id.contentImage)
        val thumbImg: ImageView? = view.findViewById(R.id.thumbImg)
        val muteIcon: ImageView? = view.findViewById(R.id.muteIcon)
        val titleTxt: TextView = view.findViewById(R.id.titleTxt)
    }

    companion object

}
