/*
 * Fetches a customer's order list one page at a time through a Retrofit client on the order base
 * path. The page number is passed as a String and forwarded unchanged, and Gson turns the reply
 * into orderlist.
 */
package cyvodor.mobile.`in`.api

import io.reactivex.Single
import cyvodor.mobile.`in`.model.orderlist.orderlist
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class OrderAPIService {
    private val BASE_URL = "https://pay-api.example/prod/v1/pay/order/"
    private val apicall : Api = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(BASE_URL)
        .build()
        .create(Api::class.java)

    fun getOrderList(customerId : String,page : String): Single<orderlist> {
        return apicall.orderApi(customerId,page)
    }
}
