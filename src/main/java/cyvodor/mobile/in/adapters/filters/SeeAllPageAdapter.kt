/*
 * Shows a growing, paged list of Row items in a RecyclerView, where one style string given at
 * construction picks the item layout for every row. Pages arrive through getMoreList, which
 * appends to the adapter's own list and reports only the inserted range, while RefreshList empties
 * the list and redraws. Each new holder looks up its image and logo views once. Each bind then
 * loads the row's thumbnail and OTT logo with Glide into whichever of those views exist, fills
 * title and subtitle for a fixed set of styles, and sets a click listener that hands the Row back
 * to the caller. Errors during a bind are printed and do not stop the list.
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

/**
 * Renders "See all" rows. styleId is fixed per adapter, so every row uses the same layout, and it
 * also decides which text views get filled.
 */
class SeeAllPageAdapter(
    private val styleId:String,
    private val clickRow:(row: Row)-> Unit
): RecyclerView.Adapter<SeeAllPageAdapter.ViewHolder>(){
    /**
     * Holds every row shown, in display order, so adapter position n is movies[n]. Only
     * getMoreList and RefreshList change it, and each change is followed by a notify call, which
     * keeps getItemCount and the views in step.
     */
    private var movies = mutableListOf<Row>()

    /**
     * Appends a page and announces only the new range, so existing rows are not rebound. Example:
     * with 20 rows, adding 10 gives notifyItemRangeInserted(20, 10). An empty list notifies a
     * range of 0.
     */
    fun getMoreList(list: List<Row>){
        // The old size must be read before addAll, because it becomes the position of the first
        // new row and the start of the inserted range.
        val sizeOld = movies.size
        // addAll keeps the page's order and any duplicate rows, placing them after the existing
        // ones.
        movies.addAll(list)
        val sizeNew= movies.size
        notifyItemRangeInserted(sizeOld,sizeNew - sizeOld)
    }
    /**
     * Empties the list and redraws everything, so getItemCount drops to 0. A later getMoreList
     * then starts again at position 0; for example, adding 10 rows notifies the range (0, 10).
     */
    fun RefreshList(){
        movies.clear()
        notifyDataSetChanged()
    }

    /**
     * Not every style layout has both views, so either lookup may be null. Binding checks each one
     * before use.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

        var contentImage = itemView.findViewById<ImageView>(cyvodor.mobile.app.`in`.R.id.contentImage)
        var ivOTTLogo = itemView.findViewById<ImageView>(cyvodor.mobile.app.`in`.R.id.ivOTTLogo)

    }
    interface onItemClickListener{
        fun onItemCLick(position: Int)
    }

    /**
     * viewType is ignored because one styleId applies to the whole list. Inflating with
     * attachToRoot false lets the parent supply layout params while RecyclerView does the
     * attaching.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // The match compares the exact styleId string, so "01" or " 1" do not match "1". Any
        // string without its own branch, such as "7" or "9", falls through to the else branch.
        val inflate: View = when (styleId) {
            "1" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_1, parent, false)
            }
            "2" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_2, parent, false)
            }
            "3" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_3, parent, false)
            }
            "4" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_4, parent, false)
            }
            "5" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_5, parent, false)
            }
            "6" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_6, parent, false)
            }
            "8" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_8, parent, false)
            }

            "10" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_10, parent, false)
            }
            "11" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_11, parent, false)
            }
            "22" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_22, parent, false)
            }
            "23" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_23, parent, false)
            }
            "25" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_25, parent, false)
            }

            "26" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_26, parent, false)
            }

            "31" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_31, parent, false)
            }
            "32" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_32, parent, false)
            }

            "41" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_41, parent, false)
            }
            "42" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_41, parent, false)
            }
            "51" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_51, parent, false)
            }
            "52" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_52, parent, false)
            }
            "53" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_53, parent, false)
            }
            "62" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_62, parent, false)
            }
            "63" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_63, parent, false)
            }
            "64" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_64, parent, false)
            }
            "71" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_71, parent, false)
            }
            "72" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_72, parent, false)
            }
            "73" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_73, parent, false)
            }

            "74" -> {
                LayoutInflater.from(parent.context)
                   .inflate(R.layout.style_74,parent,false)
            }
            "76" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_76, parent, false)
            }
            "81" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_81, parent, false)
            }
            "82" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_82, parent, false)
            }
            "91" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_91, parent, false)
            }
            "92" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_92, parent, false)
            }
            "93" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_93, parent, false)
            }

            "94" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_94, parent, false)
            }
            "95" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_95, parent, false)
            }
            "101" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_101, parent, false)
            }
            "111" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_111, parent, false)
            }
            "121" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_121, parent, false)
            }
            "131" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_131, parent, false)
            }
            "141" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_141, parent, false)
            }
            "152" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_152, parent, false)
            }
            "153" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_153, parent, false)
            }
            "154" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_154, parent, false)
            }
            "155" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_155, parent, false)
            }
            "161" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_161, parent, false)
            }
            "162" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_162, parent, false)
            }
            "163" -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.style_163, parent, false)
            }

            else -> {
                // Default layout for every unlisted styleId. The holder's image and logo fields
                // are then null unless pageott contains those ids, and bind skips any that are
                // null.
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.pageott, parent, false)
            }
        }
        // Creating the holder runs its two findViewById lookups once here, so later binds reuse
        // the views found instead of searching the tree each time.
        return ViewHolder(inflate)
    }

    /**
     * Binds in a fixed order: read the row, load the thumbnail, load the logo, fill text for some
     * styles, then set the click listener. For a new holder, no click listener exists until that
     * last step is reached.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A failure at any step is only printed, and the remaining steps for that row are skipped.
        // The list keeps scrolling.
        try {
            // An out-of-range position throws here and is caught below, leaving the holder's views
            // as they were.
            val moviesData = movies[position]
            // The let body runs only when the layout had a contentImage view. Inside it,
            // holder.contentImage is read again, and nothing in this adapter reassigns it after
            // creation.
            holder.contentImage?.let {
                // The same drawable shows while the image loads and stays if the load fails.
                Glide.with(it).load(moviesData.media.thumbnail)
                    .fitCenter()
                    .placeholder(R.drawable.place_holder)
                    .error(R.drawable.place_holder)
                    .into(holder.contentImage!!)
            }
            holder.ivOTTLogo?.let {
                // Loads the logo URL from the same row's media, with the same fit and placeholder
                // handling as the thumbnail. Styles whose layout has no ivOTTLogo skip this step.
                Glide.with(it).load(moviesData.media.pageOTTLogo)
                    .fitCenter()
                    .placeholder(R.drawable.place_holder)
                    .error(R.drawable.place_holder)
                    .into(holder.ivOTTLogo!!)
            }

            // Only these styles have title and subtitle views
            if (styleId in listOf("23","25","31","32","73", "81", "82", "152", "153", "154")) {

                // These lookups are not null-checked, so every style in the list above must
                // contain both ids. Otherwise the catch block ends binding for that row.
                holder.itemView.findViewById<TextView>(R.id.title).text = moviesData.text.title
                // The subtitle view shows subtitle1 from the row's text. Styles outside the list
                // never have these text views touched by this adapter.
                holder.itemView.findViewById<TextView>(R.id.sub_title).text =  moviesData.text.subtitle1

            }

            // The listener is set again on each bind, so a recycled holder reports the row it
            // currently shows.
            holder.itemView.setOnClickListener {
                // The lambda captures the Row from this bind, so the caller receives the data
                // object itself rather than a position that could shift after later inserts.
                clickRow.invoke(moviesData)
            }
        }catch (e:Exception){
            // Only prints the trace. The holder stays on screen with whatever was set before the
            // failure.
            e.printStackTrace()
        }

    }

    /**
     * Reads the live list size, so after RefreshList it is 0 until the next page is appended.
     */
    override fun getItemCount(): Int {
        return movies.size    }


}
