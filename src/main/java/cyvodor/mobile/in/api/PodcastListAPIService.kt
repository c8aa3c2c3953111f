/*
 * Requests one page of the podcast list for the given languages from the same v1 page base as
 * MoviesListAPIService's first client, and Gson fills the result with podcast. It uses Retrofit's
 * default client, so bodies are not logged.
 */
package cyvodor.mobile.`in`.api

import io.reactivex.Single
import cyvodor.mobile.`in`.model.podcast.podcast
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class PodcastListAPIService {
    private val BASE_URL = "https://content-cdn.example/v1/page/"
    private val apicall : Api  = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(BASE_URL)
        .build()
        .create(Api::class.java)

    fun getPodcastListAPI(langs : String, page : String): Single<podcast> {
        return apicall.GetPodCastList(langs, page)
    }
}
