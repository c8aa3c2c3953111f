/*
 * Maps tracker protos to models; the ad mapping reuses the single-tracker mapping for each URL
 * list.
 */
package com.melsania.mediasdk.core.bff.models.common

import com.norbelor.media.internal.obf.tracker.AdTrackersProto
import com.norbelor.media.internal.obf.tracker.TrackerProto

internal fun TrackerProto.toBffTracker() =
    BffTrackers(
        urls = this.urlsList,
    )

/**
 * Each field that its has-check reports as unset becomes an empty list.
 */
internal fun AdTrackersProto.toBffAdTrackers() =
    BffAdTrackers(
        clickTrackers = if (this.hasClick()) this.click.toBffTracker().urls else emptyList(),
        impressionTrackers = if (this.hasImpressions()) this.impressions.toBffTracker().urls else emptyList(),
        interactionTrackers = if (this.hasInteraction()) this.interaction.toBffTracker().urls else emptyList(),
    )
