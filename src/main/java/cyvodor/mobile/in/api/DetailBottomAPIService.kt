/*
 * Fetches detail-page content from the v3 content endpoint, forwarding content, type id,
 * identifier, country code and page id to GetDetails, and returns the decoded model as a Single.
 */
package cyvodor.mobile.`in`.api

import io.reactivex.Single
import cyvodor.mobile.`in`.model.DetailedModel.DetailModel
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class DetailBottomAPIService {
    private val BASE_URL = "https://content-cdn.example/v3/"
    private val apicall: Api = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(BASE_URL)
        .build()
        .create(Api::class.java)

    /**
     * All five parameters are Strings, so swapping two of them would still compile; their order
     * must match GetDetails.
     */
    fun getDetailBottomAPI(content: String,typeid: String,identifier: String,countryCode:String,pageId:String): Single<DetailModel> {
        return apicall.GetDetails(content,typeid,identifier,countryCode,pageId)
    }
}
