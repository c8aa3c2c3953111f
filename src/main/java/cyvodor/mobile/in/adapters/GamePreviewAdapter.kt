/*
 * Displays game preview images in a RecyclerView, each row loading one string from items through
 * Glide into a view-binding layout.
 */
package cyvodor.mobile.`in`.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.databinding.PreviewImgBinding

class GamePreviewAdapter : RecyclerView.Adapter<GamePreviewAdapter.ViewHolder>() {
    class ViewHolder(val binding: PreviewImgBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Callers fill this list directly, and the adapter learns of changes only when they call a
     * notify method.
     */
    val items = ArrayList<String>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val preview = items[position]

        // The placeholder stays in the image view until the load finishes.
        Glide.with(holder.itemView).load(preview).fitCenter()
            .placeholder(R.drawable.place_holder).into(holder.binding.contentImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(PreviewImgBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
