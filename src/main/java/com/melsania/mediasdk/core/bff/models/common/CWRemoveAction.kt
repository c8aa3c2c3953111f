/*
 * Action that carries only the content identifier it applies to.
 */
package com.melsania.mediasdk.core.bff.models.common

data class CWRemoveAction(
    val contentId: String
): BffAction()
