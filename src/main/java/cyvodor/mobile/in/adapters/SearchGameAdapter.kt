/*
 * Shows game search results as rows with a thumbnail and a title from each Data entry. Binding
 * hides the styleId_115 container, loads data.media.thumbnail through Glide with a placeholder,
 * and sets the title text. The image and title views are nullable, so a layout without them is
 * skipped. The style container must exist in the layout.
 */
package cyvodor.mobile.`in`.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.game.Data

class SearchGameAdapter(
    private val search: ArrayList<Data>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val contentImage: ImageView? = itemView.findViewById(R.id.contentImage)
        val contentTitle: TextView? = itemView.findViewById(R.id.contentTitle)
        val ottLogo: ImageView? = itemView.findViewById(R.id.ivOTTLogo)
        val styleContainer: ConstraintLayout = itemView.findViewById(R.id.styleId_115)
    }

    override fun getItemCount(): Int {
        return search.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: ViewHolder = holder as ViewHolder
        val data = search[position]
        // Hidden on every bind, so recycled rows never show it, whatever their earlier state.
        viewHolder.styleContainer.visibility = View.GONE
        viewHolder.contentImage?.let {
            Glide.with(it).load(data.media.thumbnail).fitCenter()
                .placeholder(R.drawable.place_holder)
                .into(it)
        }

        // An empty listener makes the image clickable, so it takes taps without doing anything.
        viewHolder.contentImage?.setOnClickListener { }
        viewHolder.contentTitle?.text = data.text.title

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_game, parent, false
            )
        )
    }
}
