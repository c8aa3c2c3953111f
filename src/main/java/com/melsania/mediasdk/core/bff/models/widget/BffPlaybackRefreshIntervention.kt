/*
 * Intervention metadata with a URL, the headers to send with it and whether an error should be
 * shown.
 */
package com.melsania.mediasdk.core.bff.models.widget

data class BffPlaybackRefreshIntervention(
    val url: String,
    val headers: Map<String, String>,
    val showError: Boolean,
) : InterventionWidget.Meta()
