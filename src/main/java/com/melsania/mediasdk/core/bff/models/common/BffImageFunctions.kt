@file:JvmName("BffImageKt")

package com.melsania.mediasdk.core.bff.models.common

import com.norbelor.media.internal.obf.proto.DimensionProto
import com.norbelor.media.internal.obf.proto.ImageProto
import java.util.Objects

/**
 * Return bff image instance, with dimension and src prefix when the proto image has a dimension
 */
internal fun ImageProto.toBffImage() : BffImage {
    // Only this branch keeps srcPrefix; an image without a dimension keeps just the url.
    return if (this.hasDimension()) {
        BffImage(
            url = Objects.requireNonNull(this.src),
            dimension = this.dimension?.toBffImageDimension(),
            srcPrefix = this.srcPrefix,
        )
    } else {
        BffImage(Objects.requireNonNull(this.src))
    }
}

/**
 * Return bff image dimension
 * @return null if width and height both 0 of the proto image dimension
 */
internal fun DimensionProto.toBffImageDimension(): BffImageDimension? {
    // A 0x0 size counts as absent, so the dimension is null; 0x300 is kept.
    if (this.width == 0 && this.height == 0) return null

    return BffImageDimension(width = this.width, height = this.height,)
}

/**
 * Return bff image with alt
 */
internal fun ImageProto.toBffImageWithAlt(): BffImage {
    // Always keeps srcPrefix and never sets a dimension.
    return BffImage(
        url = Objects.requireNonNull(this.src),
        srcPrefix = this.srcPrefix,
    )
}
