/*
 * Defines a Retrofit call that POSTs one multipart file part to log/v2/upload. Because it returns
 * Response, callers can check HTTP errors without exceptions.
 */
package com.melsania.logger.upload.network

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface LoggerService {
    @Multipart
    @POST("log/v2/upload")
    suspend fun post(
        @Part file: MultipartBody.Part
    ): Response<ResponseBody>

}
