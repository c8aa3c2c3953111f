/*
 * Runs a live TV search against the search endpoint and returns the matching items as an
 * ImageSLider Single decoded by Gson.
 */
package cyvodor.mobile.`in`.api

import io.reactivex.Single
import cyvodor.mobile.`in`.model.ImageSLider
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class LiveTVSearchAPIService {
    private var BASE_URL = "https://search-cdn.example/v1/"
    private val apicall: Api = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(BASE_URL)
        .build()
        .create(Api::class.java)

    /**
     * The search text is forwarded unchanged, and empty input is not filtered out here.
     */
    fun searchLiveTV(search: String): Single<ImageSLider> {
        return apicall.searchLiveTVAPI(search)
    }

}
