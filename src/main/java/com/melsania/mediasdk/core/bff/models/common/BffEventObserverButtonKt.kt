/*
 * Converts a ButtonWithEventProto into a BffEventObserverButton: the event is converted directly,
 * and the cta is picked by the button's ctaCase; JvmName fixes the Java-facing class name.
 */
@file:JvmName("BffEventObserverButtonKt")

package com.melsania.mediasdk.core.bff.models.common

import com.melsania.mediasdk.core.bff.models.widget.toBffCommonButton
import com.norbelor.media.internal.obf.proto.ButtonWithEventProto
import com.norbelor.media.internal.obf.proto.CtaCase

fun ButtonWithEventProto.toBffEventObserverButton(): BffEventObserverButton {
    val event = this.event.toBffFeatureEvent()
    // Only the three recognised cases reach their converters; any other case falls back to
    // BffDefaultCta.
    val cta =
        when (this.button.ctaCase) {
            CtaCase.BUTTON ->
                this.button.button.toBffCommonButton()

            CtaCase.TOGGLE_BUTTON ->
                this.button.toggleButton.toBffToggleButton()

            CtaCase.TOGGLE_LOTTIE_BUTTON ->
                this.button.toggleLottieButton.toBffToggleLottieButton()

            else -> BffDefaultCta
        }
    return BffEventObserverButton(
        event = event,
        cta = cta,
    )
}
