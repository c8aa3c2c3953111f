/*
 * Slides and shrinks each ViewPager child as the pager scrolls. lastOffset starts at -1, outside
 * the offset range, so the first callback always applies the transform, and a repeated offset is
 * skipped.
 */
package cyvodor.mobile.`in`.utils

import android.view.View
import androidx.viewpager.widget.ViewPager

class FadePageChangeListener(private val viewPager: ViewPager) : ViewPager.OnPageChangeListener {
    private var lastOffset = -1f

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positionOffset != lastOffset) {
            for (i in 0 until viewPager.childCount) {
                val child = viewPager.getChildAt(i)
                // With offset 0.25, the child at position gets progress 0.25, so scale 0.75 and
                // translationX of -0.25 times its width; every other child gets progress 0.75, so
                // scale 0.25 and +0.25 times its width.
                val progress = if (i == position) positionOffset else 1 - positionOffset
                if (i == position) {
                    child.translationX = -positionOffset * child.width * 1
                } else {
                    child.translationX = -positionOffset * child.width * -1
                }
                child.scaleX = 1f - progress
                child.scaleY = 1f - progress
            }
            lastOffset = positionOffset
        }
    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
