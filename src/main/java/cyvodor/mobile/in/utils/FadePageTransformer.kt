package cyvodor.mobile.`in`.utils

import android.annotation.SuppressLint
import android.view.View
import androidx.viewpager.widget.ViewPager

class FadePageTransformer : ViewPager.PageTransformer {
    @SuppressLint("SuspiciousIndentation")
    override fun transformPage(page: View, position: Float) {
        val pageWidth: Int = page.getWidth()
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setAlpha(0f)
        } else if (position <= 0) { // [-1,0]

            // Use the default slide transition when moving to the left page
            page.setAlpha(1f)
            // Clears any translation and scale left by the (0,1] branch when the page returns.
            page.setTranslationX(0f)
            page.setScaleX(1f)
            page.setScaleY(1f)
        } else if (position <= 1) { // (0,1]
            // Fade the page out.
            page.setAlpha(1 - position)

            // Counteract the default slide transition
            page.setTranslationX(pageWidth * -position)

            // Scale the page between 1 and MIN_SCALE
            val scaleFactor = (MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position)))
            // Scale runs from MIN_SCALE at position 1 down to 1 at position 0. For example,
            // position 0.5 gives 1.05 - 0.05 × 0.5 = 1.025.
            page.scaleX = scaleFactor
            page.scaleY = scaleFactor
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.alpha = 0f
        }
    }

    companion object {
        /**
         * This is above 1, so the page on the right starts enlarged and shrinks to full size as it
         * enters.
         */
        private const val MIN_SCALE = 1.05f
    }
}
