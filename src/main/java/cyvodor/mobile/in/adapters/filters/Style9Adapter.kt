package cyvodor.mobile.`in`.adapters.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.card.MaterialCardView
import cyvodor.mobile.`in`.R

class Style9Adapter_old : PagerAdapter() {

    /**
     * Each page's key object is its own view, so identity links a view to its page.
     */
    override fun isViewFromObject(view: View, `object` : Any) = (view == `object`)

    /**
     * Integer.MAX_VALUE pages means the pager never reaches an end, and positions are not bounded
     * by any item count.
     */
    override fun getCount() : Int {
        return Integer.MAX_VALUE
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The object from instantiateItem is the page view, so it can be removed directly.
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = LayoutInflater.from(container.context)
            .inflate(R.layout.banner_slider_layout_item, container, false)

        val ottLogo : ImageView = binding.findViewById(R.id.ivOTTLogo)
        val bannerImg : ImageView = binding.findViewById(R.id.banner_img)
        val tagsContainer : FlexboxLayout = binding.findViewById(R.id.tagsContainer)
        val coverCard : MaterialCardView = binding.findViewById(R.id.bannerCardVw)


        val item =  throw NullPointerException()

    }

}
