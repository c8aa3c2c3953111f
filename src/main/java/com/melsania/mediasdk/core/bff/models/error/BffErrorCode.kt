/*
 * Lists the fixed BFF error codes, each pairing a numeric code with a human-readable description
 * of the failure.
 */
package com.melsania.mediasdk.core.bff.models.error

/**
 * The code field is what BffDataError.errorCode() and toAnalyticsCode() expose.
 */
enum class BffErrorCode(val code: Int, val description: String) {
    BFF_100(100, "Unknown protobuf format or JSON Structure"),
    BFF_101(101, "Unsupported data"),
    BFF_102(102, "Unsupported page template"),
    BFF_103(103, "Unsupported space template"),
    BFF_104(104, "Unsupported widget template"),
    BFF_105(105, "BFF endpoint not found"),
    BFF_106(106, "Start API path not found"),
    /**
     * BffUiError.errorCode() falls back to this code's number when its own code is empty.
     */
    BFF_107(107, "Error proto / JSON is parsable but the error code is missing from BFF response"),
}
