/*
 * Shows a list of strings as logo tiles in a RecyclerView, using two row layouts. getItemViewType
 * sorts each entry by whether its text contains "extra", and onCreateViewHolder inflates the
 * layout for that type. onBindViewHolder then loads the string through Glide as the image source
 * for ordinary rows, while extra rows only have their fixed image made visible. The adapter keeps
 * the caller's list object itself, so later changes to it appear only after the caller notifies
 * the adapter.
 */
package cyvodor.mobile.`in`.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import cyvodor.mobile.`in`.R

class BuyOTTAdapter(private val otts: ArrayList<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val BUY_OTT_VIEW_TYPE = 1
        private const val BUY_OTT_EXTRA_VIEW_TYPE = 2
    }

    class OttViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ottImage: ImageView = itemView.findViewById(R.id.ott_img)
    }

    class ExtraViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val extraImage: ImageView = itemView.findViewById(R.id.ott_img_extra)
    }

    override fun getItemCount(): Int = otts.size

    override fun getItemViewType(position: Int): Int {
        // The check is case-sensitive and matches anywhere in the string, so "ott_extra" maps to
        // type 2 while "Extra" maps to type 1.
        return if (otts[position].contains("extra")) {
            BUY_OTT_EXTRA_VIEW_TYPE
        } else {
            BUY_OTT_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val asset = otts[position]
        when (holder) {
            is OttViewHolder -> {
                holder.ottImage.visibility = View.VISIBLE
                Glide.with(holder.ottImage).load(asset).fitCenter()
                    .placeholder(R.drawable.place_holder)
                    .error(R.drawable.place_holder)
                    .into(holder.ottImage)
            }
            is ExtraViewHolder -> {
                holder.extraImage.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            BUY_OTT_VIEW_TYPE -> {
                OttViewHolder(inflater.inflate(R.layout.buy_ott_list, parent, false))
            }
            BUY_OTT_EXTRA_VIEW_TYPE -> {
                ExtraViewHolder(inflater.inflate(R.layout.buy_ott_list_more, parent, false))
            }
            else -> {
                // Reached only if a type other than the two returned by getItemViewType arrives
                // here.
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }
}
