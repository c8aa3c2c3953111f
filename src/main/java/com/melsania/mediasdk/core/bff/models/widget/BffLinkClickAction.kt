/*
 * Sealed root for link click handling; its subclasses here carry either an action or a URL.
 */
package com.melsania.mediasdk.core.bff.models.widget

sealed class BffLinkClickAction
