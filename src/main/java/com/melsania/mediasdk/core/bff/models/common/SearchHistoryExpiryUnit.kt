/*
 * An enum that pairs each expiry unit with a one-letter string code.
 */
package com.melsania.mediasdk.core.bff.models.common

enum class SearchHistoryExpiryUnit(val value: String) {
    SECOND("s"),
    MINUTE("m"),
    HOUR("h"),
}
