/*
 * Three visibility states for the bottom menu, including an unspecified one.
 */
package com.melsania.mediasdk.core.bff.models.common

enum class BffBottomMenuVisibility {
    UNSPECIFIED,
    HIDDEN,
    VISIBLE
}
