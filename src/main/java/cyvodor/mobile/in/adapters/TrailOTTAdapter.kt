/*
 * Shows one image per URL in links, each loaded by Glide into the ottImg view of an inflated
 * trail_ott layout. The list is read as given, so changes made after the adapter is set need a
 * notify call to appear.
 */
package cyvodor.mobile.`in`.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import cyvodor.mobile.`in`.R

class TrailOTTAdapter(private val links:ArrayList<String>)  :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int =  links.size

    internal class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ottImage: ImageView = itemView.findViewById(R.id.ottImg)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.trail_ott, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val image = links[position]
        viewHolder.ottImage?.let {
            // Glide ties the request to the image view and replaces an earlier load when the view
            // is reused for another position.
            Glide.with(it.context)
                .load(image)
                .into(it)
        }
    }

}
