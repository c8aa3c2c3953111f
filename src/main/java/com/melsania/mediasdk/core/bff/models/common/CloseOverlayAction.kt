/*
 * Singleton action with no payload; data object supplies value equality and a readable toString.
 */
package com.melsania.mediasdk.core.bff.models.common

data object CloseOverlayAction : BffAction()
