/*
 * Defines the integer codes carried by VmaxCoreError, which gives each of them a default message
 * except UNKNOWN_CORE_ERROR, whose description falls to "Unknown Error". Core codes sit in the
 * 1000 range, apart from the mediation codes that start at 6000. UNKNOWN_CORE_ERROR is 99, the
 * same as VmaxError's default errorCode.
 */
package com.dorvero.ng.error

class VmaxCoreErrorCode {

    companion object {
        const val NO_FILL: Int = 1000
        const val AD_MANAGER_INIT_FAILED: Int = 1001
        const val PREPARE_VMAX_AD_FAILED: Int = 1002
        const val AD_REQUEST_BLOCKED: Int = 1003
        const val INVALID_ADSPACES: Int = 1004
        const val AD_SERVER_ERROR: Int = 1005
        const val UNIVERSAL_LINK_FAILED: Int = 1006
        const val REQUEST_ATTRIBUTE_BUILDER_EMPTY: Int = 1007
        const val REQUEST_ATTRIBUTE_VALUE_NOT_SET: Int = 1008
        const val REQUEST_ATTRIBUTES_MISSING: Int = 1009
        const val REQUEST_ATTRIBUTE_VALUE_CASE_MISMATCH: Int = 1010
        const val REQUEST_ATTRIBUTE_KEY_NOT_FOUND: Int = 1011
        const val REQUEST_ATTRIBUTE_VALUE_INVALID: Int = 1012
        const val ADSPACE_COUNT_ZERO: Int = 1013
        const val AD_REQUET_BODY_FAILED: Int = 1014
        const val RENDITION_FAILED: Int = 1015
        const val AD_RESPONSE_FAILED: Int = 1016
        const val INVALID_USER_AGENT: Int = 1017
        const val NETWORK_ERROR: Int = 1018
        const val AD_ALREADY_CACHED: Int = 1019
        const val VMAXAD_NOT_REGISTERED: Int = 1020
        const val REQUIRED_DEPENDENCY_NOT_FOUND: Int = 1021
        /**
         * Numbering resumes at 1025; no constants are defined here for 1022 to 1024.
         */
        const val AD_SPOT_INACTIVE: Int = 1025
        const val AD_SPOT_UNAVAILABLE: Int = 1026
        const val AD_REQUEST_DAMPENED: Int = 1027


        // Unknown Core Error
        const val UNKNOWN_CORE_ERROR: Int = 99
    }
}
