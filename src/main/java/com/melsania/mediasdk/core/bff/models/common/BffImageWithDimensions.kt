/*
 * Image url with required width and height; title and type optional.
 */
package com.melsania.mediasdk.core.bff.models.common

data class BffImageWithDimensions(
    val url: String,
    val width: Int,
    val height: Int,
    val title: String = "",
    val type: ImageType = ImageType.NONE,
)
