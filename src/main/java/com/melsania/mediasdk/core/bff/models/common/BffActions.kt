package com.melsania.mediasdk.core.bff.models.common

/**
 * Contains common actions for any composable
 */
data class BffActions(
    val clickAction: List<BffAction> = emptyList(),
    val doubleClickAction: List<BffAction> = emptyList(),
    val longClickAction: List<BffAction> = emptyList(),
    val onReFocusActionList: List<BffAction> = emptyList(),
    val onDismiss: List<BffAction> = emptyList(),
    val onLoad: List<BffAction> = emptyList(),
    val onAppear: List<BffAction> = emptyList(),
    val onDisappear: List<BffAction> = emptyList(),
    val onRightSwipe: List<BffAction> = emptyList()
)
