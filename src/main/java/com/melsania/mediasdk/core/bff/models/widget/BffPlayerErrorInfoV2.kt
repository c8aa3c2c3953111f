/*
 * Holds a player error's styled texts and illustrations; every field defaults to null, so an empty
 * instance is valid and readers must handle any missing piece.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.melsania.mediasdk.core.bff.models.common.BffIllustration
import com.melsania.mediasdk.core.bff.models.feature.text.BffText

data class BffPlayerErrorInfoV2(
    val title: BffText? = null,
    val message: BffText? = null,
    val description: BffText? = null,
    val lottiePlaceHolder: BffIllustration? = null,
    val animatedLottie: BffIllustration? = null,
    val backgroundImage: BffIllustration? = null,
)
