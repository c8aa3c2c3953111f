/*
 * Converts a PageResponse into a BffPageResult and builds page URLs from page ids. The conversion
 * runs inside a trace keyed by the URL. The trace starts first, and the response time is read from
 * it for successful pages. It ends in finally, even when neither success nor error is present and
 * an exception is thrown.
 */
package com.melsania.mediasdk.core.bff.models.result

import com.melsania.mediasdk.core.bff.data.ResponseSource
import com.melsania.mediasdk.core.bff.models.error.BffNetworkRequest
import com.melsania.mediasdk.core.bff.models.error.UnsupportedDataException
import com.melsania.mediasdk.core.bff.models.error.toBffUIError
import com.melsania.mediasdk.core.bff.models.page.BffPage
import com.melsania.mediasdk.core.bff.models.page.toBffPage
import com.norbelor.media.internal.obf.page.PageProto
import com.norbelor.media.internal.obf.response.PageResponse
import com.norbelor.media.internal.obf.tracing.ApiTracer

fun PageResponse.toBffPageResult(
    url: String,
    apiTracer: ApiTracer,
    networkRequest: BffNetworkRequest,
    responseSource: ResponseSource,
    preloadIdentifier: String,
): BffPageResult {
    apiTracer.startTrace(url)
    try {
        // A response with both a page and an error gives a Success with the error attached, while
        // an error alone gives an Error.
        val result = if (hasSuccess() && success.hasPage()) {
            // Read while the trace started above is still open, because endTrace runs only in the
            // finally block.
            val apiResponseTime = apiTracer.responseTime(url = url)
            BffPageResult.Success(
                page = success.page.toBffPage(),
                error = if (hasError()) error.toBffUIError(ApiTracer.traceIDFor(url), networkRequest) else null,
                apiResponseTime = apiResponseTime,
                isFromCache = false,
                url = url,
                responseSource = responseSource,
                preloadIdentifier = preloadIdentifier

            )
        } else if (hasError()) {
            BffPageResult.Error(
                error = error.toBffUIError(ApiTracer.traceIDFor(url), networkRequest)
            )
        } else {
            // The exception propagates to the caller, and the trace started for this url is still
            // ended in the finally block.
            throw UnsupportedDataException("No success or error properties found for PageResponse!")
        }
        return result
    } finally {
        apiTracer.endTrace(url)
    }
}

fun PageProto.pageUrl(): String = getPageUrlFromId(id)

fun BffPage.pageUrl(): String = getPageUrlFromId(id)

/**
 * For example, the id "home" gives "/v2/pages/home".
 */
private fun getPageUrlFromId(id: String) = "/v2/pages/$id"
