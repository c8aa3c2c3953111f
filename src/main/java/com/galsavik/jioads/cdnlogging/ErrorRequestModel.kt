/*
 * Serializable holder for the nullable fields that describe one error report, plus the severity
 * enum that CdnErrorLogger checks against its flags before sending.
 */
package com.galsavik.jioads.cdnlogging

import java.io.Serializable

class ErrorRequestModel : Serializable {

    var errorType: String? = null
    var adUnitId: String? = null
    var requestUrl: String? = null
    var responseCode: String? = null
    var errorMessage: String? = null
    var adId: String? = null
    var errorDescription: String? = null
    var appVersion: String? = null
    /**
     * A null severity passes every severity check in CdnErrorLogger.logError.
     */
    var severity: ErrorSeverity? = null
    var appName: String? = null
    var deviceId: String? = null
    var timestamp: String? = null
    var networkType: String? = null
        private set

    /**
     * Enum class to store severity type of error
     */
    enum class ErrorSeverity {
        HIGH, MED, LOW
    }
}
