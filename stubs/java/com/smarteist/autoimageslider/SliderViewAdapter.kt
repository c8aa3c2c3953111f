/*
 * Stand-in for the slide adapter of the auto image slider library (com.smarteist.autoimageslider),
 * which isn't served here: a pager adapter whose pages are the views of view holders that the
 * subclass creates and binds.
 */
package com.smarteist.autoimageslider

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

abstract class SliderViewAdapter<VH : SliderViewAdapter.ViewHolder> : PagerAdapter() {

    abstract fun onCreateViewHolder(parent: ViewGroup?): VH

    abstract fun onBindViewHolder(viewHolder: VH?, position: Int)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val holder = onCreateViewHolder(container)
        onBindViewHolder(holder, position)
        container.addView(holder.itemView)
        return holder.itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    /** Holds one slide's view. */
    abstract class ViewHolder(itemView: View?) {
        val itemView: View = requireNotNull(itemView)
    }
}
