/*
 * Fetches the string data for one locale through the request's service and turns the HTTP response
 * into a result. A 2xx response gives a result with the body and the Last-Modified header. A 304
 * gives a result with both fields null. Any other status is logged and thrown as a
 * StringStoreHttpException carrying the code and message.
 */
package com.melsania.stringstorelib.network

import com.norbelor.media.internal.obf.errors.StringStoreHttpException
import com.norbelor.media.internal.obf.logging.Logger
import com.norbelor.media.internal.obf.model.StringStoreResult
import com.norbelor.media.internal.obf.prefix.PrefixResolver

public class StringStoreReceiverFetchStringStoreData(
    public final val request: StringStoreRequest,
    public final val locale: String,
) {
    public suspend fun invoke(): Any {
        val service = request.service
        val encodedPath = request.platform
        // The platform value is sent as the platform header and is also passed, with null, to
        // PrefixResolver.resolve to build the prefix query.
        val response =
            service.fetchStrings(
                locale,
                encodedPath,
                PrefixResolver.resolve(null, encodedPath),
            )
        val code = response.code()
        when {
            response.isSuccessful ->
                {
                    Logger.log(
                        "String-Store",
                        "fetched data successfully (locale = ${locale})",
                        *arrayOf(),
                    )
                    // The Last-Modified header may be absent, and the body may be null, so either
                    // field of the result can be null.
                    return StringStoreResult(response.body(), response.headers().get("Last-Modified"))
                }
            // 304: the stored data is still current
            code == 304 ->
                {
                    Logger.log(
                        "String-Store",
                        "fetched data successfully with no update (locale = ${locale})",
                        *arrayOf(),
                    )
                    return StringStoreResult(null, null)
                }
            else ->
                {
                    val codeMsg = response.code()
                    val msg = response.message()
                    Logger.log(
                        "String-Store",
                        "failed to fetch data (locale = ${locale}), code = ${codeMsg}, message = ${msg}",
                        *arrayOf(),
                    )
                    throw StringStoreHttpException(response.code(), response.message())
                }
        }
    }
}
