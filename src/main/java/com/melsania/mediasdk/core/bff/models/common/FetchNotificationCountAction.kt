/*
 * A BffAction subtype that holds a single Filter value for notification count fetching.
 */
package com.melsania.mediasdk.core.bff.models.common

data class FetchNotificationCountAction(
    val filter: Filter,
) : BffAction()
