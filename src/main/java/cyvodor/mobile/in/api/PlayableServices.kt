/*
 * Offers the same getPlayableURL call as PlayableAPIService, but against the v1 play base path.
 * The two classes therefore reach different versions of the endpoint with identical arguments and
 * the same result type.
 */
package cyvodor.mobile.`in`.api

import io.reactivex.Single
import cyvodor.mobile.`in`.model.youvdo.you
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class PlayableServices {
    private val BASE_URL = "https://play-api.example/prod/v1/"
    private val apicall : Api = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(BASE_URL)
        .build()
        .create(Api::class.java)

    fun getPlayableURL(phone : String, ottid : Int, contentId: String, type: String, deviceId: String): Single<you> {

        return apicall.getPlayableURL(phone,ottid, contentId,type, deviceId)
    }

}
