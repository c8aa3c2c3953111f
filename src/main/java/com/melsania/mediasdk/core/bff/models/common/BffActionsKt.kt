@file:JvmName("BffActionsKt")

package com.melsania.mediasdk.core.bff.models.common

import com.norbelor.media.internal.obf.bff.Action
import com.norbelor.media.internal.obf.bff.Actions

/**
 * Player control actions become [BffPlayerControlAction]; any other kind is one the SDK does not
 * run, and becomes [NoAction].
 */
fun Action.toBffAction(): BffAction = when (actionCase) {
    Action.ActionCase.PLAYER_CONTROL -> playerControl.toBffPlayerControlAction()
    else -> NoAction
}

fun Actions.toBffActions(): BffActions = BffActions(
    clickAction = clickActionList.map { it.toBffAction() },
    doubleClickAction = doubleClickActionList.map { it.toBffAction() },
    longClickAction = longClickActionList.map { it.toBffAction() },
    onReFocusActionList = onReFocusActionList.map { it.toBffAction() },
    onDismiss = onDismissList.map { it.toBffAction() },
    onLoad = onLoadList.map { it.toBffAction() },
    onAppear = onAppearList.map { it.toBffAction() },
    onDisappear = onDisappearList.map { it.toBffAction() },
    onRightSwipe = onRightSwipeList.map { it.toBffAction() },
)
