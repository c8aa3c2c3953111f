package com.melsania.mediasdk.core.bff.models.widget

/**
 * Defines the type of message.
 */
enum class MessageType {
    CALLOUT,
    ERROR,
    HIGHLIGHT,
    /**
     * InfoText and IconText use NONE as their default type.
     */
    NONE
}
