/*
 * Alignment values, each carrying an integer code; UNDEFINED uses 0.
 */
package com.melsania.mediasdk.core.bff.models.widget

enum class BffAlignment(val i: Int) {
    UNDEFINED(0),
    LEFT(1),
    RIGHT(2),
    CENTER(3)
}
