/*
 * Turns the data source's login ApiResult into a Kotlin Result, passing AuthResponse through on
 * success and mapping each failure kind to an AuthException subtype. HTTP failure bodies are
 * parsed as JSON for server error codes, and network failures get fixed codes chosen by exception
 * type.
 */
package com.melsania.mediasdk.internal.network.repository

import com.melsania.mediasdk.internal.network.api.ApiResult
import com.melsania.mediasdk.internal.network.datasource.AuthDataSource
import com.melsania.mediasdk.internal.network.model.AuthResponse
import org.json.JSONObject
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * Repository for authentication operations.
 */
internal class AuthRepository(private val dataSource: AuthDataSource) {

    /**
     * Classifies a [Throwable] from a network failure into a (errorCode, errorDetail) pair.
     */
    private fun classifyNetworkError(exception: Throwable): Pair<String, String> {
        // SocketTimeoutException is a subclass of InterruptedIOException, so timeouts hit the
        // first branch. Unmatched throwables get the catch-all code, and a null message falls back
        // to the fixed text.
        return when (exception) {
            is SocketTimeoutException ->
                "MS_AU_ANDROID_NM-1001" to (exception.message ?: "Connection timed out")
            is InterruptedIOException ->
                "MS_AU_ANDROID_NM-1001" to (exception.message ?: "Connection timed out")
            is UnknownHostException ->
                "MS_AU_ANDROID_NM-1003" to (exception.message ?: "Unable to resolve host")
            is ConnectException ->
                "MS_AU_ANDROID_NM-1004" to (exception.message ?: "Connection refused")
            is SSLException ->
                "MS_AU_ANDROID_NM-1005" to (exception.message ?: "SSL/TLS handshake failed")
            else ->
                "MS_AU_ANDROID_NM-1009" to (exception.message ?: "Network I/O error")
        }
    }

    /**
     * Parses a JSON error body into (errorCode, errorDetail) pair.
     */
    private fun parseErrorBody(body: String): Pair<String?, String?> {
        return try {
            val json = JSONObject(body)
            // Prefers error_code over errCode, and blank or missing values in both become null, so
            // {"errCode":"E1"} yields "E1".
            val errorCode = json.optString("error_code", "").ifBlank { json.optString("errCode", "") }.ifBlank { null }
            val errorDetail = json.optString("error_message", "").ifBlank { json.optString("errDetail", "") }.ifBlank { null }
            Pair(errorCode, errorDetail)
        } catch (_: Exception) {
            // Bodies that are not a JSON object give two nulls instead of failing the login
            // result.
            Pair(null, null)
        }
    }

    suspend fun login(
        partnerAuthToken: String,
    ): Result<AuthResponse> {
        return when (val result = dataSource.login("Bearer $partnerAuthToken")) {
            is ApiResult.Success -> Result.success(result.data)
            is ApiResult.HttpError -> {
                // The HTTP message serves as the raw error body here and is also kept as the
                // exception message.
                val (code, detail) = parseErrorBody(result.message)
                Result.failure(AuthException.Http(result.code, result.message, code, detail))
            }
            is ApiResult.NetworkError -> {
                val (code, detail) = classifyNetworkError(result.exception)
                Result.failure(AuthException.Network(result.exception, code, detail))
            }
            is ApiResult.UnknownError -> Result.failure(AuthException.Unknown)
        }
    }
}
