/*
 * Shows live TV search results as rows with a thumbnail and a title, loading each image with Glide
 * into one of two image views depending on a style value. A caller passes new results and a style
 * through getSearch, which swaps the list in place and redraws every row. onBindViewHolder then
 * checks both the adapter-wide styleId and each item's own styleId to pick the image view. Taps go
 * back to the caller: the more button calls channalItem and the row itself calls channelChange.
 */
package cyvodor.mobile.`in`.adapters

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.Item
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper

@SuppressLint("NotifyDataSetChanged")
class LiveTVSearchAdapter(
    private val livetv: MutableList<Item>,
    val context: AppCompatActivity,
    private val channalItem: (Item) -> Unit,
    private val channelChange: (Item) -> Unit,
) : RecyclerView.Adapter<LiveTVSearchAdapter.ViewHolder>() {

    private val preferencesHelper = SharedPreferencesHelper()

    /**
     * Replaces the rows with the given results by clearing and refilling the constructor's own
     * list, so any caller sharing that list sees the change too. A null styleId falls back to 0:
     * getSearch(results, null) leaves the adapter-wide style at 0, and only items whose own
     * styleId is 100 use the distro image.
     */
    fun getSearch(item: List<Item>, styleId: Int?) {
        livetv.clear()
        livetv.addAll(item!!)
        if (styleId != null) {
            this.styleId = styleId
        } else {
            this.styleId = 0
        }
        // A full refresh is used because both the contents and the style may change for every row.
        notifyDataSetChanged()
    }

     /**
      * This is the adapter-wide style. A value of 100 puts every row in the distro image layout;
      * any other value leaves the choice to each item's own styleId.
      */
     private var styleId = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.livetv2, parent, false)
            return ViewHolder(itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val livetvData = livetv[position]
        val videoId = livetvData.videoId
        if (!videoId.isNullOrEmpty()) {
        }

        try {
            // Style 100 channels show their thumbnail in the separate distro image view
            if (styleId == 100 || livetvData.styleId == 100) {
                    // Each branch sets the visibility of both image views because a recycled
                    // holder may still be showing the other layout's view.
                    holder.contentImage!!.visibility = View.GONE
                holder.itemView.findViewById<ImageView>(R.id.distroImage).visibility = View.VISIBLE
                val image = holder.itemView.findViewById<ImageView>(R.id.distroImage)

                Glide.with(image)
                    .load(livetvData.media.thumbnail)
                    .fitCenter()
                    .placeholder(R.drawable.place_holder)
                    .into(image)
            }
            else {
                    holder.itemView.findViewById<ImageView>(R.id.distroImage).visibility = View.GONE
                holder.contentImage!!.visibility = View.VISIBLE

                val image = holder.contentImage
                if (image != null) {
                    Glide.with(image)
                        .load(livetvData.media.thumbnail)
                        .fitCenter()
                        .placeholder(R.drawable.place_holder)
                        .into(holder.contentImage!!)
                }
            }

            holder.contentTitle?.text = livetvData.text.title
            // Listeners are set again on each bind, so a click reports the item now at this
            // position rather than one from an earlier binding.
            holder.itemView.findViewById<MaterialButton>(R.id.more_btn).setOnClickListener {
                channalItem(livetvData)
            }

            // This listener takes the place of the one installed in the ViewHolder's init block,
            // so a tap on the row calls channelChange.
            holder.itemView.setOnClickListener {
                channelChange(livetvData)
            }
        } catch (e: Exception) {
            // Any failure while binding is only logged under the tag error. Steps after the
            // failing one are skipped for that row, so its title or listeners can keep values from
            // an earlier binding.
            Log.d("error", e.toString())
        }
    }

    override fun getItemCount() = livetv.size

    /**
     * Holds the position of the last row tapped through the ViewHolder's own listener, and is -1
     * before any tap.
     */
    private var selectedItemIndex = -1

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // The old index is kept so that both the previously selected row and the newly
                // selected row are asked to rebind.
                val previousSelectedItemIndex = selectedItemIndex
                selectedItemIndex = bindingAdapterPosition
                notifyItemChanged(previousSelectedItemIndex)
                notifyItemChanged(selectedItemIndex)
            }
        }

        /**
         * These two ids come from the cyvodor.mobile.app.`in` R class, not the R imported above.
         */
        var contentImage: ImageView? = itemView.findViewById(cyvodor.mobile.app.`in`.R.id.contentImage)
        var contentTitle: TextView? = itemView.findViewById(cyvodor.mobile.app.`in`.R.id.contentTitle)
        val txtbg: LinearLayout = itemView.findViewById(R.id.txtbackground)
    }
}
