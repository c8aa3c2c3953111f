/*
 * Loads the language list from the content page endpoint; the call takes no arguments and returns
 * a Single decoded by Gson.
 */
package cyvodor.mobile.`in`.api

import io.reactivex.Single
import cyvodor.mobile.`in`.model.language.language
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class LanguageAPIService {
    private val BASE_URL = "https://content-cdn.example/v1/page/"
    private val apicall: Api = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(BASE_URL)
        .build()
        .create(Api::class.java)

    /**
     * Each subscription to the returned Single makes a new request, so a caller that needs the
     * list more than once has to keep the result itself.
     */
    fun getLanguageListAPI(): Single<language> {
        return apicall.GetLanguages()
    }

}
