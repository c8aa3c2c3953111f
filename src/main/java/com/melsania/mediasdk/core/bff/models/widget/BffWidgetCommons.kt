/*
 * Holds the metadata every widget model carries: ids, template name, version, instrumentation,
 * actions and an optional collection transformer. Equality and hashing use only template name,
 * version and instrumentation, so two instances built from the same data compare equal even though
 * each gets a fresh random id. The widget context is rebuilt from instrumentation on every read.
 * DEFAULT is one shared instance with no instrumentation.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.melsania.mediasdk.core.bff.models.common.BffActions
import com.melsania.mediasdk.core.bff.models.feature.deranking.BffCollectionTransformer
import com.norbelor.media.internal.obf.b4.WidgetInstrumentationContext
import com.norbelor.media.internal.obf.b7.Instrumentation
import java.util.Objects
import java.util.UUID

/**
 * id defaults to a random UUID, and tmpId defaults to that same id, so an instance built with
 * defaults has id equal to tmpId.
 */
data class BffWidgetCommons(
    val id: String = UUID.randomUUID().toString(),
    val tmpId: String = id,
    val templateName: String? = null,
    val version: String? = null,
    val instrumentation: Instrumentation?,
    val actions: BffActions? = null,
    val collectionTransformer: BffCollectionTransformer? = null,
) {

    /**
     * A new WidgetInstrumentationContext is built on every access. url and body are null when
     * instrumentation or its context is absent.
     */
    val widgetContext: WidgetInstrumentationContext
        get() = WidgetInstrumentationContext(
            url = instrumentation?.instrumentationContextV2?.url,
            body = instrumentation?.instrumentationContextV2?.value,
        )

    fun shouldOverrideReferrer(): Boolean =
        instrumentation?.overrideReferrer ?: false

    // Equality only considers templateName, version and instrumentation; ids are ignored.
    override fun equals(other: Any?): Boolean {
        // Null and subclass instances are never equal, and the cast below relies on this class
        // check.
        if (other == null || javaClass != other.javaClass) return false
        other as BffWidgetCommons
        if (this === other) return true
        return templateName == other.templateName &&
            version == other.version &&
            instrumentation == other.instrumentation
    }

    /**
     * Hashes the same three fields that equals compares, so instances differing only in id or
     * tmpId hash alike.
     */
    override fun hashCode(): Int = Objects.hash(templateName, version, instrumentation)

    companion object {
        // Built once on first access, so every caller shares one instance and one random id.
        val DEFAULT by lazy {
            BffWidgetCommons(instrumentation = null)
        }
    }
}
