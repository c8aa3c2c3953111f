/*
 * Builds BffWidgetCommons from proto data. A widget proto is copied field by field under a fresh
 * random id, and a null proto falls back to the shared DEFAULT. Two helpers build instances
 * without a proto; one of them carries a single impression event with a given name.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.melsania.mediasdk.core.bff.models.common.toBffActions
import com.melsania.mediasdk.core.bff.models.feature.deranking.toBffCollectionTransformer
import com.norbelor.media.internal.obf.b7.ImpressionEvent
import com.norbelor.media.internal.obf.b7.Instrumentation
import com.norbelor.media.internal.obf.b7.WidgetProto
import java.util.UUID

/*
#### Mappers
*/
fun WidgetProto?.toBffWidgetCommons(): BffWidgetCommons =
    this?.run {
        // Inside run, the id passed to tmpId resolves to the proto's own id, not the random UUID
        // passed as id, so tmpId keeps the proto's value.
        BffWidgetCommons(
            id = UUID.randomUUID().toString(),
            tmpId = id,
            templateName = name,
            version = version,
            instrumentation = instrumentation,
            actions = actions.toBffActions(),
            collectionTransformer = collectionTransformer.toBffCollectionTransformer(),
        )
    } ?: BffWidgetCommons.DEFAULT

/**
 * version is a random UUID and equals compares version, so two results from this function are
 * unequal even for the same event name.
 */
fun getBffWidgetCommonsWithCustomImpressionEventName(eventName: String): BffWidgetCommons =
    BffWidgetCommons(
        version = UUID.randomUUID().toString(),
        instrumentation = Instrumentation.newBuilder().addImpressionEvents(
            ImpressionEvent.newBuilder().setEventName(eventName).build(),
        ).build(),
    )

/**
 * Unlike DEFAULT, each call returns a new instance with its own random id, though it equals
 * DEFAULT.
 */
fun getEmptyWidgetCommons(): BffWidgetCommons = BffWidgetCommons(instrumentation = null)
