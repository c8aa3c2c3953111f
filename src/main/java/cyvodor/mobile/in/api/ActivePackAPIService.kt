/*
 * Builds a Retrofit client with Gson decoding and an RxJava2 call adapter, then exposes one call
 * that fetches a phone number's active packs as a Single.
 */
package cyvodor.mobile.`in`.api

import io.reactivex.Single
import cyvodor.mobile.`in`.model.activepack.ActivePacks
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ActivePackAPIService constructor() {
    private var BASE_URL = "https://account-api.example/prod/v1/"
    /**
     * The client captures BASE_URL when it is constructed, so reassigning that var afterwards has
     * no effect on requests.
     */
    private val apicall: Api = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(BASE_URL)
        .build()
        .create(Api::class.java)

    fun getActivePackAPI(phone: String): Single<ActivePacks> {
        return apicall.getActivePack(phone)
    }
}
