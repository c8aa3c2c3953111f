package com.melsania.mediasdk.core.bff.models.common

import com.norbelor.media.internal.obf.button.ToggleLottieButtonProto

/**
 * This will convert the proto object [ToggleLottieButtonProto] to model object [BffToggleLottieButton]
 */
internal fun ToggleLottieButtonProto.toBffToggleLottieButton(): BffToggleLottieButton {
    // reverseLottie has no has-check, so an unset field is converted from the protobuf default
    // instance, not left as null.
    return BffToggleLottieButton(
        lottie = lottie.toBffLottie(),
        initialActions = initialActions.toBffActions(),
        finalActions = finalActions.toBffActions(),
        isFinalState = isFinalState,
        reversedLottie = reverseLottie.toBffLottie(),
    )
}
