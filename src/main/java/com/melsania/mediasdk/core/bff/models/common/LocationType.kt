/*
 * Four location permission types, with UNSPECIFIED declared first at ordinal zero.
 */
package com.melsania.mediasdk.core.bff.models.common

enum class LocationType{
    LOCATION_PERMISSION_TYPE_UNSPECIFIED,
    LOCATION_PERMISSION_TYPE_DEVICE_AND_APP,
    LOCATION_PERMISSION_TYPE_DEVICE,
    LOCATION_PERMISSION_TYPE_APP
}
