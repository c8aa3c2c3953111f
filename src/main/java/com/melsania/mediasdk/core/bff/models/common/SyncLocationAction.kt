/*
 * A singleton BffAction that holds no data, so every use refers to the same instance.
 */
package com.melsania.mediasdk.core.bff.models.common

object SyncLocationAction : BffAction()
