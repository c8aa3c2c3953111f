/*
 * BffAction carrying a single boolean watchlist flag; equality compares that flag.
 */
package com.melsania.mediasdk.core.bff.models.common

data class WatchlistStateAction(val isWatchlisted: Boolean): BffAction()
