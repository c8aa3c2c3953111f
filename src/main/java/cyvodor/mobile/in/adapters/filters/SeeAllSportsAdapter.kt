/*
 * Shows a list of rows in a RecyclerView, each with a thumbnail and a title, and passes a tapped
 * row to the caller through clickRow. getMoreList appends pages to the movies list and RefreshList
 * empties it; each then redraws every row. onBindViewHolder reads movies by position, so it relies
 * on getItemCount matching the list size.
 */
package cyvodor.mobile.`in`.adapters.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.SeeAllMovieModel.Row

class SeeAllSportsAdapter(

    private val clickRow:(row: Row)-> Unit

): RecyclerView.Adapter<SeeAllSportsAdapter.ViewHolder>(){
    private var movies = mutableListOf<Row>()

    /**
     * Appends instead of replacing, so passing the same two rows twice gives four items.
     */
    fun getMoreList(list: List<Row>){
        movies.addAll(list)
        notifyDataSetChanged()
    }
    /**
     * With zero rows getItemCount returns 0, so nothing is bound until getMoreList adds rows
     * again.
     */
    fun RefreshList(){
        movies.clear()
        notifyDataSetChanged()
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        /**
         * findViewById returns null if the layout has no img view, which is why this field is used
         * with a null check.
         */
        var contentImage = itemView.findViewById<ImageView>(R.id.img)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.sports_list,parent,false)
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            val moviesData = movies[position]
            // If the image view is missing, let skips image loading, but the title and click
            // listener are still set.
            holder.contentImage?.let {
                Glide.with(it).load(moviesData.media.thumbnail)
                    .fitCenter()
                    .placeholder(R.drawable.place_holder)
                    .error(R.drawable.place_holder)
                    .into(holder.contentImage!!)
            }

            // The title view is looked up again on every bind because the ViewHolder does not keep
            // it.
            holder.itemView.findViewById<TextView>(R.id.title_txt).text = moviesData.text.title
            // The lambda captures this bind's row, so a recycled view reports the row it was most
            // recently bound to.
            holder.itemView.setOnClickListener {
                clickRow.invoke(moviesData)
            }
        }catch (e:Exception) {
            e.printStackTrace()
        }

    }

    override fun getItemCount(): Int {
        return movies.size    }
}
