/*
 * Creates rows from the style_182 layout, each holding an optional image and an optional media
 * player view. Each ViewHolder looks up its views once, and both lookups may yield null if the
 * layout lacks that id.
 */
package cyvodor.mobile.`in`.adapters.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import cyvodor.mobile.`in`.R

class ShortsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount()  = throw NullPointerException()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ViewHolder
        val item =  throw NullPointerException()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.style_182,
            parent,
            false
        )
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Typed nullable, so a missing contentImage or shorts_player id leaves the field null
         * instead of failing.
         */
        val contentImage : ImageView? = itemView.findViewById(R.id.contentImage)
        val shortsPlayer : PlayerView? = itemView.findViewById(R.id.shorts_player)
    }
}
