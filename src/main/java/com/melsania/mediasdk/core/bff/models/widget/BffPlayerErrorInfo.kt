/*
 * Holds a player error's title, message and image; the description is nullable and defaults to
 * empty.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.melsania.mediasdk.core.bff.models.common.BffImage

data class BffPlayerErrorInfo(
    val errorTitle: String,
    val errorMessage: String,
    val image: BffImage,
    val description: String? = "",
)
