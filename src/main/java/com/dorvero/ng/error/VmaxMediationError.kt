/*
 * Builds a mediation error in the same way as VmaxCoreError. A non-empty description is kept;
 * otherwise a VmaxMediationErrorCode value selects a fixed message, and any other code, including
 * core codes such as 1000, yields "Unknown Error".
 */
package com.dorvero.ng.error

class VmaxMediationError(errorCode: Int, errorDescription: String? = "") : VmaxError() {

    override fun logError() {
    }

    init {
        this.errorTitle = "Vmax Mediation Error"

        this.errorCode = errorCode

        // Both null and the default "" fall through to the lookup by code.
        if (!errorDescription.isNullOrEmpty()) {
            this.errorDescription = errorDescription
        } else {
            when (errorCode) {
                VmaxMediationErrorCode.NO_FILL -> this.errorDescription =
                    "No fill from Mediation network"
                VmaxMediationErrorCode.NETWORK_ERROR -> this.errorDescription =
                    "Network Error"
                VmaxMediationErrorCode.INVALID_ADREQUEST_ARGUMENT -> this.errorDescription =
                    "Invalid ad request argument for mediation network"
                VmaxMediationErrorCode.UNKNOWN_ERROR -> this.errorDescription =
                    "Unknown error"
                VmaxMediationErrorCode.INTERNAL_ERROR -> this.errorDescription =
                    "Internal error"
                VmaxMediationErrorCode.RENDITION_ERROR -> this.errorDescription =
                    "Rendition error"
                else -> this.errorDescription = "Unknown Error"
            }
        }
    }
}
