/*
 * Holds the data every space shares: instrumentation and actions from the proto, plus an id that
 * defaults to a fresh random UUID. Because id is a constructor property, two instances built from
 * the same proto differ in id and are not equal.
 */
package com.melsania.mediasdk.core.bff.models.space

import com.melsania.mediasdk.core.bff.models.common.BffActions
import com.norbelor.media.internal.obf.common.InstrumentationProto
import com.norbelor.media.internal.obf.context.SpaceContext

import java.util.UUID

/**
 * Representation of [SpaceCommonsProto]
 */
public data class BffSpaceCommons internal constructor(
    public val instrumentation: InstrumentationProto?,
    public var templateName: String = "",
    public val id: String = UUID.randomUUID().toString(),
    public val actions: BffActions? = null
) {
    /**
     * Rebuilt on every read from instrumentation; a null instrumentation or context gives a
     * SpaceContext whose url and pageContext are both null.
     */
    public val spaceContext: SpaceContext
        get() {
            val instrumentationContextV2 = instrumentation?.instrumentationContextV2
            return SpaceContext(
                url = instrumentationContextV2?.url,
                pageContext = instrumentationContextV2?.value
            )
        }
}
