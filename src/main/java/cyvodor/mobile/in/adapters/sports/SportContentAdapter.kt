/*
 * Renders a vertical list of sports page rows, each inflated from one shared layout whose sections
 * are shown or hidden by the row's styleId. getMoviesList replaces the adapter's rows and
 * refreshes everything. onBindViewHolder sets the title and hands the row to the holder's bind for
 * style-specific content, then sets the see-all button and wires the promo, style 201 card and
 * see-all listeners. Clicks leave the adapter through the four constructor callbacks: onclickMore
 * for a row, clickContents for an item, adsClick for a page string and claimPromo for an entered
 * code. bind builds fresh child adapters on every call and catches any exception, so a malformed
 * row keeps whatever visibility was set before the failure.
 */
package cyvodor.mobile.`in`.adapters.sports

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.filters.Style9Adapter
import cyvodor.mobile.`in`.adapters.filters.StyleAdapter
import cyvodor.mobile.`in`.model.OttPage.Item
import cyvodor.mobile.`in`.model.OttPage.Row
import cyvodor.mobile.`in`.utils.FadePageTransformer
import cyvodor.mobile.`in`.utils.extensions.autoScroll

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class SportContentAdapter(private val onclickMore: (item: Row) -> Unit, private val clickContents: (item: Item) -> Unit,
                          private val adsClick: (item: String) -> Unit, private val claimPromo:(item: String) -> Unit
) : RecyclerView.Adapter<SportContentAdapter.OTTContentAdapterVH>() {

    /**
     * Rows owned by the adapter; getMoviesList is the only place that changes them, always
     * replacing the whole list.
     */
    private val item = mutableListOf<Row>()

    /**
     * Copies the given rows into the adapter's own list and redraws every row, with no diffing, so
     * later changes to the caller's list do not show until this is called again.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun getMoviesList(movies: List<Row>) {
        item.clear()
        item.addAll(movies)
        notifyDataSetChanged()
    }

    /**
     * Every row uses the same layout whatever its style; bind decides which sections of it are
     * visible.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OTTContentAdapterVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_6_page, parent, false)
        return OTTContentAdapterVH(view)
    }

    /**
     * Listeners are set again on every bind, so a recycled holder always calls back with the row
     * now at this position.
     */
    override fun onBindViewHolder(holder: OTTContentAdapterVH, position: Int) {
        val contentData = item[position]
        holder.categoryText?.text = contentData.text.title
        // bind runs before the see-all logic below, so the button visibility set here is what
        // stays after binding.
        holder.bind(contentData, clickContents,adsClick)
        // With pageQuery present, the button shows if either pageQuery or moreQuery is non-empty;
        // for example, pageQuery "" and moreQuery "x" still shows it.
        if(contentData?.misc?.pageQuery!=null) {
            holder.itemView.findViewById<ImageButton>(R.id.see_all_btn).visibility =
                if (contentData.misc!!.pageQuery!!.isNotEmpty() || contentData.misc!!.moreQuery.isNotEmpty()) View.VISIBLE else View.GONE
        }else {
            // Without pageQuery, only a non-empty moreQuery shows the button.
            holder.itemView.findViewById<ImageButton>(R.id.see_all_btn).visibility =
                if (item[position].misc?.moreQuery.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // A row with no misc always ends with the button hidden, whatever the checks above chose.
        if(contentData?.misc == null) {
            holder.itemView.findViewById<ImageButton>(R.id.see_all_btn).visibility =
                 View.GONE
        }

        holder.claimBtn?.setOnClickListener {
            // The trimmed-free raw text must be longer than 3 characters: "abc" shows the toast,
            // while "abcd" is passed to claimPromo.
            if(holder.promoCode?.text.toString().length>3){
                claimPromo(holder.promoCode?.text.toString())
            } else{
                Toast.makeText(
                    holder.itemView.context,
                    "Please enter atleast three characters",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        holder.style201Card?.setOnClickListener {

            // This reads the first item's page. A row with no items does nothing on click, since
            // this listener is outside bind's try.
            contentData.items.firstOrNull()?.let { adsClick(it.misc.page) }

        }
        // The whole row goes to onclickMore; any exception it throws is printed and swallowed.
        holder.seeAllBtn?.setOnClickListener {
            try {
                onclickMore(contentData!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * One holder per row in the list.
     */
    override fun getItemCount(): Int {
        return item.size
    }

    /**
     * Holds the optional sections of the shared row layout; each is nullable, so every use goes
     * through a safe call.
     */
    class OTTContentAdapterVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var isAdded = false
        val recycleMovie: RecyclerView? = itemView.findViewById(R.id.movie_scroll)
        val categoryText: TextView? = itemView.findViewById(R.id.title_movie_txt)
        val seeAllBtn: ImageButton? = itemView.findViewById(R.id.see_all_btn)
        val banners: ConstraintLayout? = itemView.findViewById(R.id.slider_layout)
        val banners2: ConstraintLayout? = itemView.findViewById(R.id.slider_layout2)
        val single_banner: LinearLayout? = itemView.findViewById(R.id.style61_linear)
        val style54: NestedScrollView? = itemView.findViewById(R.id.style54_scroll)
        val style201Card: MaterialCardView? = itemView.findViewById(R.id.styleId_201)
        val style201Img: ImageView? = itemView.findViewById(R.id.styleID_201_img)
        val promoCard: LinearLayout? = itemView.findViewById(R.id.promo_linear)
        val promoCode: EditText? = itemView.findViewById(R.id.promo_txt)
        val claimBtn: MaterialButton? = itemView.findViewById(R.id.claim_btn)


        /**
         * Applies a default visibility for every section from styleId, then the when block refines
         * it per style. For styleId 9 the defaults show banners only, and the branch then also
         * shows banners2 and hides the title.
         */
        @SuppressLint("SetTextI18n")
        fun bind(
            data: Row, clickListener: (item: Item) -> Unit, adsClick: (item: String) -> Unit
        ) {
            try {
                // New child adapters are created on each bind, so a recycled holder never shows
                // the previous row's items.
                val sty1adapter1 = StyleAdapter(data.styleId.toString()) { page ->
                    clickListener(page)
                }
                val sty9adapter = Style9Adapter(clickListener, adsClick)
                banners?.visibility = if (data.styleId == 9) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                banners2?.visibility = if (data.styleId == 201) View.VISIBLE else View.GONE
                // Styles listed here draw their content in their own sections, so the plain
                // horizontal list is hidden; any other styleId uses it.
                recycleMovie?.visibility = if (data.styleId == 9 || data.styleId == 61
                    || data.styleId == 54 || data.styleId == 201 || data.styleId == 202
                    || data.styleId == 21 || data.styleId == 24 || data.styleId == 43
                    || data.styleId == 65 || data.styleId == 75 || data.styleId == 102
                    || data.styleId == 151
                ) View.GONE else View.VISIBLE
                single_banner?.visibility = if (data.styleId == 61) View.VISIBLE else View.GONE
                style54?.visibility = if (data.styleId == 54) View.VISIBLE else View.GONE
                style201Card?.visibility = if (data.styleId == 201) View.VISIBLE else View.GONE
                promoCard?.visibility = if (data.styleId == 202) View.VISIBLE else View.GONE

                when (data.styleId) {
                    // Banner carousel styles: the pager gets the Style9Adapter, is passed 3000 for
                    // autoScroll and is attached to the dot indicator before the items are loaded.
                    9, 21, 65, 75, 102, 151 -> {
                        banners?.visibility = View.VISIBLE
                        banners2?.visibility = View.VISIBLE
                        style54?.visibility = View.GONE
                        itemView.findViewById<LinearLayout>(R.id.style61_linear).visibility = View.GONE
                        categoryText?.visibility = View.GONE
                        banners?.run {
                            findViewById<ViewPager>(R.id.viewPager).adapter = sty9adapter
                            findViewById<ViewPager>(R.id.viewPager).autoScroll(3000)
                            findViewById<ScrollingPagerIndicator>(R.id.indicator).attachToPager(
                                findViewById<ViewPager>(R.id.viewPager)
                            )
                        }
                        sty9adapter.addImageslider(data.items.toMutableList())

                    }
                    // Single-card styles read only the first item. An empty item list throws here,
                    // and the outer catch leaves the card section visible with stale content.
                    24, 43, 61 -> {
                        banners?.visibility = View.GONE
                        banners2?.visibility = View.GONE
                        style54?.visibility = View.GONE
                        itemView.findViewById<LinearLayout>(R.id.style61_linear).visibility =
                            View.VISIBLE
                        categoryText?.visibility = View.VISIBLE
                        // Uses the holder's view as the image request's lifecycle owner, with a
                        // placeholder until the thumbnail loads.
                        Glide.with(itemView).load(data.items[0].media.thumbnail)
                            .fitCenter().placeholder(R.drawable.place_holder)
                            .into(itemView.findViewById(R.id.contentImage))

                        itemView.findViewById<TextView>(R.id.tltle_card).text =
                            data.items[0].text.title
                        itemView.findViewById<TextView>(R.id.sub_tltle_card).text =
                            data.items[0].text.subtitle1

                    }

                    // Header image plus grid: item 0 becomes the image and the remaining items
                    // fill the grid.
                    54 -> {
                        banners?.visibility = View.GONE
                        banners2?.visibility = View.GONE
                        itemView.findViewById<LinearLayout>(R.id.style61_linear).visibility =
                            View.GONE
                        style54?.visibility = View.VISIBLE
                        categoryText?.visibility = View.VISIBLE

                        // isAdded guards the header image and grid setup for this holder.
                        if (!isAdded) {
                            Glide.with(itemView).load(data.items[0].media.thumbnail)
                                .fitCenter().placeholder(R.drawable.place_holder)
                                .into(itemView.findViewById(R.id.style54_img))

                            itemView.findViewById<RecyclerView>(R.id.style_54).run {
                                adapter =
                                    sty1adapter1
                                // A horizontal grid with span 2 lays items in two rows; for
                                // example 5 items give the header plus 4 grid items in two rows of
                                // two.
                                layoutManager = GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)
                            }

                            // The first item is shown as the header image, the rest go to the grid
                            val contents = mutableListOf<Item>()
                            for (i in 1 until data!!.items.size) {
                                contents.add(data.items[i])
                            }
                            // With a single item the grid gets no data and stays empty; only the
                            // header image shows.
                            if (data.items.size > 1) {
                                sty1adapter1.getData(contents)
                            }
                        }
                    }

                    // Full-width slider style: uses the second pager with a fade page transformer
                    // and passes 5000 to autoScroll, with no indicator attached.
                    201 -> {
                        banners?.visibility = View.GONE
                        banners2?.visibility = View.VISIBLE
                        style54?.visibility = View.GONE
                        itemView.findViewById<LinearLayout>(R.id.style61_linear).visibility =
                            View.GONE
                        categoryText?.visibility = View.GONE
                        banners2?.run {
                            findViewById<ViewPager>(R.id.viewPager2).adapter = sty9adapter
                            findViewById<ViewPager>(R.id.viewPager2).setPageTransformer(
                                true, FadePageTransformer()
                            )
                            findViewById<ViewPager>(R.id.viewPager2).autoScroll(5000)
                        }
                        sty9adapter.addImageslider(data.items.toMutableList())

                    }

                    // Promo style only shows the promo card; the title's visibility is not set
                    // here, so a recycled holder keeps whatever the previous row left.
                    202 -> {
                        promoCard?.visibility = View.VISIBLE
                    }

                    else -> {
                        // Default style: title and a horizontal list holding every item of the
                        // row.
                        categoryText?.visibility = View.VISIBLE
                        recycleMovie?.run {
                            adapter =
                                sty1adapter1
                            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        }
                        sty1adapter1.getData(data!!.items)
                    }
                }
            } catch (e: Exception) {
                // Any failure during binding, such as indexing an empty item list, is printed and
                // ignored, so the row stays partly set up instead of crashing the list.
                e.printStackTrace()
            }
        }
    }
}
