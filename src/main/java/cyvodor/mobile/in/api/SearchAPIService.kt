/*
 * Sends search queries by name and provider id to Api.searchData on a Retrofit client built for
 * the search base URL, and returns the Single for the caller to subscribe to.
 */
package cyvodor.mobile.`in`.api

import io.reactivex.Single
import cyvodor.mobile.`in`.model.SearchModel.Search
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class SearchAPIService {
    private val BASE_URL = "https://search-cdn.example/v1/"
    private val apicall: Api
    init {
        val retrofit = Retrofit
            .Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(BASE_URL)
            .build();

        apicall = retrofit.create(Api::class.java)
    }

    fun getSearchAPI(name: String, providerId:String): Single<Search> {
        return apicall.searchData(name,providerId);
    }
}
