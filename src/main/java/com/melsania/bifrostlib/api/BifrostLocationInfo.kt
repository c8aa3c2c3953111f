/*
 * Location state in which both permission status and GPS state may be null.
 */
package com.melsania.bifrostlib.api

data class BifrostLocationInfo(
    val permissionStatus: LocationPermission?,
    val isDeviceGPSOn: Boolean?
)
