/*
 * Loads a see-all podcast listing through a Retrofit client rooted one level above the page path.
 * It forwards the caller's url string unchanged to the Api method and maps the reply into
 * podcastsmore.
 */
package cyvodor.mobile.`in`.api

import io.reactivex.Single
import cyvodor.mobile.`in`.model.podcastsmore.podcastsmore
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class PodcastMoreAPIService {
    private val BASE_URL ="https://content-cdn.example/v1/"
    private val apicall : Api =Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(BASE_URL)
        .build()
        .create(Api::class.java)

    fun getMoreAPI(url : String): Single<podcastsmore> {
        return apicall.getSeeAllPodcastsList(url)
    }
}
