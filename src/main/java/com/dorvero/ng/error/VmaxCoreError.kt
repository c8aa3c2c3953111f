/*
 * Builds a core error from a numeric code and an optional description. A non-empty description is
 * used as given; otherwise the code selects a fixed message. The title is always "Vmax Core
 * Error".
 */
package com.dorvero.ng.error

/**
 * The description defaults to an empty string, which is treated like null and triggers the lookup
 * by code.
 */
class VmaxCoreError(errorCode: Int, errorDescription: String? = "") : VmaxError() {

    override fun logError() {
    }

    /**
     * Runs after the VmaxError constructor, so the inherited default errorCode of 99 is replaced
     * by the code passed in.
     */
    init {
        errorTitle = "Vmax Core Error"
        this.errorCode = errorCode

        // For example, VmaxCoreError(1000) and VmaxCoreError(1000, "") both give "No ad
        // available", while VmaxCoreError(1000, "Timed out") keeps "Timed out".
        if (!errorDescription.isNullOrEmpty()) {
            this.errorDescription = errorDescription
        } else {
            // Branches match the VmaxCoreErrorCode constants by value, so their order does not
            // matter. The final else branch gives "Unknown Error" for UNKNOWN_CORE_ERROR (99),
            // which has no case of its own, for mediation codes such as 6000, and for any
            // undefined value.
            when (errorCode) {
                VmaxCoreErrorCode.NO_FILL -> this.errorDescription = "No ad available"
                VmaxCoreErrorCode.AD_MANAGER_INIT_FAILED -> this.errorDescription =
                    "Ad Manager initialization failed"
                VmaxCoreErrorCode.AD_REQUEST_BLOCKED -> this.errorDescription =
                    "Ad request is blocked by advisor"
                VmaxCoreErrorCode.AD_SERVER_ERROR -> this.errorDescription =
                    "Ad server error"
                VmaxCoreErrorCode.UNIVERSAL_LINK_FAILED -> this.errorDescription =
                    "Universal link failed"
                VmaxCoreErrorCode.REQUEST_ATTRIBUTE_BUILDER_EMPTY -> this.errorDescription =
                    "Request attribute builder is empty"
                VmaxCoreErrorCode.REQUEST_ATTRIBUTE_VALUE_NOT_SET -> this.errorDescription =
                    "Mandatory parameter is not set"
                VmaxCoreErrorCode.REQUEST_ATTRIBUTES_MISSING -> this.errorDescription =
                    "Request attribute is missing"
                VmaxCoreErrorCode.REQUEST_ATTRIBUTE_VALUE_CASE_MISMATCH -> this.errorDescription =
                    "Request attribute value case mismatch"
                VmaxCoreErrorCode.REQUEST_ATTRIBUTE_KEY_NOT_FOUND -> this.errorDescription =
                    "Request attribute key not found"
                VmaxCoreErrorCode.REQUEST_ATTRIBUTE_VALUE_INVALID -> this.errorDescription =
                    "Request attribute value is not valid"
                VmaxCoreErrorCode.ADSPACE_COUNT_ZERO -> this.errorDescription =
                    "Ad not provided"
                VmaxCoreErrorCode.AD_REQUET_BODY_FAILED -> this.errorDescription =
                    "Ad request body failed"
                VmaxCoreErrorCode.RENDITION_FAILED -> this.errorDescription =
                    "Ad rendition failed"
                VmaxCoreErrorCode.AD_RESPONSE_FAILED -> this.errorDescription =
                    "Ad response failed"
                VmaxCoreErrorCode.INVALID_ADSPACES -> this.errorDescription =
                    "Invalid Ad Space"
                VmaxCoreErrorCode.PREPARE_VMAX_AD_FAILED -> this.errorDescription =
                    "Vmax Ad Preparation failed"
                VmaxCoreErrorCode.INVALID_USER_AGENT -> this.errorDescription =
                    "Invalid user agent"
                VmaxCoreErrorCode.NETWORK_ERROR -> this.errorDescription = "Network error"
                VmaxCoreErrorCode.AD_ALREADY_CACHED -> this.errorDescription =
                    "Ad is already cached"
                VmaxCoreErrorCode.AD_REQUEST_DAMPENED -> this.errorDescription="Ad request can't be processed due to multiple no fill"
                VmaxCoreErrorCode.VMAXAD_NOT_REGISTERED -> this.errorDescription =
                    "Vmax Ad Signatures not found"
                VmaxCoreErrorCode.REQUIRED_DEPENDENCY_NOT_FOUND -> this.errorDescription =
                    "Required dependency not found"
                VmaxCoreErrorCode.AD_SPOT_INACTIVE -> this.errorDescription =
                    "AdSpot is inactive"
                VmaxCoreErrorCode.AD_SPOT_UNAVAILABLE -> this.errorDescription =
                    "AdSpot is not available"
                else -> this.errorDescription = "Unknown Error"
            }
        }
    }
}
