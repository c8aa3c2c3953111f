/*
 * Result of a request: the response body, or an error code and message.
 */
package com.galsavik.jioads.jioreel.network

sealed class NetworkResult {
    class Success(val response: String) : NetworkResult()
    class Failure(val errorCode: String, val message: String) : NetworkResult()
}
