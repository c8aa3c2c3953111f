/*
 * Holds the outcome of a page load: a Success with the converted page, optional UI error and
 * timing and source details, or an Error with only an API error.
 */
package com.melsania.mediasdk.core.bff.models.result

import com.melsania.mediasdk.core.bff.data.ResponseSource
import com.melsania.mediasdk.core.bff.models.error.BffApiError
import com.melsania.mediasdk.core.bff.models.error.BffUiError
import com.melsania.mediasdk.core.bff.models.page.BffPage

sealed class BffPageResult {
    /**
     * A Success can still carry a non-null error next to its page.
     */
    data class Success(
        val page: BffPage,
        val error: BffUiError? = null,
        val apiResponseTime: Long = 0,
        var isFromCache: Boolean = false,
        var url: String = "",
        val responseSource: ResponseSource = ResponseSource.NETWORK,
        val preloadIdentifier: String = "",
    ) : BffPageResult()

    data class Error(
        val error: BffApiError
    ) : BffPageResult()
}
