package cyvodor.mobile.`in`.utils.extensions

import androidx.viewpager.widget.ViewPager

fun ViewPager.autoScroll(interval: Long) {
    // Updated from onPageSelected so that manual swipes also move where the next tick starts.
    var currentPage = 0
    var isPaused = false

    val runnable = object : Runnable {
        override fun run() {
            if (!isPaused) {
                // A null adapter returns before reposting, which ends the loop.
                val pagerAdapter = adapter ?: return
                val pageCount = pagerAdapter.count
                if (pageCount > 1) {
                    // Wraps past the last page: with 4 pages, page 3 goes to 0.
                    setCurrentItem((currentPage + 1) % pageCount, true)
                }
            }
            // Posted through the pager: once it is detached, the tick waits in the pager until it
            // is attached again, rather than running on forever.
            postDelayed(this, interval)
        }
    }

    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {
            currentPage = position
        }
        override fun onPageScrollStateChanged(state: Int) {}
    })

    // start scrolling
    postDelayed(runnable, interval)
}
