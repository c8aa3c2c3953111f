/*
 * Feeds a ViewPager a banner slider that seems endless, by reporting a huge page count and mapping
 * each page position back onto the item list with a modulo. addImageslider replaces the whole list
 * and tells the pager to refresh. instantiateItem inflates a fresh banner view for each page,
 * fills its image, logo and genre tags, wires its tap, and adds it to the container, and
 * destroyItem later removes that same view.
 */
package cyvodor.mobile.`in`.adapters.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.card.MaterialCardView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.OttPage.Item

/**
 * Banner slider of a rail (styles 9, 19, 201 ...). A tap on a banner ad (typeId 201) hands its
 * page on to adsClick; any other banner goes to clickListener.
 */
class Style9Adapter(
    private val clickListener: (Item) -> Unit,
    private val adsClick: (String) -> Unit
) : PagerAdapter() {

    /**
     * Private, so addImageslider is the only way to change what the slider shows.
     */
    private val items = mutableListOf<Item>()

    /**
     * Clears the list before adding the new one, so repeated calls replace the banners rather than
     * adding to them.
     */
    fun addImageslider(list: MutableList<Item>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The page key is the inflated view itself, as returned by instantiateItem.
     */
    override fun isViewFromObject(view: View, `object` : Any) = (view == `object`)

    override fun getCount() : Int {
        // An empty list reports 0 pages, so the modulo below never runs with a zero divisor;
        // otherwise the pager can scroll through Integer.MAX_VALUE positions.
        return if (items.isEmpty()) 0 else Integer.MAX_VALUE
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Inflates a new view for every page; views are not reused between pages.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = LayoutInflater.from(container.context)
            .inflate(R.layout.banner_slider_layout_item, container, false)

        val ottLogo : ImageView = binding.findViewById(R.id.ivOTTLogo)
        val bannerImg : ImageView = binding.findViewById(R.id.banner_img)
        val tagsContainer : FlexboxLayout = binding.findViewById(R.id.tagsContainer)
        val coverCard : MaterialCardView = binding.findViewById(R.id.bannerCardVw)


        // Wraps the virtual position onto the real list: with 3 items, position 7 gives 7 % 3 = 1,
        // the second banner.
        val item = items[position % items.size]
        Glide.with(bannerImg).load(item.media.thumbnail).fitCenter()
            .placeholder(R.drawable.place_holder).into(bannerImg)
        Glide.with(ottLogo).load(item.media.pageOTTLogo).fitCenter().into(ottLogo)
        // Clears old tag views before adding new ones, so the tags come only from this item.
        tagsContainer.removeAllViews()
        // Splits genreDisplay on commas, drops blank parts and trims each one: "Drama, ,Comedy"
        // gives two tags, Drama and Comedy. A null genreDisplay adds no tags.
        item.misc.genreDisplay?.split(",")?.filter { it.isNotBlank() }?.forEach { tag ->
            tagsContainer.addView(TextView(container.context).apply { text = tag.trim() })
        }
        coverCard.setOnClickListener {
            if (item.typeId == 201) adsClick(item.misc.page) else clickListener(item)
        }
        // The view must be attached here, since destroyItem removes this same view from the
        // container.
        container.addView(binding)
        return binding
    }

}
