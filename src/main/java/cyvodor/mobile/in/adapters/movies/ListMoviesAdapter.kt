/*
 * Shows one row's items in one of two card styles, chosen by the styleId given at construction.
 * Style 6 shows a thumbnail, an OTT logo and a title, and style 115 shows a thumbnail, an OTT logo
 * and a numbered ranking badge. getMoviesList copies the items into the adapter's own list and
 * redraws. Tapping a thumbnail passes that item to the callback, which ContentAdapter wires to its
 * bottom sheet.
 */
package cyvodor.mobile.`in`.adapters.movies

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.Item

class ListMoviesAdapter(private val styleId: Int,private val BottomSheetListener: (Item) -> Unit): RecyclerView.Adapter<ListMoviesAdapter.ViewHolder>()  {
    /**
     * The adapter owns this list: getMoviesList copies the caller's items into it and does not
     * keep the caller's list.
     */
    private var movies:MutableList<Item> = mutableListOf()
    fun getMoviesList(movie:List<Item>){
        movies.clear()
        movies.addAll(movie)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Both styles share one inflated layout; onBindViewHolder shows one section and hides the
        // other.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_6, parent, false)
        return ViewHolder(view)
    }



    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val view = holder.itemView
        // Only 6 and 115 are handled; for any other styleId the inflated card is left as it is.
        when (styleId) {
            6 -> {
                view.findViewById<LinearLayout>(R.id.style6).visibility = View.VISIBLE
                view.findViewById<ConstraintLayout>(R.id.styleId_115).visibility = View.GONE

                val movie = movies[position]
                view.findViewById<ImageView>(R.id.contentImage).run {
                    Glide.with(this)
                        .load(movie.media.thumbnail)
                        .placeholder(R.drawable.place_holder)
                        .fitCenter()
                        .into(this)
                }
                // The OTT logo shows the same placeholder while pageOTTLogo loads.
                view.findViewById<ImageView>(R.id.ivOTTLogo).run {
                    Glide.with(this)
                        .load(movie.media.pageOTTLogo)
                        .placeholder(R.drawable.place_holder)
                        .fitCenter()
                        .into(this)
                }

                // Looks the item up again at tap time, using the position captured during this
                // bind.
                view.findViewById<ImageView>(R.id.contentImage).setOnClickListener {
                    BottomSheetListener(movies[position])
                }
                view.findViewById<TextView>(R.id.contentTitle).text = movie.text.title

            }
            // Hides the style-6 section and shows the ranked card, which loads into contentImage2
            // and trend_img instead.
            115 -> {
                view.findViewById<LinearLayout>(R.id.style6).visibility = View.GONE
                view.findViewById<ConstraintLayout>(R.id.styleId_115).visibility = View.VISIBLE
                val movie = movies[position]
                view.findViewById<ImageView>(R.id.contentImage2).run {
                    Glide.with(view)
                        .load(movie.media.thumbnail)
                        .fitCenter()
                        .placeholder(R.drawable.place_holder)
                        .into(this)
                }

                // Ranking badge for positions 1 to 10
                Glide.with(view)
                    .load(
                        when (movie.misc.numbering) {
                            // numbering picks the badge drawable; for example, a numbering of 3
                            // loads R.drawable.three.
                            1 -> R.drawable.one
                            2 -> R.drawable.two
                            3 -> R.drawable.three
                            4 -> R.drawable.four
                            5 -> R.drawable.five
                            6 -> R.drawable.six
                            7 -> R.drawable.seven
                            8 -> R.drawable.eight
                            9 -> R.drawable.nine
                            10 -> R.drawable.ten
                            else -> {
                                R.drawable.one
                            }
                        }
                    )
                    .into(view.findViewById<ImageView>(R.id.trend_img))




                view.findViewById<ImageView>(R.id.ivOTTLogo).run {
                    Glide.with(view)
                        .load(movie.media.pageOTTLogo)
                        .placeholder(R.drawable.place_holder)
                        .fitCenter()
                        .into(this)
                }

                // Unlike style 6, this captures the item bound here, so the tap sends exactly that
                // item to the callback.
                view.findViewById<ImageView>(R.id.contentImage2).setOnClickListener {
                    BottomSheetListener(movie)
                }

            }
        }
    }

    override fun getItemCount()= movies.size

    interface onItemClickListener{

        fun onItemCLick(position: Int)

    }

}
