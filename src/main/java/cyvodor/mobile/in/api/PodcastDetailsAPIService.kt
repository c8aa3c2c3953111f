/*
 * Fetches details for a single podcast id through a Retrofit client on the podcast base path, and
 * Gson maps the reply into Details. The Single sends nothing until it is subscribed, and it
 * reports network or HTTP failures through onError.
 */
package cyvodor.mobile.`in`.api

import io.reactivex.Single
import cyvodor.mobile.`in`.model.podcasrdetails.Details
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class PodcastDetailsAPIService {
    private val BASE_URL = "https://podcast-api.example/prod/v1/"
    private val apicall : Api  = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(BASE_URL)
        .build()
        .create(Api::class.java)

    fun getPodcastDetails(podcast_id : String): Single<Details> {
        return apicall.getPodcastDetails(podcast_id)
    }
}
