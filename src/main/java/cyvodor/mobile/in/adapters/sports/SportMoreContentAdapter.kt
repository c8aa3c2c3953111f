/*
 * Renders a vertical list of content sections, each bound to one Row and drawn from the same
 * inflated layout, with the visible sub-view chosen by the row's styleId. getMoviesList replaces
 * the whole data set. onBindViewHolder sets the title and calls the holder's bind, which switches
 * on styleId to show a slider, single card, grid, promo box or horizontal list. onBindViewHolder
 * then decides whether the see-all button shows and wires the promo, ad card and see-all clicks to
 * the four constructor callbacks.
 */
package cyvodor.mobile.`in`.adapters.sports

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

/**
 * onclickMore receives the whole Row from see-all, clickContents receives a tapped Item from the
 * inner adapters, adsClick receives a page string, and claimPromo receives the typed promo text.
 */
class SportMoreContentAdapter(
    private val onclickMore: (Row) -> Unit,
    private val clickContents: (Item) -> Unit,
    private val adsClick: (String) -> Unit,
    private val claimPromo:(String)->Unit
) :
    RecyclerView.Adapter<SportMoreContentAdapter.OTTContentAdapterVH>() {

    private val item: MutableList<Row> = ArrayList()

    /**
     * Clears and copies the given rows, then redraws every row with notifyDataSetChanged; an empty
     * list leaves the adapter empty.
     */
    fun getMoviesList(movies: List<Row>) {
        item.clear()
        item.addAll(movies)
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OTTContentAdapterVH {
        // Every position inflates item_6_page, so each holder carries all style sub-views and bind
        // only toggles their visibility.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_6_page, parent, false)
        return OTTContentAdapterVH(view)
    }

    override fun onBindViewHolder(holder: OTTContentAdapterVH, position: Int) {
        val contentData = item[position]
        // The title is set before bind, which may then hide categoryText for slider and 201
        // styles.
        holder.categoryText?.text = contentData.text.title
        holder.bind(contentData, clickContents,adsClick)
        val button = holder.itemView.findViewById<ImageButton>(R.id.see_all_btn)
        // See-all visibility is settled in three steps, each overriding the last. It starts
        // visible when the row has items. A non-null moreQuery then makes it visible only if the
        // query is non-empty. A null misc hides it. For example, 5 items with misc null gives
        // GONE, and 0 items with moreQuery "x" gives VISIBLE.
        when {
            contentData.items.size > 0 -> {
                button.visibility = View.VISIBLE
            }
            else -> {
                button.visibility = View.GONE
            }
        }
        if (contentData.misc?.moreQuery != null) {
            holder.itemView.findViewById<ImageButton>(R.id.see_all_btn).visibility =
                if (contentData.misc?.moreQuery?.isEmpty()!!) View.GONE else View.VISIBLE
        }
        if (contentData.misc == null) {
            holder.itemView.findViewById<ImageButton>(R.id.see_all_btn).visibility = View.GONE

        }
        // The promo text must be at least three characters long: "AB" shows a toast, and "ABC" is
        // passed to claimPromo.
        holder.claimBtn?.setOnClickListener {
            if (holder.promoCode?.text.toString().length>=3){
                claimPromo(holder.promoCode?.text.toString())
            }else{
                Toast.makeText(holder.itemView.context,"Please enter atleast three characters",Toast.LENGTH_SHORT).show()
            }
        }
        // Sends the first item's misc.page to adsClick. The listener is set on every row, but the
        // card only shows for styleId 201.
        holder.style201Card?.setOnClickListener {
            adsClick(contentData.items[0].misc.page)
        }
        holder.seeAllBtn?.setOnClickListener {
            // Any exception thrown by the see-all callback is printed here and does not reach the
            // click dispatcher.
            try {
                onclickMore(contentData)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getItemCount(): Int {
        return item.size
    }

    /**
     * Looks up all sub-views once per holder. Each is nullable because findViewById returns null
     * when the layout lacks that id.
     */
    class OTTContentAdapterVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recycleMovie: RecyclerView? = itemView.findViewById(R.id.movie_scroll)
        val categoryText: TextView? = itemView.findViewById(R.id.title_movie_txt)
        val seeAllBtn: ImageButton? = itemView.findViewById(R.id.see_all_btn)
        val banners: ConstraintLayout? = itemView.findViewById(R.id.slider_layout)
        val banners2: ConstraintLayout? = itemView.findViewById(R.id.slider_layout2)
        val single_banner:LinearLayout? = itemView.findViewById(R.id.style61_linear)
        val style54: NestedScrollView? = itemView.findViewById(R.id.style54_scroll)
        val style201Card: MaterialCardView? = itemView.findViewById(R.id.styleId_201)
        val style201Img: ImageView? = itemView.findViewById(R.id.styleID_201_img)
        val promoCard: LinearLayout? = itemView.findViewById(R.id.promo_linear)
        val promoCode:EditText? = itemView.findViewById(R.id.promo_txt)
        val claimBtn: MaterialButton? = itemView.findViewById(R.id.claim_btn)
        private var isAdded = false
        fun bind(
            data: Row,
            clickListener: (Item) -> Unit,
            adsClick: (String) -> Unit
        ) {
            // The whole bind runs inside this try. An exception, such as reading items[0] from an
            // empty row, skips the remaining steps and leaves the visibilities set so far.
            try {
                // Both inner adapters are created fresh on every bind, so a recycled holder never
                // keeps the previous row's adapter.
                val sty1adapter1 = StyleAdapter(data.styleId.toString(), clickListener)
                val sty9adapter = Style9Adapter(clickListener,adsClick)
                // This first pass sets default visibilities from styleId alone, and the when block
                // below overrides them for grouped styles. For example, styleId 21 first gets
                // recycleMovie visible and banners gone, then the 9/21/… branch hides recycleMovie
                // and shows both banner layouts.
                banners?.visibility = (if (data.styleId == 9) {
                    View.VISIBLE
                } else View.GONE)
                banners2?.visibility = (if (data.styleId == 201) {
                    View.VISIBLE
                } else View.GONE)
                recycleMovie?.visibility = if (data.styleId == 9 || data.styleId == 61 || data.styleId == 54 || data.styleId ==201 || data.styleId ==202) View.GONE else View.VISIBLE
                single_banner?.visibility = if (data.styleId ==61) View.VISIBLE else View.GONE
                style54?.visibility = if (data.styleId == 54) View.VISIBLE else View.GONE
                style201Card?.visibility = if (data.styleId ==201) View.VISIBLE else View.GONE
                promoCard?.visibility = if (data.styleId ==202) View.VISIBLE else View.GONE
                when (data.styleId) {
                    202->{
                        promoCard?.visibility = View.VISIBLE
                        categoryText?.visibility = View.VISIBLE
                    }
                    // Slider styles attach sty9adapter to viewPager, start autoScroll with 3000
                    // and attach the page indicator, then hand over a mutable copy of all items.
                    9,21,65,75,102,151 -> {
                        recycleMovie?.visibility = View.GONE
                        banners?.visibility = View.VISIBLE
                        banners2?.visibility = View.VISIBLE
                        style54?.visibility = View.GONE
                        itemView.findViewById<LinearLayout>(R.id.style61_linear).visibility = View.GONE
                        categoryText?.visibility = View.GONE
                        banners?.apply {
                            findViewById<ViewPager>(R.id.viewPager).adapter = sty9adapter
                            findViewById<ViewPager>(R.id.viewPager).autoScroll(3000)
                            findViewById<ScrollingPagerIndicator>(R.id.indicator)
                                .attachToPager(findViewById<ViewPager>(R.id.viewPager))
                        }
                        sty9adapter.addImageslider(data.items.toMutableList())
                    }
                    // Single-card styles fill the image, title and subtitle from the first item
                    // only. An empty row throws here and is caught by the outer try.
                    61,24,43->{
                        recycleMovie?.visibility = View.GONE
                        banners?.visibility = View.GONE
                        banners2?.visibility = View.GONE
                        style54?.visibility = View.GONE
                        itemView.findViewById<LinearLayout>(R.id.style61_linear).visibility = View.VISIBLE
                        categoryText?.visibility = View.VISIBLE
                        Glide.with(itemView)
                            .load(data.items[0].media.thumbnail)
                            .fitCenter()
                            .placeholder(R.drawable.place_holder)
                            .into(itemView.findViewById(R.id.contentImage))
                        itemView.findViewById<TextView>(R.id.tltle_card).text =data.items[0].text.title
                        itemView.findViewById<TextView>(R.id.sub_tltle_card).text =data.items[0].text.subtitle1
                    }
                    // The first item fills the large style54 image, and the remaining items go
                    // into a two-row horizontal grid. For example, 5 items put item 0 in the image
                    // and items 1 to 4 in the grid. With a single item, the grid adapter receives
                    // no data.
                    54 -> {
                        banners?.visibility = View.GONE
                        banners2?.visibility = View.GONE
                        itemView.findViewById<LinearLayout>(R.id.style61_linear).visibility = View.GONE
                        style54?.visibility = View.VISIBLE
                        categoryText?.visibility = View.VISIBLE
                        if (!isAdded) {
                            Glide.with(itemView)
                                .load(data.items[0].media.thumbnail)
                                .fitCenter()
                                .placeholder(R.drawable.place_holder)
                                .into(itemView.findViewById(R.id.style54_img))
                            val styleRecycler = itemView.findViewById<RecyclerView>(R.id.style_54)
                            val home6createpageAdapter = sty1adapter1
                            styleRecycler.adapter = home6createpageAdapter
                            styleRecycler.layoutManager =
                                GridLayoutManager(styleRecycler.context, 2, GridLayoutManager.HORIZONTAL, false)
                            // The first item is shown as the large image; the rest go to the grid
                            val contents = ArrayList<Item>()
                            // Starts at index 1 so the item already shown as the large image is
                            // not repeated in the grid.
                            for (i in 1 until data.items.size) {
                                contents.add(data.items[i])
                            }
                            if (data.items.size > 1) {
                                home6createpageAdapter.getData(contents)
                            }
                        }
                    }
                    // Style 201 uses the second pager with a fade page transformer and
                    // autoScroll(5000), without an indicator, and feeds it every item of the row.
                    201->{
                        banners?.visibility = View.GONE
                        banners2?.visibility = View.VISIBLE
                        style54?.visibility = View.GONE
                        itemView.findViewById<LinearLayout>(R.id.style61_linear).visibility = View.GONE
                        categoryText?.visibility = View.GONE
                        banners2?.apply {
                            findViewById<ViewPager>(R.id.viewPager2).adapter = sty9adapter
                            findViewById<ViewPager>(R.id.viewPager2).setPageTransformer(true, FadePageTransformer())
                            findViewById<ViewPager>(R.id.viewPager2).autoScroll(5000)
                        }
                        sty9adapter.addImageslider(data.items.toMutableList())

                    }
                    else -> {
                        // Any styleId not matched above, including those hidden from recycleMovie
                        // by the first pass, falls here and loads all items into a horizontal
                        // list.
                        categoryText?.visibility = View.VISIBLE
                        recycleMovie?.apply {
                            adapter = sty1adapter1
                            layoutManager =
                                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        }
                        sty1adapter1.getData(data.items)
                    }
                }
            } catch (e: Exception) {
                // The exception is only printed, so a failed bind leaves the row partly drawn
                // instead of crashing the list.
                e.printStackTrace()
            }
        }
    }
}
