/*
 * Loads an image URL through Glide as a circle-cropped 32dp bitmap and sets it as the icon of the
 * toolbar's notificationMenu item, or puts back the placeholder drawable when Glide clears the
 * load. Glide.with(this) ties the request to the fragment's lifecycle, and a null or empty URL
 * returns before any request starts.
 */
package cyvodor.mobile.`in`.utils.extensions

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.MaterialToolbar
import cyvodor.mobile.`in`.R

fun Fragment.loadProfileMenuIcon(toolbar: MaterialToolbar, url: String?) {
    if (url.isNullOrEmpty()) return
    // Converts 32dp to pixels, so a density of 3.0 gives 96 px, and uses that size for both the
    // decode and the target.
    val sizePx = (32 * resources.displayMetrics.density).toInt()

    Glide.with(this)
        .asBitmap()
        .load(url)
        .circleCrop()
        .placeholder(R.drawable.profile)
        .override(sizePx, sizePx)
        .into(object : CustomTarget<Bitmap>(sizePx, sizePx) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                toolbar.menu
                    ?.findItem(R.id.notificationMenu)
                    ?.icon = BitmapDrawable(resources, resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                toolbar.menu
                    ?.findItem(R.id.notificationMenu)
                    ?.icon = placeholder
            }
        })
}
