/*
 * Sends one key to the claim service's user path through a dedicated Retrofit client and returns
 * the decoded claim as a Single.
 */
package cyvodor.mobile.`in`.api

import io.reactivex.Single
import cyvodor.mobile.`in`.model.claim.claim
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ClaimAPIService {
    private val BASE_URL = "https://claim-api.example/prod/v1/user/"
    private val apicall: Api = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(BASE_URL)
        .build()
        .create(Api::class.java)


    /**
     * No check is made on key, so an empty value is passed to claimApi unchanged.
     */
    fun getClaimPackAPI(key: String): Single<claim> {
        return apicall.claimApi(key)
    }
}
