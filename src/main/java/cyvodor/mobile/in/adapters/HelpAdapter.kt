/*
 * Feeds an image slider with one page per image address, loading each address into the page's
 * image view with Glide. addImageslider appends to what is already held, so repeated calls grow
 * the slider instead of replacing its pages.
 */
package cyvodor.mobile.`in`.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.smarteist.autoimageslider.SliderViewAdapter

import cyvodor.mobile.`in`.R

class HelpAdapter :
    SliderViewAdapter<HelpAdapter.SlideAdapterVH>() {
    var imageSlider: MutableList<String> = mutableListOf()

    override fun getCount(): Int {
        return imageSlider.size
    }

    override fun onCreateViewHolder(parent: ViewGroup?): SlideAdapterVH {
        val inflate: View = LayoutInflater.from(parent?.context)
            .inflate(R.layout.help_slider_layout_item, parent, false)
        return SlideAdapterVH(inflate)
    }

    fun addImageslider(data: List<String>) {
        imageSlider.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: SlideAdapterVH?, position: Int) {
        // Surrounding spaces are trimmed before loading. A null holder or a null image view leaves
        // the page blank and starts no load.
        val sliderdata = imageSlider.get(position)
        if (viewHolder != null) {
            viewHolder.imageViewBackground?.let {

                Glide.with(it)
                    .load(sliderdata.trim().toString())
                    .fitCenter()
                    .into(it)
            }

        }


    }

    class SlideAdapterVH(itemView: View?) : ViewHolder(itemView) {
        var imageViewBackground: ImageView? = null


        /**
         * The image view is looked up once per holder here, so each bind reuses it rather than
         * searching the view again.
         */
        init {
            imageViewBackground = itemView?.findViewById(cyvodor.mobile.app.`in`.R.id.banner_img)
        }
    }

}
