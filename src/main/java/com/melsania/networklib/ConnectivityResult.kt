/*
 * Pairs a connectivity status with an accompanying message string.
 */
package com.melsania.networklib

data class ConnectivityResult(
    val status: InternetConnectivityStatus,
    val msg: String
)
