/*
 * Builds two Retrofit clients for the content page service, one on the v1 base path and one on the
 * v3 base path, and both share a single OkHttpClient that logs full request and response bodies.
 * Each public method forwards its arguments to one Api call and returns that call's Single, so no
 * request is sent until a caller subscribes.
 */
package cyvodor.mobile.`in`.api

import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import cyvodor.mobile.`in`.model.ImageSLider
import cyvodor.mobile.`in`.model.OttPage.OttPageRes
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class MoviesListAPIService {
    private val BASE_URL = "https://content-cdn.example/v1/page/"
    private val BASE_URL2 = "https://content-cdn.example/v3/page/"
    private val okHttpClient: OkHttpClient =
        (OkHttpClient.Builder()).addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }).build()
    /**
     * Resolves endpoints against the v1 base, and only getHomeListAPI goes through it; every other
     * method uses apicall2 on the v3 base.
     */
    private val apicall: Api
    private val apicall2: Api

    fun getMoviesListAPI(langs : String, identifier : String, countryCode: String): Single<ImageSLider> {
        // Sends a fixed "1" as the second Api argument, so callers choose only the languages,
        // identifier and country code.
        return apicall2.GetMovieList(langs, "1", identifier, countryCode)
    }
    fun getProviderListAPI(langs : String, countryCode : String, phone: String): Single<ImageSLider> {
        return apicall2.GetProviderList(langs, countryCode, phone)
    }
    fun getHomeProviderListAPI(langs : String, countryCode : String, phone: String): Single<OttPageRes> {
        return apicall2.GetHomeProviderList(langs, countryCode, phone)
    }

    fun getHomeListAPI(langs : String): Single<ImageSLider> {
        // Sends a fixed "5" as the second Api argument after the languages.
        return apicall.GetHomeList(langs, "5")

    }
    /**
     * The builders read BASE_URL, BASE_URL2 and okHttpClient, and Kotlin initializes members in
     * declaration order, so this block must stay below those declarations.
     */
    init{
        apicall = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .build()
            .create(Api::class.java)

        apicall2 = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(BASE_URL2)
            .client(okHttpClient)
            .build()
            .create(Api::class.java)
    }
}
