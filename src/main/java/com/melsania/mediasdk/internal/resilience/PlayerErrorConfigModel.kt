/*
 * Data class of six strings, a title, a message and two type/label pairs, read by Moshi, with each
 * property defaulting to an empty string when absent.
 */
package com.melsania.mediasdk.internal.resilience

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PlayerErrorConfigModel(
    val title: String = "",
    val message: String = "",
    val cta1_lr_type: String = "",
    val cta1_lr_label: String = "",
    val cta2_lr_type: String = "",
    val cta2_lr_label: String = ""
)
