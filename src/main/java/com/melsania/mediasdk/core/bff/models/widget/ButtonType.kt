/*
 * Eight visual button variants; ordinals follow declaration order, starting with DEFAULT at 0.
 */
package com.melsania.mediasdk.core.bff.models.widget

enum class ButtonType {
    DEFAULT,
    INVERSE,
    SUBTLE,
    GHOST,
    ICON,
    CHIP,
    ICON_SUBTLE,
    TRANSLUCENT
}
