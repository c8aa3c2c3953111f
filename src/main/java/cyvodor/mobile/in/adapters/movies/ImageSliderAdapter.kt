/*
 * Feeds banner entries to an auto image slider. Each slide loads the banner's thumbnail image,
 * places a small logo image at the top left or top right, and opens the details page for that
 * banner when tapped. The backing list is the one passed in, and addImageslider swaps its contents
 * before redrawing.
 */
package cyvodor.mobile.`in`.adapters.movies

import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import com.bumptech.glide.Glide
import com.smarteist.autoimageslider.SliderViewAdapter
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.Banners.DataX
import cyvodor.mobile.`in`.view.dashboard.DashboardFragmentDirections

class ImageSliderAdapter(
     val context: AppCompatActivity,
     val images: MutableList<DataX>
) :
    SliderViewAdapter<ImageSliderAdapter.SlideAdapterVH>() {

    override fun getCount(): Int {
        return images.size
    }

    override fun onCreateViewHolder(parent: ViewGroup?): SlideAdapterVH {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.image_slider_layout_item, parent, false)
        return SlideAdapterVH(view)
    }

    /**
     * Clears and refills the constructor's list in place, then tells the slider that the data
     * changed.
     */
    fun addImageslider(data: List<DataX>){
        images.clear()
        images.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: SlideAdapterVH?, position: Int) {
        val sliderdata: DataX = images[position]

        // The thumbnail's parent must be a FrameLayout for this cast. Gravity is reset to top end
        // on every bind, so a recycled slide does not keep the previous banner's logo position.
        val layoutParams = viewHolder?.thumbnail?.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.END or Gravity.TOP
        sliderdata.misc?.let {
            // Only "left" moves the logo to top start; "right", any other value, or a null misc
            // all give top end.
            when (it.logoPositionMobile) {
                "left" -> {
                    layoutParams.gravity = Gravity.START or Gravity.TOP
                    Log.d("slider", "left image")
                }
                "right" -> {
                    layoutParams.gravity = Gravity.END or Gravity.TOP
                    Log.d("slider", "right image")
                }
                else -> {
                    layoutParams.gravity = Gravity.END or Gravity.TOP
                    Log.d("slider", "default image")
                }
            }
        }
        // Assigning the params back makes the view lay itself out again with the new gravity.
        viewHolder?.thumbnail?.layoutParams = layoutParams



        // The banner image is scaled with fitCenter so the whole image fits inside the view.
        viewHolder?.imageViewBackground?.run {
            Glide.with(viewHolder.itemView)
                .load(sliderdata.media.thumbnail)
                .fitCenter()
                .into(this)
        }

        // Passes the banner id as a string plus its typeid as arguments to the details page.
        viewHolder?.imageViewBackground?.setOnClickListener {
            val action = DashboardFragmentDirections.actionDashboardFragmentToDetailsFragment()
            action.content= sliderdata.id.toString()
            action.typeId= sliderdata.typeid
            Navigation.findNavController(viewHolder.itemView).navigate(action)
        }
    }


    class SlideAdapterVH(itemView: View?) :
        SliderViewAdapter.ViewHolder(itemView) {
         var imageViewBackground: ImageView? = null
         var title: TextView?=null
         var subtitle1: TextView?=null
         var subtitle2: TextView?=null
         var thumbnail: ImageView?=null

        /**
         * Views are looked up once when the holder is created and reused on every bind. Each field
         * stays null if its id is not in the inflated layout.
         */
        init {
            imageViewBackground = itemView?.findViewById(cyvodor.mobile.app.`in`.R.id.banner_img)
            title = itemView?.findViewById(R.id.slider_title_txt)
            subtitle1 = itemView?.findViewById(R.id.slider_subtitle1_txt)
            subtitle2 = itemView?.findViewById(R.id.slider_subtitle2_txt)
            thumbnail = itemView?.findViewById(cyvodor.mobile.app.`in`.R.id.thumb_img)
        }


    }
}
