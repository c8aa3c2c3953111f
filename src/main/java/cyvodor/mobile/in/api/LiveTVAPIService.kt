/*
 * Serves live TV and OTT page listings from three versions of the content endpoint, with one
 * Retrofit client per base URL. Each method is bound to one client: free TV, OTT pages and premium
 * TV use v3, the two language-only channel lists use v1, and the home OTT page uses v4. Each
 * method forwards its arguments and returns the Api Single.
 */
package cyvodor.mobile.`in`.api

import io.reactivex.Single
import cyvodor.mobile.`in`.model.ImageSLider
import cyvodor.mobile.`in`.model.OttPage.OttPageRes
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class LiveTVAPIService {
    private val BASE_URL = "https://content-cdn.example/v1/"
    private val BASE_URL2 = "https://content-cdn.example/v3/"
    private val BASE_URL3 = "https://content-cdn.example/v4/"
    private val apicall: Api = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(BASE_URL)
        .build()
        .create(Api::class.java)
    /**
     * Three separate clients are needed because Retrofit fixes the base URL when the client is
     * built; moving a method to another client changes the URL its request resolves against.
     */
    private val apicall2: Api = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(BASE_URL2)
        .build()
        .create(Api::class.java)
    private val apicall3: Api = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(BASE_URL3)
        .build()
        .create(Api::class.java)

    fun getFreeTVAPI(langs:String,identifier:String,countryCode:String): Single<ImageSLider> {
        return apicall2.listLiveTV(langs,identifier,countryCode)
    }

    fun getDestroTVAPI(langs: String): Single<ImageSLider> {
        return apicall.listDestroTV(langs)
    }


    fun getOTTPageAPI(page:String,langs:String,identifier:String, countryCode:String): Single<OttPageRes> {
        // The fifth argument is a fixed string and is not taken from the caller.
        return apicall2.ottpageAPI(page,langs,identifier, countryCode,"12345678")
    }
    fun getHomeOTTPageAPI(page:String,langs:String,identifier:String, countryCode:String): Single<OttPageRes> {
        // This is the only method that uses apicall3, the client for the v4 base URL.
        return apicall3.ottHomepageAPI(page,langs,identifier, countryCode)
    }
    fun getIPTVAPI(langs: String): Single<ImageSLider> {
        return apicall.listIPTV(langs)
    }
    fun getPremiumTVAPI(langs: String, identifier: String, countryCode: String): Single<OttPageRes> {
        return apicall2.listPremiumTV(langs, identifier, countryCode)
    }
}
