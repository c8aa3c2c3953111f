/*
 * Creates a Retrofit client for the content page endpoint and forwards a type id and a language
 * string to getBanners, returning the decoded banners as a Single.
 */
package cyvodor.mobile.`in`.api

import io.reactivex.Single
import cyvodor.mobile.`in`.model.Banners.banners
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class BannerAPIService {
   private val BASE_URL = "https://content-cdn.example/v1/page/"
    private val apicall: Api = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(BASE_URL)
        .build()
        .create(Api::class.java)

    /**
     * Returns banners for the given type id and languages; no request is sent until the Single is
     * subscribed.
     */
    fun getBrandById(typeid:String,langs:String): Single<banners> {
        return apicall.getBanners(typeid,langs)
    }
}
