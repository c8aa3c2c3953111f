/*
 * Sends live TV requests to the Api interface through its own Retrofit client: recent and
 * favourite lists, plus per-channel recent and favourite updates. Each method returns the call's
 * Single untouched, and nothing is sent until that Single is subscribed.
 */
package cyvodor.mobile.`in`.api

import io.reactivex.Single
import cyvodor.mobile.`in`.model.ImageSLider
import cyvodor.mobile.`in`.model.RecentLiveTV.RecentLiveTVRes
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RecentLiveTVAPIService {
    /**
     * Although declared var, this is read only by the init block, so reassigning it later leaves
     * apicall on the old URL.
     */
    private var BASE_URL = "https://livetv-api.example/prod/v1/"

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

    fun recentLiveTVAPI(channelId: String,phone: String): Single<RecentLiveTVRes> {
        return apicall.recentLiveTVAPI(channelId,phone);
    }
    fun getRecentLiveTVAPI(phone: String): Single<ImageSLider> {
        return apicall.recentLiveTVListAPI(phone);
    }

    fun favouriteLiveTVAPI(favourite: Boolean,channelId: String,phone: String): Single<RecentLiveTVRes> {
        return apicall.favouriteLiveTVAPI(favourite,channelId,phone);
    }
    fun getFavouiteLiveTV(phone: String): Single<ImageSLider> {
        return apicall.getFavouriteLiveTVListAPI(phone);
    }

}
