/*
 * Shows live channels in a vertical list, where each row has a thumbnail and title. Rows use the
 * distroImage view when the adapter-wide StyleId or the item's own styleId is 100, and
 * contentImage otherwise. One selected row is tracked by index: a row click moves the red
 * highlight from the old row to the new one and passes the item to channelChange. The more button
 * passes the item to channalItem. getSearch replaces the data and the adapter-wide style together,
 * then redraws all rows.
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

import androidx.annotation.NonNull
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.Item
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper

/**
 * channalItem runs from the more button; channelChange runs when a row is clicked.
 */
class LiveTVAdapter(private val livetv:MutableList<Item>, val context: AppCompatActivity,  private val channalItem: (Item) -> Unit, private val channelChange: (Item) -> Unit): RecyclerView.Adapter<LiveTVAdapter.ViewHolder>() {
      /**
       * A value of 100 switches every row to distroImage whatever the item's own styleId; 0 leaves
       * the choice to each item.
       */
      private var StyleId = 0
    private val preferencesHelper = SharedPreferencesHelper()


    @SuppressLint("NotifyDataSetChanged")
    fun getSearch(item: List<Item>, styleId: Int?){
        livetv.clear()
        livetv.addAll(item)
        if (styleId != null){
            StyleId = styleId
        }else {
            StyleId = 0
        }
        notifyDataSetChanged()
    }

    /**
     * -1 means no row is selected; no bound position equals it, so every row starts with the
     * background colour.
     */
    private var selectedItemIndex = -1

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.livetv, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(@NonNull holder: ViewHolder, position: Int) {
        val livetvData = livetv[position]

        livetvData.videoId?.let {
            if (it.isNotEmpty()){
            }else {
            }
        }
        // Any exception thrown while binding is caught and logged under the tag "error", so a
        // failing row stays partly filled instead of stopping the list.
        try {
            // Both image views have their visibility set on every bind because holders are
            // recycled; otherwise a reused row could keep the other style's image view showing.
            if (StyleId == 100 || livetvData.styleId == 100){
                holder.contentImage!!.visibility = View.GONE
                holder.itemView.findViewById<ImageView>(R.id.distroImage).visibility = View.VISIBLE

                    holder.itemView.findViewById<ImageView>(R.id.distroImage)
                      .let {
                          Glide.with(it).load(livetvData.media.thumbnail).fitCenter().placeholder(R.drawable.place_holder)
                              .into(it)
                      }

            }else{
                holder.itemView.findViewById<ImageView>(R.id.distroImage).visibility = View.GONE
                holder.contentImage!!.visibility = View.VISIBLE

                holder.contentImage?.let {
                    Glide.with(it).load(livetvData.media.thumbnail).fitCenter().placeholder(R.drawable.place_holder)
                        .into(it)
                }
            }
           holder.contentTitle?.text = livetvData.text.title

            // The listener is replaced on each bind so it sends the item now shown in this holder.
            holder.itemView.findViewById<MaterialButton>(R.id.more_btn).setOnClickListener {
                channalItem(livetvData)
            }

                // Runs last, so the highlight is set after the row's image and title.
                holder.bind(livetvData, position)


        }catch (e: Exception){
            Log.d("error", e.toString())
        }

    }

    override fun getItemCount(): Int {
        return livetv.size
    }

    /**
     * The holder is inner so its click handler can read and change selectedItemIndex, call
     * notifyItemChanged and read livetv.
     */
    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var contentImage: ImageView? = itemView.findViewById(cyvodor.mobile.app.`in`.R.id.contentImage)
        var contentTitle: TextView? = itemView.findViewById(cyvodor.mobile.app.`in`.R.id.contentTitle)
        val txtbg: LinearLayout? = itemView.findViewById(R.id.txtbackground)

        /**
         * Only sets the highlight; channelChange fires from the click, so scrolling the selected
         * row back into view does not call it again.
         */
        fun bind(item: Item, position: Int) {
            // Check if this item is the selected item.
            if (position == selectedItemIndex) {
                // Highlight the selected item.
                txtbg?.setBackgroundColor(itemView.context.resources.getColor(R.color.red))

            } else {

                // The colour is reset here because a recycled holder may have been the highlighted
                // row.
                txtbg?.setBackgroundColor(itemView.context.resources.getColor(R.color.background))
            }
        }

        /**
         * The click listener is set once per holder and reads bindingAdapterPosition when clicked,
         * not the position from bind, so it follows items that have moved.
         */
        init {
            itemView.setOnClickListener {
                // Example: with row 2 selected, a click on row 5 sets selectedItemIndex to 5,
                // rebinds rows 2 and 5, turns row 2 back to background and row 5 red, then calls
                // channelChange with item 5. If the holder has no position (NO_POSITION), the
                // selection becomes none and channelChange is skipped.
                val oldSelectedItemIndex = selectedItemIndex
                selectedItemIndex = bindingAdapterPosition
                notifyItemChanged(oldSelectedItemIndex)
                notifyItemChanged(selectedItemIndex)
                if (selectedItemIndex != RecyclerView.NO_POSITION) {
                    channelChange(livetv[selectedItemIndex])
                }
            }
        }
    }

}
