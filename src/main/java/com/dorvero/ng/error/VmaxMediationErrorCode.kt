/*
 * Codes 6000 to 6005 used by VmaxMediationError, separate from the 1000-range core codes.
 */
package com.dorvero.ng.error

class VmaxMediationErrorCode {

    companion object {
        const val NO_FILL: Int = 6000
        const val NETWORK_ERROR: Int = 6001
        const val INVALID_ADREQUEST_ARGUMENT: Int = 6002
        const val UNKNOWN_ERROR: Int = 6003
        const val INTERNAL_ERROR: Int = 6004
        const val RENDITION_ERROR: Int = 6005
    }
}
