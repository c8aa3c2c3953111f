/*
 * Public enum that mirrors LocationPermissionStatus one to one. Each constant overrides an
 * internal method returning the status of the same name, so callers choose a constant while the
 * conversion stays internal.
 */
package com.melsania.bifrostlib.api

import com.norbelor.media.internal.obf.location.LocationPermissionStatus

enum class LocationPermission {
    /**
     * Unspecified maps to unspecified, and is the fallback when no other status applies.
     */
    LOCATION_PERMISSION_STATUS_UNSPECIFIED {
        override fun getLocationPermissionStatus(): LocationPermissionStatus {
            return LocationPermissionStatus.LOCATION_PERMISSION_STATUS_UNSPECIFIED
        }
    },
    LOCATION_PERMISSION_STATUS_PERMANENTLY_DENIED {
        override fun getLocationPermissionStatus(): LocationPermissionStatus {
            return LocationPermissionStatus.LOCATION_PERMISSION_STATUS_PERMANENTLY_DENIED
        }
    },
    LOCATION_PERMISSION_STATUS_NOT_DETERMINED {
        override fun getLocationPermissionStatus(): LocationPermissionStatus {
            return LocationPermissionStatus.LOCATION_PERMISSION_STATUS_NOT_DETERMINED
        }
    },
    /**
     * The four allowed constants split precise or approximate access by always or once, and each
     * maps to its exact counterpart.
     */
    LOCATION_PERMISSION_STATUS_ALLOWED_PRECISE_ALWAYS {
        override fun getLocationPermissionStatus(): LocationPermissionStatus {
            return LocationPermissionStatus.LOCATION_PERMISSION_STATUS_ALLOWED_PRECISE_ALWAYS
        }
    },
    LOCATION_PERMISSION_STATUS_ALLOWED_PRECISE_ONCE {
        override fun getLocationPermissionStatus(): LocationPermissionStatus {
            return LocationPermissionStatus.LOCATION_PERMISSION_STATUS_ALLOWED_PRECISE_ONCE
        }
    },
    LOCATION_PERMISSION_STATUS_ALLOWED_APPROX_ALWAYS {
        override fun getLocationPermissionStatus(): LocationPermissionStatus {
            return LocationPermissionStatus.LOCATION_PERMISSION_STATUS_ALLOWED_APPROX_ALWAYS
        }
    },
    LOCATION_PERMISSION_STATUS_ALLOWED_APPROX_ONCE {
        override fun getLocationPermissionStatus(): LocationPermissionStatus {
            return LocationPermissionStatus.LOCATION_PERMISSION_STATUS_ALLOWED_APPROX_ONCE
        }
    };

    /**
     * Abstract, so any new constant must supply its own mapping or the enum will not compile.
     */
    internal abstract fun getLocationPermissionStatus(): LocationPermissionStatus
}
