/*
 * Requests a language-filtered list from the v1 content endpoint using a url string from the
 * caller, and returns the decoded ImageSLider as a Single.
 */
package cyvodor.mobile.`in`.api

import io.reactivex.Single
import cyvodor.mobile.`in`.model.ImageSLider
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class FilterAPIService{
    private val BASE_URL = "https://content-cdn.example/v1/"
    private val apicall: Api = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(BASE_URL)
        .build()
        .create(Api::class.java)

    /**
     * The url argument goes directly to filterByLanguageApi; the Api declaration decides how it
     * combines with BASE_URL.
     */
    fun getFilterByLangList(url: String): Single<ImageSLider> {
        return apicall.filterByLanguageApi(url)
    }
}
