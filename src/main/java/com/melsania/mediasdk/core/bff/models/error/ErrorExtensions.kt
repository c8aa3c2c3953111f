/*
 * Converts exceptions and server failures into the BffApiError family, and reads codes and
 * messages back out of it for reporting. The toBffApiError function sorts an exception by type
 * into a data, network, HTTP or unknown error, and each result carries the trace id and the
 * request. The getBffApiErrorCode and getBffApiErrorMessage functions then switch on that subtype.
 * Both switches are exhaustive without an else, so every BffApiError subtype must be handled in
 * each. The toBffUIError function wraps a Failure, and logUnsupportedException lets converters
 * drop data they cannot read by logging it and returning null.
 */
package com.melsania.mediasdk.core.bff.models.error

import android.util.MalformedJsonException

import com.google.protobuf.CodedOutputStream
import com.google.protobuf.InvalidProtocolBufferException
import com.melsania.networklib.ConnectivityResult
import com.norbelor.media.internal.obf.bff.Failure
import com.squareup.moshi.JsonEncodingException

import com.norbelor.media.internal.obf.logging.Logger
import java.io.FileNotFoundException
import java.io.IOException
import java.io.ObjectStreamException

import retrofit2.HttpException

/**
 * For internal use only
 *
 * Provides the error code of a [BffApiError]
 * using [BffNetworkError.errorCode] for [BffNetworkError]
 * using [BffHttpError.statusCode] for [BffHttpError]
 */
internal fun BffApiError.getBffApiErrorCode(): String {
    // The prefix shows where the error came from: an HTTP 404 gives HTTP_404. A UI error with a
    // numeric code such as 5 gives BFF_5, while a non-numeric code is returned unchanged. Every
    // unknown error gets the same BFF_100 analytics code, whatever its reason.
    return when (this) {
        is BffHttpError -> "HTTP_${statusCode()}"
        is BffNetworkError -> "NET_${errorCode()}"
        is BffUnknownError -> BffErrorCode.BFF_100.toAnalyticsCode()
        is BffDataError -> "BFF_${errorCode()}"
        is BffUiError -> errorCode().toIntOrNull()?.let { "BFF_${errorCode()}" } ?: errorCode()
    }
}

/**
 * For internal use only
 *
 * Get a description for this [BffApiError]
 *
 * @param dnsLogs optional DNS logs appended to network error messages
 * @param isForAnalytics if true, provide extra details for analytics collection
 */
internal fun BffApiError.getBffApiErrorMessage(dnsLogs: String = "", isForAnalytics: Boolean = false):
    String = when (this) {
    is BffHttpError ->
        errorMessage() ?: "unknown HTTP error"

    is BffNetworkError -> {
        (
            reason.message
                ?: reason.localizedMessage
                ?: "unknown network error"
            ) + dnsLogs
    }

    is BffUnknownError -> {
        (
            reason.message
                ?: reason.localizedMessage
                ?: "unknown BFF error"
            ) + if (isForAnalytics) "$reason" else ""
    }

    is BffDataError -> errorMessage ?: bffErrorCode.description

    is BffUiError -> {
        "$errorMessage Null widget received"
    }
}

/**
 * Branch order matters, because JSON and protobuf parse failures are IOExceptions and would
 * otherwise fall into the network branch. The connectivityResult is used only when a
 * BffNetworkError is built.
 */
internal fun Exception.toBffApiError(
    traceId: String,
    networkRequest: BffNetworkRequest,
    connectivityResult: ConnectivityResult? = null
):
    BffApiError = when (this) {
    is BffException -> {
        // Each unsupported-model exception gets its own code, BFF_101 to BFF_104. This when has no
        // else, so a new BffException subtype needs a branch here.
        when (this) {
            is UnsupportedDataException -> BffDataError(
                BffErrorCode.BFF_101, traceId, message ?: localizedMessage, networkRequest
            )

            is UnsupportedPageException -> BffDataError(
                BffErrorCode.BFF_102, traceId, message ?: localizedMessage, networkRequest
            )

            is UnsupportedSpaceException -> BffDataError(
                BffErrorCode.BFF_103, traceId, message ?: localizedMessage, networkRequest
            )

            is UnsupportedWidgetException -> BffDataError(
                BffErrorCode.BFF_104, traceId, message ?: localizedMessage, networkRequest
            )
        }
    }

    is IOException -> {
        // Parse and serialization failures count as bad data (BFF_100), and stream-object or
        // missing-file errors count as unknown. Any other IOException, such as a socket timeout,
        // becomes a network error.
        when (this) {
            is InvalidProtocolBufferException,
            is CodedOutputStream.OutOfSpaceException,
            is JsonEncodingException,
            is MalformedJsonException ->
                BffDataError(
                    BffErrorCode.BFF_100,
                    traceId,
                    message ?: localizedMessage,
                    networkRequest
                )

            is ObjectStreamException, is FileNotFoundException -> BffUnknownError(
                this, traceId, networkRequest
            )

            else -> BffNetworkError(this, connectivityResult, traceId, networkRequest)
        }
    }

    is RuntimeException -> {
        // Retrofit throws HttpException for a non-2xx response, so it becomes an HTTP error that
        // keeps the status; other runtime exceptions are unknown.
        when (this) {
            is HttpException -> BffHttpError(this, traceId, networkRequest)
            else -> BffUnknownError(this, traceId, networkRequest)
        }
    }

    else -> BffUnknownError(this, traceId, networkRequest)
}

/**
 * For internal use only
 */
internal fun Failure.toBffUIError(traceId: String, networkRequest: BffNetworkRequest): BffUiError {
    // An empty server message is replaced by a fixed default text, while the error code is passed
    // through as it is.
    val finalErrorMessage = errorMessage.ifEmpty { "Unknown error received from Hotstar BFF APIs" }
    return BffUiError(errorCode, finalErrorMessage, traceId, networkRequest)
}

/**
 * Logs data that the converters can't read, and gives null in place of its model.
 */
internal fun <T> logUnsupportedException(exception: BffException): T? {
    // The generic return type lets any converter return this call directly as its nullable model
    // result.
    Logger.warn("BffModels", exception.message)
    return null
}
