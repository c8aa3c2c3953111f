/*
 * Wraps the brand hub endpoint in its own Retrofit client and returns the hub list for a number
 * passed as a String.
 */
package cyvodor.mobile.`in`.api

import io.reactivex.Single
import cyvodor.mobile.`in`.model.BrandHubList.BrandHubRes
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class BrandHubListAPIService {

    private val BASE_URL = "https://brandhub-api.example/prod/v1/"
    /**
     * Retrofit rejects a base URL whose path does not end in a slash, so BASE_URL must keep its
     * trailing slash.
     */
    private val apicall: Api = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(BASE_URL)
        .build()
        .create(Api::class.java)

    fun getBrandHubAPI(number:String): Single<BrandHubRes> {
        return apicall.getBrandHub(number)
    }
}
