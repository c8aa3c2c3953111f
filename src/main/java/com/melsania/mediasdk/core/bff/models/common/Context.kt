/*
 * Maps ContextData to BffContext, passing url and value positionally in constructor order.
 */
package com.melsania.mediasdk.core.bff.models.common

import com.norbelor.media.internal.obf.context.ContextData

fun ContextData.toBffContext() = BffContext(
    url,
    value
)
