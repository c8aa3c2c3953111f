package cyvodor.mobile.`in`.api

import io.reactivex.Single
import cyvodor.mobile.`in`.model.OttPage.OttPageRes
import cyvodor.mobile.`in`.model.continueWatching.watchList
import cyvodor.mobile.`in`.model.mylist.MyListRes
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The user's watch list: the titles played in the app with their progress, shown as the home
 * page's and a provider page's "continue watching" row and as the my-list grid.
 */
class WatchListAPIService {
    private val BASE_URL = "https://customer-api.example/prod/v1/"
    private val apicall: Api = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(BASE_URL)
        .build()
        .create(Api::class.java)

    fun getWatchList(phone: String): Single<OttPageRes> {
        return apicall.getWatchList(phone)
    }

    fun getOTTWatchList(phone: String, providerId: String): Single<OttPageRes> {
        return apicall.getOTTWatchList(phone, providerId)
    }

    fun saveWatchList(phone: String, ottid: String, contentId: String, typeId: Int, duration: String,
                      seasonId: String?, episodeId: String?, episodeNumber: String?): Single<watchList> {
        return apicall.saveWatchList(phone, ottid, contentId, typeId, duration, seasonId, episodeId, episodeNumber)
    }

    fun getMyList(phone: String): Single<MyListRes> {
        return apicall.getMyList(phone)
    }

    fun removeFromMyList(phone: String, ottId: String, contentId: String, typeId: String): Single<watchList> {
        return apicall.removeFromMyList(phone, ottId, contentId, typeId)
    }
}
