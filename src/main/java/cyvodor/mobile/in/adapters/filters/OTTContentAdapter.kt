/*
 * Shows a page of OTT rows in a RecyclerView, where each row uses one shared layout and its
 * styleId decides which sub-views are shown. getMoviesList replaces the row list and redraws.
 * onBindViewHolder sets the row title, calls bind to lay the row out for its style, then sets
 * whether the see-all button shows and attaches the claim, banner and see-all clicks. bind makes
 * new child adapters on every call: StyleAdapter for horizontal lists and grids, and Style9Adapter
 * for auto-scrolling pagers. Clicks leave the adapter only through the four constructor callbacks.
 */
package cyvodor.mobile.`in`.adapters.filters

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
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.OttPage.Item
import cyvodor.mobile.`in`.model.OttPage.Row
import cyvodor.mobile.`in`.utils.FadePageTransformer
import cyvodor.mobile.`in`.utils.extensions.autoScroll

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * onclickMore gets the whole Row from the see-all button. clickContents gets an Item tapped in a
 * child adapter or on the style 54 image. adsClick gets a page string from the pagers and the
 * style 201 card. claimPromo gets the promo text once it has at least three characters.
 */
class OTTContentAdapter(
    private val onclickMore: (Row) -> Unit,
    private val clickContents: (Item) -> Unit,
    private val adsClick: (String) -> Unit,
    private val claimPromo: (String) -> Unit
) : RecyclerView.Adapter<OTTContentAdapter.OTTContentAdapterVH>() {
    /**
     * rows is the only source for getItemCount and onBindViewHolder. It is changed in place and
     * never reassigned.
     */
    private var rows: MutableList<Row> = mutableListOf()
    private var contentsList = listOf<Item>()
    /**
     * Replaces every row: calling this with 5 rows after 3 leaves exactly 5, and an empty list
     * clears the screen. No diff is computed, so notifyDataSetChanged rebinds every visible
     * holder.
     */
    fun getMoviesList(movies: List<Row>) {
        rows.clear()
        rows.addAll(movies)
        notifyDataSetChanged()
    }

    /**
     * Every view is looked up with a nullable result, so a view missing from the layout leaves its
     * field null and the ?. calls on it are skipped.
     */
    class OTTContentAdapterVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var isAdded: Boolean = false
        /**
         * Keeps the pager's top margin as inflated. Style 19 overwrites that margin, so when a
         * recycled holder later shows a slider style, the slider branch puts this value back.
         */
        private val pagerTopMargin: Int? =
            (itemView.findViewById<ViewPager>(R.id.viewPager)?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
        val recycleMovie: RecyclerView? = itemView.findViewById(R.id.movie_scroll)
        val categoryText: TextView? = itemView.findViewById(R.id.title_movie_txt)
        val seeAllBtn: ImageButton? = itemView.findViewById(R.id.see_all_btn)
        val banners: ConstraintLayout? =
            itemView.findViewById<ConstraintLayout>(R.id.slider_layout)
        val banners2: ConstraintLayout? =
            itemView.findViewById<ConstraintLayout>(R.id.slider_layout2)
        val single_banner: LinearLayout? = itemView.findViewById(R.id.style61_linear)
        val style54: NestedScrollView? = itemView.findViewById<NestedScrollView>(R.id.style54_scroll)
        val style201Card: MaterialCardView? =
            itemView.findViewById<MaterialCardView>(R.id.styleId_201)
        val style201Img: ImageView? = itemView.findViewById(R.id.styleID_201_img)
        val promoCard: LinearLayout? = itemView.findViewById<LinearLayout>(R.id.promo_linear)
        val promoCode: EditText? = itemView.findViewById<EditText>(R.id.promo_txt)
        val claimBtn: MaterialButton? = itemView.findViewById(R.id.claim_btn)
        /**
         * Everything runs inside one try. If a step throws, for example reading items[0] when a
         * row has no items, the stack trace is printed and the rest of bind is skipped, so only
         * the visibilities set so far apply.
         */
        fun bind(data: Row, clickListener: (Item) -> Unit, adsClick: (String) -> Unit) {
            try {
                // New adapters are built on each bind, so a recycled holder never keeps the
                // previous row's adapter data.
                val sty1adapter1 = StyleAdapter(data.styleId.toString()) { clickListener(it) }
                val sty9adapter = Style9Adapter(clickListener, adsClick)
                // Default visibilities come from styleId alone. For example, styleId 61 hides
                // banners and recycleMovie and shows single_banner; the when below can change any
                // of these.
                banners?.isVisible = data.styleId == 9 || data.styleId == 19
                banners2?.isVisible = data.styleId == 201
                recycleMovie?.isVisible =
                    data.styleId != 9 && data.styleId != 19 && data.styleId != 61 && data.styleId != 54 && data.styleId != 201 && data.styleId != 202
                single_banner?.isVisible = data.styleId == 61

                style54?.isVisible = data.styleId == 54

                style201Card?.isVisible = data.styleId == 201
                promoCard?.isVisible = (data.styleId == 202)

                // The branches below run after the visibility defaults above and override them for
                // their own styles. Styles 21, 65, 75, 102 and 151 get the slider only from this
                // branch, which also hides recycleMovie that the defaults above leave visible.
                when (data.styleId) {
                    // The slider styles get the first pager with its restored top margin,
                    // Style9Adapter, a 3000 value passed to autoScroll and the page indicator
                    // attached.
                    9, 21, 65, 75, 102, 151 -> {
                        banners?.isVisible = true
                        recycleMovie?.isVisible = false
                        itemView.findViewById<ScrollingPagerIndicator>(R.id.indicator)?.isVisible = true
                        banners2?.isVisible = false
                        style54?.isVisible = false
                        itemView.findViewById<LinearLayout>(R.id.style61_linear).isVisible = false
                        categoryText?.isVisible = false
                        banners?.apply {
                            findViewById<ViewPager>(R.id.viewPager).apply {
                                pagerTopMargin?.let { top ->
                                    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                                        it.topMargin = top
                                        layoutParams = it
                                    }
                                }
                                adapter = sty9adapter
                                autoScroll(3000)
                            }
                            findViewById<ScrollingPagerIndicator>(R.id.indicator)
                                .attachToPager(findViewById<ViewPager>(R.id.viewPager))
                        }
                        // The images are handed to the adapter only after it is set on the pager.
                        sty9adapter.addImageslider(data.items as MutableList<Item>)
                    }

                    // Style 19 sets the pager's top margin from the slider_margin dimension, hides
                    // the indicator, and starts autoScroll only when there is more than one item,
                    // so a row with a single image stays still.
                    19 -> {
                        val viewPager = itemView.findViewById<ViewPager>(R.id.viewPager)
                        viewPager.apply {
                            val params = layoutParams as ViewGroup.MarginLayoutParams
                            val marginPx =
                                itemView.resources.getDimensionPixelSize(R.dimen.slider_margin)
                            params.topMargin = marginPx
                            layoutParams = params
                        }
                        banners?.isVisible = true
                        banners2?.isVisible = false
                        style54?.isVisible = false
                        itemView.findViewById<LinearLayout>(R.id.style61_linear).isVisible = false
                        categoryText?.isVisible = false
                        itemView.findViewById<ScrollingPagerIndicator>(R.id.indicator)?.isVisible =
                            false
                        banners?.apply {
                            viewPager.apply {
                                adapter = sty9adapter
                                if (data.items.size > 1) {
                                    autoScroll(5000)
                                }
                            }
                        }
                        sty9adapter.addImageslider(data.items as MutableList<Item>)
                    }

                    // These styles show one card built from the first item only: its thumbnail,
                    // title and subtitle1. Any further items are not shown.
                    24, 43, 61 -> {
                        banners?.isVisible = false
                        recycleMovie?.isVisible = false
                        banners2?.isVisible = false

                        style54?.isVisible = false

                        itemView.findViewById<LinearLayout>(R.id.style61_linear).isVisible = true
                        categoryText?.isVisible = true
                        Glide.with(itemView).load(data.items[0].media.thumbnail)
                            .fitCenter()
                            .placeholder(R.drawable.place_holder)
                            .into(itemView.findViewById<ImageView>(R.id.contentImage))
                        itemView.findViewById<TextView>(R.id.tltle_card)
                            .setText(data.items[0].text.title)
                        itemView.findViewById<TextView>(R.id.sub_tltle_card)
                            .setText(data.items[0].text.subtitle1)
                    }
                    // Style 54 shows the first item as a large clickable image and the other items
                    // in a two-row horizontal grid. All of it runs only while isAdded is false.
                    54 -> {
                        banners?.isVisible = false
                        banners2?.isVisible = false
                        itemView.findViewById<LinearLayout>(R.id.style61_linear).isVisible = false
                        style54?.isVisible = true
                        categoryText?.isVisible = true
                        if (!isAdded) {
                            Glide.with(itemView).load(data.items[0].media.thumbnail)
                                .fitCenter()
                                .placeholder(R.drawable.place_holder)
                                .into(itemView.findViewById<ImageView>(R.id.style54_img))

                            itemView.findViewById<ImageView>(R.id.style54_img).apply {
                                setOnClickListener {
                                    clickListener.invoke(data.items[0])
                                }
                            }

                            itemView.findViewById<RecyclerView>(R.id.style_54).apply {
                                adapter = sty1adapter1
                                layoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
                                // The first item is shown as the large image; the rest go into the grid.
                                var contents = mutableListOf<Any>()
                                // Starting at index 1 skips the large image. For example, 5 items
                                // put items 1 to 4 into the grid, 4 entries in all.
                                for(i in 1 until data.items.size){
                                    contents.add(data.items[i])
                                }

                                // With a single item the grid never receives a getData call.
                                if (data.items.size > 1) {
                                    sty1adapter1.getData(contents)
                                }
                            }
                        }
                    }
                    // Style 201 uses the second pager with a FadePageTransformer and a 5000 value
                    // passed to autoScroll. Clicks on its card are attached in onBindViewHolder.
                    201 -> {
                        banners?.isVisible = false
                        banners2?.isVisible = true
                        style54?.isVisible = false
                        itemView.findViewById<LinearLayout>(R.id.style61_linear).isVisible = false
                        categoryText?.isVisible = false
                        banners2?.apply {
                            findViewById<ViewPager>(R.id.viewPager2).apply {
                                adapter = sty9adapter
                                setPageTransformer(true, FadePageTransformer())
                                autoScroll(5000)
                            }
                        }
                        sty9adapter.addImageslider(data.items as MutableList<Item>)
                    }
                    // Style 202 only shows the promo card, because the defaults above already hid
                    // recycleMovie. The claim button is attached in onBindViewHolder.
                    202 -> {
                        promoCard?.isVisible = true
                    }
                    else -> {
                        categoryText?.isVisible = true
                        recycleMovie?.apply {
                            adapter = sty1adapter1
                            layoutManager =
                                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                        }
                        sty1adapter1.getData(data.items as MutableList<Any>)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Every row inflates the same item_6_page layout because there are no view types. Each holder
     * therefore contains the views for every style, and bind switches them on and off.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OTTContentAdapterVH {
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_6_page, parent, false)
        return OTTContentAdapterVH(itemView)
    }

    /**
     * The title is set before bind runs, so bind's categoryText visibility decides whether that
     * title is actually shown.
     */
    override fun onBindViewHolder(holder: OTTContentAdapterVH, position: Int) {
        val contentData = rows[position]
        holder.apply {
            categoryText?.text = contentData.text.title
            bind(contentData, clickContents, adsClick)
            // The see-all button shows when pageQuery is non-null and either pageQuery or
            // moreQuery is non-empty. If pageQuery is null, it shows only when moreQuery is
            // non-empty; otherwise it is hidden. For example, pageQuery "" with moreQuery "x"
            // shows it.
            contentData.misc?.pageQuery?.let {
                holder.itemView.findViewById<ImageButton>(R.id.see_all_btn).isVisible =
                    it.isNotEmpty() || contentData.misc.moreQuery.isNotEmpty()
            } ?: run {
                contentData.misc?.moreQuery?.let {
                    holder.itemView.findViewById<ImageButton>(R.id.see_all_btn).isVisible =
                        it.isNotEmpty()
                } ?: run {
                    holder.itemView.findViewById<ImageButton>(R.id.see_all_btn).isVisible = false
                }
            }
            // A null misc hides the button here as well; the chain above already ends hidden in
            // that case.
            if (contentData.misc == null) {
                holder.itemView.findViewById<ImageButton>(R.id.see_all_btn).isVisible = false
            }

            // The listener is attached again on every bind, so a recycled holder does not keep the
            // previous row's lambda. The text is checked on each click: "AB" shows the toast, and
            // "ABC" is passed to claimPromo.
            claimBtn?.setOnClickListener {
                if (holder.promoCode?.text.toString().length >= 3) {
                    claimPromo.invoke(holder.promoCode?.text.toString())
                }else{
                    Toast.makeText(holder.itemView.context, "Please enter atleast three characters", Toast.LENGTH_SHORT).show()
                }
            }

            // This click passes the first item's misc.page to adsClick. A row with no items does
            // nothing on click.
            style201Card?.setOnClickListener {
                (contentData.items.firstOrNull() as? Item)?.let { adsClick.invoke(it.misc.page) }
            }

            // An exception thrown by the onclickMore callback is caught and printed, so a see-all
            // tap does not crash the list.
            holder.seeAllBtn?.setOnClickListener {
                try {
                    onclickMore(contentData)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * One list entry per row, so an empty rows list shows nothing.
     */
    override fun getItemCount(): Int = rows.size
}
