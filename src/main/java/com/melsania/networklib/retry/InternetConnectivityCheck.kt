/*
 * Either switches the connectivity check off or carries a fixed internet-availability flag.
 */
package com.melsania.networklib.retry

sealed class InternetConnectivityCheck {
    data object Disabled : InternetConnectivityCheck()

    data class Enabled(val isInternetAvailable: Boolean) : InternetConnectivityCheck()
}
