package com.melsania.mediasdk.core.bff.models.page

/**
 * [BffPlayerControlUiType] derived from [PlayerControlUiTypeProto]
 */
enum class BffPlayerControlUiType {
    /**
     * Also the fallback for any unmapped PlayerControlUiTypeProto value.
     */
    DEFAULT,
    GEAR_ICON,
    WITH_CONTENT_RATING,
    OVERLY_TAB,
    PARTIAL_OVERLAY,
}
