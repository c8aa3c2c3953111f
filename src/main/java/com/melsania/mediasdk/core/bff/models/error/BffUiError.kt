/*
 * Error meant for display, carrying a message and a string code that is never returned empty.
 */
package com.melsania.mediasdk.core.bff.models.error

data class BffUiError(
    private val errorCode: String,
    val errorMessage: String,
    override val traceId: String = "",
    override val networkRequest: BffNetworkRequest,
) : BffApiError(
    traceId = traceId,
    networkRequest = networkRequest
) {
    /**
     * An empty stored code yields "107" from BFF_107; any other value is returned unchanged.
     */
    fun errorCode() : String {
        return errorCode.takeIf { it.isNotEmpty() } ?: BffErrorCode.BFF_107.code.toString()
    }
}
