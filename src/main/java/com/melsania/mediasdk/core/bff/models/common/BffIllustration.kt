/*
 * Models a center illustration as a Lottie animation, an image or an icon name, and converts the
 * protocol form according to its drawable case.
 */
package com.melsania.mediasdk.core.bff.models.common

import com.melsania.mediasdk.core.bff.models.error.UnsupportedDataException
import com.melsania.mediasdk.core.bff.models.error.logUnsupportedException
import com.norbelor.media.internal.obf.proto.CenterDrawableCase
import com.norbelor.media.internal.obf.proto.IllustrationProto
import java.util.Objects

sealed interface BffIllustration {
    class BffLottieIllustration(
        val lottie: BffLottie,
    ) : BffIllustration

    class BffImageIllustration(
        val image: BffImage,
    ) : BffIllustration

    class BffIconIllustration(
        val icon: String,
    ) : BffIllustration
}

internal fun IllustrationProto.toBffIllustration(): BffIllustration? {
    return when (centerDrawableCase) {
        // Images that have a dimension convert through toBffImage; images without one use
        // toBffImageWithAlt.
        CenterDrawableCase.IMAGE -> BffIllustration.BffImageIllustration(
            if (image.hasDimension()) image.toBffImage() else image.toBffImageWithAlt()
        )

        // requireNonNull throws NullPointerException if icon is null.
        CenterDrawableCase.ICON -> BffIllustration.BffIconIllustration(Objects.requireNonNull(icon))
        CenterDrawableCase.LOTTIE -> BffIllustration.BffLottieIllustration(lottie.toBffLottie())
        // An absent drawable yields null rather than an error; unlisted cases are reported through
        // logUnsupportedException with the case name.
        CenterDrawableCase.NODRAWABLE -> null
        else -> logUnsupportedException(
            UnsupportedDataException("$centerDrawableCase is not supported in ${IllustrationProto::class.simpleName}")
        )
    }
}
