/*
 * Converts proto images to BffImage with their proto dimension always copied, and maps proto image
 * types onto ImageType.
 */
@file:JvmName("BffImageWithDimensionsKt")

package com.melsania.mediasdk.core.bff.models.common

import com.norbelor.media.internal.obf.proto.ImageProto
import com.norbelor.media.internal.obf.proto.ImageTypeProto
import java.util.Objects

/**
 * Return bff image instance
 */
fun ImageProto.toBffImageWithDimension(): BffImage {
    // Unlike toBffImage, this skips the hasDimension and zero checks, so a 0 by 0 size stays a
    // non-null dimension.
    return BffImage(
        url = Objects.requireNonNull(this.src),
        dimension = BffImageDimension(
            width = this.dimension.width,
            height = this.dimension.height
        ),
        srcPrefix = this.srcPrefix
    )
}

internal fun ImageTypeProto.toImageType(): ImageType {
    return when (this) {
        ImageTypeProto.DEFAULT -> ImageType.DEFAULT
        // Any other proto type falls to NONE.
        ImageTypeProto.QR -> ImageType.QR
        else -> ImageType.NONE
    }
}
