package com.melsania.mediasdk.core.bff.models.common

/**
 * Image params
 * @param url  : image url
 * @param dimension : dimension of the image
 */
data class BffImage(
    val url: String,
    val dimension: BffImageDimension? = null,
    val srcPrefix: String? = null,
)
