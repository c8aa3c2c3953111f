/*
 * Enumerates display animation options; exhaustive when expressions over it must also handle
 * UNRECOGNIZED.
 */
package com.melsania.mediasdk.core.bff.models.widget

enum class BffDisplayAnimationConfig {
    DEFAULT,
    BOTTOM_TO_TOP,
    UNRECOGNIZED,
}
