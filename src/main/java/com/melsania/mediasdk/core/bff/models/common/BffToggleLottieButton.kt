/*
 * Models a lottie toggle button that carries separate action sets for its initial and final
 * states.
 */
package com.melsania.mediasdk.core.bff.models.common

import com.melsania.mediasdk.core.bff.models.widget.BffButtonStackCta
import com.melsania.mediasdk.core.bff.models.widget.HeaderItemData

/**
 * Defaults start it in the initial state, with no reversed lottie.
 */
data class BffToggleLottieButton(
    val lottie: BffLottie,
    val initialActions: BffActions,
    val finalActions: BffActions,
    val isFinalState: Boolean = false,
    val reversedLottie: BffLottie? = null,
) : BffEventObserverCta,
    BffButtonStackCta,
    HeaderItemData
