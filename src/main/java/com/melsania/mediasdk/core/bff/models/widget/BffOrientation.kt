/*
 * Orientation for header and setting items; DEFAULT is a separate value from either explicit
 * orientation.
 */
package com.melsania.mediasdk.core.bff.models.widget

enum class BffOrientation {
    DEFAULT,
    PORTRAIT,
    LANDSCAPE,
}
