/*
 * Wraps a Retrofit client for the rewards backend. Each public method forwards to the matching Api
 * call and returns its RxJava2 Single unchanged, so callers subscribe and choose schedulers
 * themselves. The session calls pass the caller's apiKey straight through, while the token call
 * sends a freshly built TokenRequest.
 */
package cyvodor.mobile.`in`.api

import io.reactivex.Single
import cyvodor.mobile.`in`.model.rewards.RewardsRes
import cyvodor.mobile.`in`.model.rewards.SessionEnd
import cyvodor.mobile.`in`.model.rewards.SessionStart
import cyvodor.mobile.`in`.model.rewards.TokenRequest
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RewardServices {
    private val BASE_URL = "https://commerce-services.example/"

    /**
     * Built once per RewardServices instance. Gson converts request and response bodies, and the
     * RxJava2 adapter lets Api methods return Single.
     */
    private val apicall: Api = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(BASE_URL)
        .build()
        .create(Api::class.java)

    fun getRewardsToken(): Single<RewardsRes> {
        return apicall.getRewardsToken(
            TokenRequest()
        )
    }

    fun getSessionStart(
        request: SessionStart,
        apiKey: String
    ): Single<RewardsRes> {
        return apicall.startRewardSession(request, apiKey)
    }

    fun getSessionEnd(
        request: SessionEnd,
        apiKey: String
    ): Single<RewardsRes> {
        return apicall.endRewardSession(request, apiKey)
    }
}
