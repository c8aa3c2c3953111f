/*
 * A stateless singleton BffAction; as a data object it gets value equality and a readable
 * toString.
 */
package com.melsania.mediasdk.core.bff.models.common

data object ForceCloseOverlayAction : BffAction()
