/*
 * Color given as a hex-code string, passed through unparsed.
 */
package com.melsania.mediasdk.core.bff.models.feature.color

data class BffHexCode(
    val hexCode: String
) : BffColor
