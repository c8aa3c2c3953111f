/*
 * The two orientations a button stack may take, vertical or horizontal.
 */
package com.melsania.mediasdk.core.bff.models.widget

enum class ButtonStackAlignment {
    VERTICAL,
    HORIZONTAL,
}
