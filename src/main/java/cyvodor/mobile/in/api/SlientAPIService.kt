/*
 * Fetches the details for a phone number through Api.getDetails. The Retrofit client's base URL
 * already ends in a customer/ segment, so Api paths resolve under that segment.
 */
package cyvodor.mobile.`in`.api

import io.reactivex.Single
import cyvodor.mobile.`in`.model.slientlogin.slient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class SlientAPIService {
    private val BASE_URL = "https://customer-api.example/prod/v1/customer/"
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

    fun getSlientAPI(phone: String): Single<slient> {
        return apicall.getDetails(phone);
    }
}
