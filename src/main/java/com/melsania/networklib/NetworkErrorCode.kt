/*
 * Enumerates network failure categories, each pairing a numeric code with a readable description;
 * the hundreds digit groups them (1xx connectivity, socket and URL faults, 201 security, 401
 * cancellation, 501 non-network). getNetworkErrorCode picks entries from IOException subtypes.
 */
package com.melsania.networklib

enum class NetworkErrorCode(val code: Int, val description: String) {
    // Generic
    NET_100(100, "Network not available / Unable to resolve the host (DNS Failed) / No Internet"),
    /**
     * Returned for an InterruptedIOException that is not a SocketTimeoutException.
     */
    NET_101(101, "Taking too long to connect"),
    /**
     * Returned for SocketTimeoutException, which is tested before the broader
     * InterruptedIOException fallback.
     */
    NET_102(102, "Taking too long to send / receive data"),
    NET_103(103, "Request was aborted by the network"),

    // Unknown
    NET_104(104, "Unknown Network Related Error"),

    // Socket Exceptions
    NET_105(105, "Remote host can't be reached because of intervening firewall/ intermediate router is down"),
    NET_106(106, "ICMP Port Unreachable message has been received on a connected datagram"),
    NET_107(107, "The connection was refused remotely"),

    // Malformed URL
    NET_108(
        108,
        "Malformed URL has occurred, No legal protocol could be found in a specification string or the string could not be parsed."
    ),

    // Security Related
    NET_201(201, "Examplecast servers might be spoofed in the user's network #Security"),

    // Cancellation
    NET_401(401, "Request has been cancelled programmatically"),

    // Non network error that could not be classified
    NET_501(501, "Unknown error in our networking stack")
}
