/*
 * Three fixed image kinds, with ordinals in declaration order: DEFAULT, QR, NONE.
 */
package com.melsania.mediasdk.core.bff.models.common

enum class ImageType {
    DEFAULT,
    QR,
    NONE,
}
