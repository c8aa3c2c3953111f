package cyvodor.mobile.`in`.adapters.movies

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.navigation.Navigation
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.Banners.DataX
import cyvodor.mobile.`in`.view.dashboard.DashboardFragmentDirections

/**
 * The banner pager of the movies and TV-show tabs: one page a banner, whose tap opens its details.
 * The images list is the caller's and is cleared and refilled by addImageslider.
 */
class ImageSliderVPAdapter(val images: MutableList<DataX>) : PagerAdapter() {

    fun addImageslider(data: List<DataX>) {
        images.clear()
        images.addAll(data)
        notifyDataSetChanged()
    }

    override fun getCount() = images.size

    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val sliderdata = images[position]
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.image_slider_layout_item, container, false)
        val banner = view.findViewById<ImageView>(R.id.banner_img)
        Glide.with(banner).load(sliderdata.media.thumbnail).fitCenter().into(banner)
        banner.setOnClickListener {
            val action = DashboardFragmentDirections.actionDashboardFragmentToDetailsFragment()
            action.content = sliderdata.id
            action.typeId = sliderdata.typeid
            Navigation.findNavController(view).navigate(action)
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
