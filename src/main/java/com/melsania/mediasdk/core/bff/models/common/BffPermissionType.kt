/*
 * Sealed set of permission kinds, where only the location kind carries a LocationType.
 */
package com.melsania.mediasdk.core.bff.models.common

sealed class BffPermissionType {
    data class LocationPermission(val type: LocationType) : BffPermissionType()
    object MicrophonePermission : BffPermissionType()
    object TypeNotSet : BffPermissionType()
}
