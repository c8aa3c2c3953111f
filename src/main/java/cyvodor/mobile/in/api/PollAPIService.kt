/*
 * Collects the poll calls and the OTT tracking calls on one Retrofit client for the poll base
 * path. Poll methods return Singles of Gson-mapped results for creating a poll, listing polls for
 * a group or a follower's phone, voting and reading results. The two tracking methods return
 * Completable, so they report only success or failure and parse no reply body.
 */
package cyvodor.mobile.`in`.api

import io.reactivex.Completable
import io.reactivex.Single
import cyvodor.mobile.`in`.model.GetPoll.GetPoll
import cyvodor.mobile.`in`.model.PollCreate.PollCreate
import cyvodor.mobile.`in`.model.VoteResult.VoteResult
import cyvodor.mobile.`in`.model.votepoll.VotePoll
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class PollAPIService {
    private val BASE_URL = "https://poll-api.example/prod/v1/"
    private val apicall : Api = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(BASE_URL)
        .build()
        .create(Api::class.java)

    /**
     * Takes exactly four option strings. All seven parameters are Strings passed by position, so
     * their order must match the Api method's.
     */
    fun createPoll(
        topic: String,
        op1: String,
        op2: String,
        op3: String,
        op4: String,
        phone: String,
        grpId: String
    ): Single<PollCreate> {
        return apicall.createPoll(topic, op1, op2, op3, op4, phone, grpId)
    }

    fun getPollList(grpId: String
    ): Single<GetPoll> {
        return apicall.getPoll(grpId)
    }
    fun getFollowersPollList(grpId: String, phone : String
    ): Single<GetPoll> {
        return apicall.getFollowersPoll(grpId, phone)
    }

    /**
     * Sends both usrphn and crtphn with the group and selection; selection is forwarded as given,
     * with no check here.
     */
    fun putVotePoll(
        pollId: String,
        usrphn: String,
        crtphn: String,
        grpId: String,
        selection: String
    ): Single<VotePoll> {
        return apicall.putVotePoll(pollId,usrphn, crtphn, grpId, selection)
    }
    /**
     * Group id comes first and poll id second; both are Strings, so reversing them still compiles.
     */
    fun getVoteResult(
        grpId: String,
        pollId: String
    ): Single<VoteResult> {
        return apicall.getVoteResult(grpId, pollId)
    }
    fun addOttTrack(
        phone : String,
        ottId : String,
        deviceId : String,
        contentId : String,
        typeId : String
    ): Completable {
        return apicall.addOTTtrack(
            phone,
            ottId,
            deviceId,
            contentId,
            typeId
        )
    }
    /**
     * Takes the same five arguments in the same order as addOttTrack but routes them to the delete
     * Api call.
     */
    fun deleteOttTrack(
        phone : String,
        ottId : String,
        deviceId : String,
        contentId : String,
        typeId : String
    ): Completable {
        return apicall.deleteOTTtrack(
            phone,
            ottId,
            deviceId,
            contentId,
            typeId
        )
    }
}
