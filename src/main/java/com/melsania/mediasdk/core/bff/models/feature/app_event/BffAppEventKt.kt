/*
 * Converts a list of ProtoAppEventType values into BffAppEvent objects one to one, keeping their
 * order and count. UNRECOGNIZED and any value not listed both become BffAppEvent.Unrecognized.
 */
@file:JvmName("BffAppEventKt")

package com.melsania.mediasdk.core.bff.models.feature.app_event

import com.norbelor.media.internal.obf.appevent.ProtoAppEventType

/**
 * An empty list gives an empty list.
 */
fun List<ProtoAppEventType>.toBffAppEvents(): List<BffAppEvent> {
    return map {
        when(it) {
            // UNKNOWN keeps its own counterpart, so callers can tell it apart from Unrecognized.
            ProtoAppEventType.UNKNOWN -> BffAppEvent.Unknown
            ProtoAppEventType.TOKEN_CHANGED -> BffAppEvent.TokenChanged
            ProtoAppEventType.PROFILE_UPDATED -> BffAppEvent.ProfileUpdated
            ProtoAppEventType.USER_SESSIONS_UPDATED -> BffAppEvent.UserSessionsUpdated
            ProtoAppEventType.FREE_WATCH_TIMER_EXPIRED -> BffAppEvent.FreeWatchTimerExpired
            ProtoAppEventType.UNRECOGNIZED -> BffAppEvent.Unrecognized
            else -> BffAppEvent.Unrecognized
        }
    }
}
