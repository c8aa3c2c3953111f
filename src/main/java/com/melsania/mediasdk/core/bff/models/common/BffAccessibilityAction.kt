/*
 * Named accessibility action wrapping a list of nested BffActions, which may themselves hold
 * further groups.
 */
package com.melsania.mediasdk.core.bff.models.common

data class BffAccessibilityAction(val actionName: String, val actions: List<BffAction>) :
    BffAction()
