/*
 * An enum of four tooltip kinds: DEFAULT, TEXT, USER_REACTION and ILLUSTRATION.
 */
package com.melsania.mediasdk.core.bff.models.common

enum class TooltipType {
    DEFAULT,
    TEXT,
    USER_REACTION,
    ILLUSTRATION,
}
