/*
 * Holds the HTTP 403 status and auth error codes with their messages; each code is a string
 * template that appends a four-digit number to the shared prefix, allowed in a const val because
 * the prefix is const. Codes 1001 to 1009 go with transport failures, 2000 to 2003 with auth
 * outcomes, and 4030 with Forbidden.
 */
package com.melsania.mediasdk.internal.constants

class JhsMediaSdkErrorConstants {
    companion object {
        const val HTTP_ERROR_403 = 403

        const val AUTH_ERROR_PREFIX = "MS_AU_ANDROID_NM-"

        /**
         * Resolves to MS_AU_ANDROID_NM-2002; codes below are not in numeric order, so search by
         * value, not position.
         */
        const val DEFAULT_AUTH_UNKNOWN_ERROR_CODE = "${AUTH_ERROR_PREFIX}2002"
        const val DEFAULT_AUTH_UNKNOWN_ERROR_MESSAGE = "Unexpected error during auth"

        const val AUTH_ERROR_TOKEN_EMPTY_ERROR_CODE = "${AUTH_ERROR_PREFIX}2001"
        const val AUTH_ERROR_TOKEN_EMPTY_ERROR_MESSAGE = "Auth succeeded but returned an empty token"

        const val AUTH_ERROR_PARTNER_ID_MISMATCH_ERROR_CODE = "${AUTH_ERROR_PREFIX}2003"
        const val AUTH_ERROR_PARTNER_ID_MISMATCH_ERROR_MESSAGE = "Auth succeeded but returned a different partner_id than requested"

        const val AUTH_ERROR_FORBIDDEN_ERROR_CODE = "${AUTH_ERROR_PREFIX}4030"
        const val AUTH_ERROR_FORBIDDEN_ERROR_MESSAGE = "Forbidden"

        const val AUTH_ERROR_TIMEOUT_CODE = "${AUTH_ERROR_PREFIX}1001"
        const val AUTH_ERROR_TIMEOUT_MESSAGE = "Connection timed out"

        const val AUTH_ERROR_CONNECTION_REFUSED_CODE = "${AUTH_ERROR_PREFIX}1004"
        const val AUTH_ERROR_CONNECTION_REFUSED_MESSAGE = "Connection refused"

        const val AUTH_ERROR_DNS_CODE = "${AUTH_ERROR_PREFIX}1003"
        const val AUTH_ERROR_DNS_MESSAGE = "Unable to resolve host"

        const val AUTH_ERROR_SSL_CODE = "${AUTH_ERROR_PREFIX}1005"
        const val AUTH_ERROR_SSL_MESSAGE = "SSL/TLS handshake failed"

        const val AUTH_ERROR_GENERIC_NETWORK_CODE = "${AUTH_ERROR_PREFIX}1009"
        const val AUTH_ERROR_GENERIC_NETWORK_MESSAGE = "Network I/O error"

        const val AUTH_ERROR_NO_INTERNET_ERROR_CODE = "${AUTH_ERROR_PREFIX}2000"
        const val AUTH_ERROR_NO_INTERNET_ERROR_MESSAGE = "Internet not available"
    }
}
