package cyvodor.mobile.`in`.api

import io.reactivex.Single
import cyvodor.mobile.`in`.model.Youtube.youtube
import cyvodor.mobile.`in`.model.youvdo.you
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Resolves a YouTube link to a stream that the in-app player can play. */
class YoutubeAPIService {
    private val BASE_URL = "https://play-api.example/prod/v1/"
    private val apicall: Api = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(BASE_URL)
        .build()
        .create(Api::class.java)

    fun getYTCreate(url: String): Single<you> {
        return apicall.getYTCreate(url)
    }

    fun getYTURL(url: String): Single<youtube> {
        return apicall.getYTURL(url)
    }
}
