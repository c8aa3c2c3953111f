/*
 * Share request sent as BffMessageData, holding an image kind and text, plus an optional bitmap
 * and an optional image that both default to null.
 */
package com.melsania.mediasdk.core.bff.models.common

import android.graphics.Bitmap

import com.melsania.mediasdk.internal.communication.BffMessageData

data class BffShareInfo(
    val imageType: ImageType,
    val textType: String,
    val imageBitmap: Bitmap? = null,
    val image: BffImage? = null
) : BffMessageData {
    enum class ImageType {
        UNSPECIFIED,
        SCREEN_CAPTURE,
        IMAGE_URL,
        IMAGE_BITMAP
    }
}
