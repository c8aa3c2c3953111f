/*
 * Intervention metadata that names the playback action to apply at a given time, held as a
 * Duration rather than a raw count.
 */
package com.melsania.mediasdk.core.bff.models.widget

import kotlin.time.Duration

data class BffPlaybackActionIntervention(
        val time: Duration,
        val playbackAction: BffPlaybackAction,
    ) : InterventionWidget.Meta() {
        enum class BffPlaybackAction {
            BEGIN_PLAYBACK,
            SEEK_PLAYBACK,
            PAUSE_PLAYBACK,
            END_PLAYBACK,
            UNRECOGNISED
        }
    }
