/*
 * Lists the possible outcomes of an internet connectivity check.
 */
package com.melsania.networklib

enum class InternetConnectivityStatus {
    LIE_FI, CONNECTED, CAPTIVE_PORTAL
}
