/*
 * Wraps an I/O failure with an optional connectivity snapshot and request data, turning the
 * exception into a numeric error code through the network library.
 */
package com.melsania.mediasdk.core.bff.models.error

import com.melsania.networklib.ConnectivityResult
import com.melsania.networklib.getNetworkErrorCode
import java.io.IOException

data class BffNetworkError(
    val reason: IOException,
    val connectivityResult: ConnectivityResult?,
    override val traceId: String = "",
    override val networkRequest: BffNetworkRequest,
) : BffApiError(
    traceId = traceId,
    networkRequest = networkRequest
) {
    /**
     * The code comes from the network library's mapping of the wrapped IOException.
     */
    fun errorCode() : Int {
        return reason.getNetworkErrorCode().code
    }
}
