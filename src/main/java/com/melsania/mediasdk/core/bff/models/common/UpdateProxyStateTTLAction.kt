/*
 * A BffAction that pairs a proxy state key with a time-to-live measured in seconds.
 */
package com.melsania.mediasdk.core.bff.models.common

data class UpdateProxyStateTTLAction(
    val proxyStateKey: String,
    val ttlSeconds: Long,
) : BffAction()
