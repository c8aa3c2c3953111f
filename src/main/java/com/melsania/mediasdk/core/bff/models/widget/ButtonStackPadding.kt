/*
 * Three padding levels for a button stack, from NONE through REGULAR to LARGE.
 */
package com.melsania.mediasdk.core.bff.models.widget

enum class ButtonStackPadding {
    NONE,
    REGULAR,
    LARGE
}
