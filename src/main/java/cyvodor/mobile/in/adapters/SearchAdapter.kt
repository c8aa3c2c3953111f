/*
 * Shows search results as tiles with a thumbnail, a platform logo and a title, loading both images
 * with Glide. getSearchList replaces the results, and tapping the thumbnail navigates to a details
 * screen chosen by the item's typeid, carrying its id.
 */
package cyvodor.mobile.`in`.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.SearchModel.Item
import cyvodor.mobile.`in`.view.search.SearchFragmentDirections

class SearchAdapter(
    private val search: MutableList<Item>,
    private var context: AppCompatActivity,
) : RecyclerView.Adapter<SearchAdapter.ViewHolder>() {

    /**
     * Replaces the contents of the constructor's list in place and redraws every row.
     */
    fun getSearchList(data: List<Item>) {
        search.clear()
        search.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_6, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val moviesData = search[position]

        // The item_6 layout's styleId_115 section is hidden for every search result.
        holder.itemView.findViewById<ConstraintLayout>(R.id.styleId_115).visibility = View.GONE

        // Each image view is optional; when present, Glide shows place_holder until the URL loads,
        // and fitCenter scales the image to fit within the view.
        holder.contentImage?.let { imageloader->
            Glide.with(imageloader).load(moviesData.media.thumbnail).fitCenter().placeholder(R.drawable.place_holder).into(imageloader)
        }

        holder.ivOTTLogo?.let { logo ->
            Glide.with(logo).load(moviesData.media.pageOTTLogo).fitCenter()
                .placeholder(R.drawable.place_holder).into(logo)
        }

        holder.contentImage?.setOnClickListener {
            // Typeid 4 goes to DetailsFragment with an Int typeId, and 96 goes to
            // DetailsPageFragment with the same value as a String, for example "96"; for any other
            // typeid the tap does nothing.
            when (moviesData.typeid) {
                4 -> {
                    val action =
                        SearchFragmentDirections.actionSearchFragmentToDetailsFragment()
                    action.content = moviesData.id
                    action.typeId = moviesData.typeid
                    Navigation.findNavController(holder.itemView).navigate(action)
                }
                96 -> {
                    val action =
                        SearchFragmentDirections.actionSearchFragmentToDetailsPageFragment()
                    action.content = moviesData.id
                    action.typeId = moviesData.typeid.toString()
                    Navigation.findNavController(holder.itemView).navigate(action)
                }
            }

        }

            holder.contentTitle?.text = moviesData.text.title

    }

    override fun getItemCount(): Int {
        return search.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The three views are looked up once per holder and are null if the inflated layout lacks
         * them, hence the safe calls in onBindViewHolder.
         */
        var contentImage : ImageView? = itemView.findViewById(cyvodor.mobile.app.`in`.R.id.contentImage)
        var contentTitle : TextView? = itemView.findViewById(cyvodor.mobile.app.`in`.R.id.contentTitle)
        var ivOTTLogo : ImageView? = itemView.findViewById(cyvodor.mobile.app.`in`.R.id.ivOTTLogo)

    }
}
