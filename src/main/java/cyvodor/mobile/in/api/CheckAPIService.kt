/*
 * Requests version information from the account service's app path, sending the app version, an
 * identifier and the phone number, and returns the decoded result as a Single.
 */
package cyvodor.mobile.`in`.api

import io.reactivex.Single
import cyvodor.mobile.`in`.model.Version.version
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class CheckAPIService constructor() {
    private var BASE_URL = "https://account-api.example/prod/v1/app/"
    private val apicall: Api = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(BASE_URL)
        .build()
        .create(Api::class.java)

    /**
     * The request runs only when the returned Single is subscribed, and network or decoding errors
     * arrive through its onError.
     */
    fun getVersionAPI(version: String,Identifier:String,phone: String): Single<version> {
        return apicall.getVersion(version,Identifier,phone)
    }
}
