/*
 * Fetches a see-all movie list from the v3 content endpoint using a url string from the caller,
 * and returns the list as a Single decoded by Gson.
 */
package cyvodor.mobile.`in`.api

import io.reactivex.Single
import cyvodor.mobile.`in`.model.SeeAllMovieModel.SeeAllMovieList
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class MoreAPIService {

    private val BASE_URL = "https://content-cdn.example/v3/"
    private val apicall: Api = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(BASE_URL)
        .build()
        .create(Api::class.java)

    /**
     * The url is forwarded to getSeeAllMovieList without checks, so an empty value still issues a
     * request.
     */
    fun getMoreAPI(url: String): Single<SeeAllMovieList> {
        return apicall.getSeeAllMovieList(url)
    }
}
