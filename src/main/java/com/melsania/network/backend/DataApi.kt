/*
 * Retrofit interface issuing a GET to a caller-given URL, with the body typed as Unit.
 */
package com.melsania.network.backend

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface DataApi {

    @GET
    suspend fun getDataFromServer(@Url requestUrl: String): Response<Unit>

}
