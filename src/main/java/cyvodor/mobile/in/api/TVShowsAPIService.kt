/*
 * Requests the TV shows page for a language set, identifier and country code through
 * Api.GetTVList, using a Retrofit client aimed at a page base URL. It returns the resulting Single
 * for the caller to subscribe to.
 */
package cyvodor.mobile.`in`.api

import io.reactivex.Single
import cyvodor.mobile.`in`.model.ImageSLider
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class TVShowsAPIService {
    private val BASE_URL = "https://pages-cdn.example/v3/page/"
    private val apicall: Api;

    init {
        val retrofit = Retrofit
            .Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(BASE_URL)
            .build();

        apicall = retrofit.create(Api::class.java)
    }

    fun getTVShowsListAPI(langs: String, identifier: String,countryCode:String): Single<ImageSLider> {
        return apicall.GetTVList(langs, identifier,countryCode);
    }
}
