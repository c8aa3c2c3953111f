/*
 * Wraps one Retrofit client on the OTT base path and exposes two calls through it. One fetches the
 * OTT list for a customer, which Gson parses into ottlist. The other is a banner QR request whose
 * reply comes back as a raw ResponseBody.
 */
package cyvodor.mobile.`in`.api

import io.reactivex.Single
import okhttp3.ResponseBody
import cyvodor.mobile.`in`.model.ottlist.ottlist
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class OTTAPIService {
    private var BASE_URL = "https://ott-api.example/prod/v1/"
    private val apicall : Api = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(BASE_URL)
        .build()
        .create(Api::class.java)

    fun getOTTList(customerId : String): Single<ottlist> {
        return apicall.getOTTList(customerId)
    }
    /**
     * The body is not run through Gson, so whoever subscribes must read or close it so OkHttp can
     * release the connection.
     */
    fun getBannerQR(type : String, following : String, groupId: String, operatorId : Int, distributorId : Int): Single<ResponseBody> {
        return apicall.getBannerQR(type,following,groupId,operatorId,distributorId)
    }
}
