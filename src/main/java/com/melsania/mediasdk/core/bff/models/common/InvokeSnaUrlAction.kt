/*
 * Action pairing BffHttpRequestCommons with forceMobileDataUsage, a required flag that has no
 * default.
 */
package com.melsania.mediasdk.core.bff.models.common

data class InvokeSnaUrlAction(
    val bffHttpRequestCommons: BffHttpRequestCommons,
    val forceMobileDataUsage: Boolean,
    ) : BffAction()
