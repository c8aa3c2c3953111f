/*
 * Network state where every field is nullable and all except carrier can be reassigned.
 */
package com.melsania.bifrostlib.api

data class BifrostNetworkInfo(
    var isWifiOn: Boolean?,
    var wifiSsid: String?,
    var isCellularOn: Boolean?,
    var cellularMccMnc: String?,
    var networkType: NetworkType?,
    var isBluetoothOn: Boolean?,
    val carrier: String?
)
