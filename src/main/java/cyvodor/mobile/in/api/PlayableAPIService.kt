/*
 * Talks to the v2 play service through one Retrofit client and offers four lookups. Two identify
 * the caller by phone and device: a playable URL for an OTT id and a set of play contents for a
 * page. The other two take a token: the first episode of a content item, and a playable request
 * built from a playableReqBody.
 */
package cyvodor.mobile.`in`.api

import io.reactivex.Single
import cyvodor.mobile.`in`.model.play.PlayContentsRes
import cyvodor.mobile.`in`.model.youvdo.you
import cyvodor.mobile.`in`.model.newPlayable.PlayableRes
import cyvodor.mobile.`in`.model.newPlayable.playableReqBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class PlayableAPIService {
    private val BASE_URL = "https://play-api.example/prod/v2/"
    private val apicall : Api = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(BASE_URL)
        .build()
        .create(Api::class.java)

    fun getPlayableURL(phone : String, ottId : Int, contentId: String, type: String, deviceId: String): Single<you> {

        return apicall.getPlayableURL(phone,ottId, contentId,type, deviceId)
    }

    /**
     * All six arguments are Strings, so swapping two of them still compiles; keep them in the
     * order the Api method declares.
     */
    fun getPlay(phone : String, contentId: String, type: String, typeid: String, deviceId: String, pageId: String): Single<PlayContentsRes> {

        return apicall.getPlay(phone,contentId,type, typeid, deviceId, pageId)
    }

    fun getFirstEpisode(contentId: String, typeId: String, token: String): Single<PlayableRes> {
        return apicall.getFirstEpisode(contentId, typeId, token)
    }

    /**
     * The request body and token go to the Api call as given, and no token check happens here.
     */
    fun getPlayable(body: playableReqBody, token: String): Single<PlayableRes> {
        return apicall.getPlayable(body, token)
    }
}
