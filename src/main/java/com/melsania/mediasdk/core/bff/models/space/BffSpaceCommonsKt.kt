/*
 * Builds BffSpaceCommons either empty or from a proto; neither path sets templateName or id, so
 * they keep their defaults of an empty string and a random UUID.
 */
package com.melsania.mediasdk.core.bff.models.space

import com.melsania.mediasdk.core.bff.models.common.toBffActions
import com.norbelor.media.internal.obf.common.SpaceCommonsProto

internal fun defaultSpaceDataCommons(): BffSpaceCommons {
    return BffSpaceCommons(
        null
    )
}

internal fun SpaceCommonsProto.toBffSpaceCommons(): BffSpaceCommons {
    return BffSpaceCommons(
        instrumentation = instrumentation,
        actions = actions?.toBffActions()
    )
}
