package com.norbelor.media.internal.obf.logo

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

/** Sizes and loads the partner's logo drawable. */
object PartnerLogoSizer {

    /**
     * The logo size in pixels: [sizeDp], or [defaultSizeDp] when it is 0 or less, capped at
     * [maxSizeDp].
     */
    fun resolveLogoSizePx(sizeDp: Int, density: Float, defaultSizeDp: Int, maxSizeDp: Int): Int {
        val dp = if (sizeDp > 0) sizeDp else defaultSizeDp
        return (dp.coerceAtMost(maxSizeDp) * density).toInt()
    }

    /**
     * Loads the drawable resource [resId] at [widthPx] x [heightPx]. A resource over
     * [maxFileSizeBytes] or one that can't be read is reported to [onError] (code, message) and
     * gives null.
     */
    fun loadLogoDrawable(
        context: Context,
        resId: Int,
        widthPx: Int,
        heightPx: Int,
        maxFileSizeBytes: Long,
        onError: (String, String) -> Unit,
    ): Drawable? {
        return try {
            val length = try {
                context.resources.openRawResourceFd(resId)?.use { it.length } ?: -1L
            } catch (e: Resources.NotFoundException) {
                -1L
            }
            if (length > maxFileSizeBytes) {
                onError("LOGO_FILE_TOO_LARGE", "Partner logo is $length bytes, over $maxFileSizeBytes")
                return null
            }
            val drawable = ResourcesCompat.getDrawable(context.resources, resId, context.theme)
            if (drawable == null) {
                onError("LOGO_NOT_FOUND", "Partner logo resource $resId not found")
                return null
            }
            val bitmap = Bitmap.createBitmap(widthPx.coerceAtLeast(1), heightPx.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            drawable.setBounds(0, 0, bitmap.width, bitmap.height)
            drawable.draw(Canvas(bitmap))
            BitmapDrawable(context.resources, bitmap)
        } catch (e: Exception) {
            onError("LOGO_LOAD_ERROR", e.message ?: "Partner logo could not be loaded")
            null
        }
    }
}
