/*
 * Holds VAST XML, a preroll URL and a third-party wrapper flag as intervention metadata.
 */
package com.melsania.mediasdk.core.bff.models.widget

data class BffPrerollIntervention(
    val vastXml: String,
    val prerollUrl: String,
    val hasThirdPartyWrapper: Boolean
) : InterventionWidget.Meta()
