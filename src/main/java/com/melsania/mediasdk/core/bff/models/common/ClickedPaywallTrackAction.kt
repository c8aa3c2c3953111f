/*
 * Wraps a tracking action; the consent flag stays null unless a caller supplies it.
 */
package com.melsania.mediasdk.core.bff.models.common

data class ClickedPaywallTrackAction(
    val hsTrackAction : HSTrackAction,
    val isPaytmConsentGiven : Boolean? = null
) : BffAction()
