/*
 * Drives poll and content-tracking requests for a screen. Each public method forwards to a private
 * one that calls PollAPIService on a new thread, switches back to the main thread and writes the
 * outcome into a LiveData. Every request raises the shared loading flag first and lowers it on
 * success or failure, while a failure sets error to true. Most requests also send the phone stored
 * in SharedPreferencesHelper. All subscriptions go into one CompositeDisposable that is cleared in
 * onCleared, so responses that arrive after the ViewModel is gone are dropped.
 */
package cyvodor.mobile.`in`.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import cyvodor.mobile.`in`.api.PollAPIService
import cyvodor.mobile.`in`.model.GetPoll.GetPoll
import cyvodor.mobile.`in`.model.PollCreate.PollCreate
import cyvodor.mobile.`in`.model.VoteResult.VoteResult
import cyvodor.mobile.`in`.model.mgs.msgRes
import cyvodor.mobile.`in`.model.votepoll.VotePoll
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper

class PollViewModel(application: Application) : BaseViewModel(application) {

    private val pollAPIService = PollAPIService()
    private val disposable = CompositeDisposable()
    private val preferencesHelper = SharedPreferencesHelper()

    private var _pollCreate = MutableLiveData<PollCreate>()
    val pollCreate: LiveData<PollCreate> get() = _pollCreate

    private var _pollVote = MutableLiveData<VotePoll>()
    val pollVote: LiveData<VotePoll> get() = _pollVote

    private  var _Voteres = MutableLiveData<VoteResult>()
    val voteres : LiveData<VoteResult> get() = _Voteres

    private var _pollList = MutableLiveData<GetPoll>()
    val pollList: LiveData<GetPoll> get() = _pollList

    private var _msgCreate = MutableLiveData<msgRes>()
    val msgCreate: LiveData<msgRes> get() = _msgCreate

    /**
     * One flag for all requests, not a counter: with two calls running, the first one to finish
     * sets it false while the second is still pending.
     */
    private var _loading = MutableLiveData<Boolean>()
    val loading:LiveData<Boolean> get() = _loading

    /**
     * Only ever set to true in this class. LiveData hands the last value to each new observer, so
     * a later observer still sees true after an earlier failure.
     */
    private var _error = MutableLiveData<Boolean>()
    val error:LiveData<Boolean> get() = _error


    /**
     * Sends the four option strings, then the stored phone and grpId. The created poll lands in
     * pollCreate.
     */
    fun CreatePoll(topic:String , op1:String , op2:String , op3:String, op4:String, grpId:String){
        CreatePollAPI(topic ,op1 ,  op2,  op3,  op4, grpId)
    }

    /**
     * Fetches the polls for grpId without the phone. The list shares pollList with
     * getFollowerspollList, so observers see whichever response arrives last.
     */
    fun getpollList(grpId: String){
        getpollListAPI(grpId)
    }

    /**
     * This request carries no phone. The result arrives in voteres.
     */
    fun getVoteResult(grpId: String , pollId: String){
        getVoteResultAPI(grpId , pollId)
    }

    fun addOTTtrack(ottId:String, deviceId:String , contentId:String , typeId:String){
        addOTTtrackAPI(ottId, deviceId , contentId , typeId)
    }

    fun deleteOTTtrack(ottId:String, deviceId:String , contentId:String , typeId:String){
        deleteOTTtrackAPI(ottId, deviceId , contentId , typeId)
    }

    private fun addOTTtrackAPI(ottId:String, deviceId:String , contentId:String , typeId:String){
        // Set at once on the caller's thread, before subscribing. LiveData.value may only be set
        // on the main thread, so these methods must be called from there.
        _loading.value = true
        // The answer has no body, so success only clears _loading and nothing is published. If
        // getPhone() returns null, toString() sends the text "null" instead of failing.
        disposable.add(
            pollAPIService.addOttTrack( preferencesHelper.getPhone().toString(), ottId, deviceId , contentId , typeId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableCompletableObserver(){
                    override fun onComplete() {
                        _loading.value = false
                    }

                    override fun onError(e: Throwable) {
                      _loading.value = false
                        _error.value = true
                    }
                })
        )
    }

    /**
     * Same shape as addOTTtrackAPI. It calls deleteOttTrack with the same argument order: the
     * stored phone first, then the four ids.
     */
    private fun deleteOTTtrackAPI(ottId:String, deviceId:String , contentId:String , typeId:String){
        _loading.value = true
        disposable.add(
            pollAPIService.deleteOttTrack( preferencesHelper.getPhone().toString(), ottId, deviceId , contentId , typeId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableCompletableObserver(){
                    override fun onComplete() {
                        _loading.value = false
                    }

                    override fun onError(e: Throwable) {
                        _loading.value = false
                        _error.value = true
                    }
                })
        )
    }

    private fun getVoteResultAPI(grpId: String , pollId: String){
        _loading.value = true
        // Each call gets its own thread from Schedulers.newThread. Observing on the main thread is
        // what lets the callbacks set LiveData.value directly.
        disposable.add(
            pollAPIService.getVoteResult(grpId,pollId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<VoteResult>(){
                    override fun onSuccess(res: VoteResult) {
                        _loading.value = false
                        _Voteres.value = res
                    }

                    override fun onError(e: Throwable) {
                        _loading.value = false
                        _error.value = true
                        e.printStackTrace()

                    }
                })
        )
    }


    fun getFollowerspollList(grpId: String){
        getFollowerspollListAPI(grpId)
    }


    /**
     * Sends pollId, then the stored phone, then crtphn unchanged, grpId and selection. The reply
     * lands in pollVote.
     */
    fun putVotePoll(pollId: String , crtphn:String , grpId: String , selection:String){
        PutVotePollAPI(pollId , crtphn , grpId , selection)
    }

    private fun PutVotePollAPI(pollId: String , crtphn:String , grpId: String , selection:String){
        _loading.value = true
        disposable.add(
            pollAPIService.putVotePoll(pollId, preferencesHelper.getPhone().toString(), crtphn, grpId, selection)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<VotePoll>(){
                    override fun onSuccess(res: VotePoll) {
                        _loading.value = false
                        _pollVote.value = res
                    }

                    override fun onError(e: Throwable) {
                        _loading.value = false
                        _error.value = true
                    }
                })
        )
    }

    /**
     * Unlike getpollListAPI, this adds the stored phone to the request. The result overwrites the
     * same pollList.
     */
    private fun getFollowerspollListAPI(grpId: String) {
        _loading.value = true
        disposable.add(
            pollAPIService.getFollowersPollList(grpId, preferencesHelper.getPhone().toString())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<GetPoll>(){
                    override fun onSuccess(res: GetPoll) {
                        _loading.value = false
                        _pollList.value = res
                    }

                    override fun onError(e: Throwable) {
                        _loading.value = false
                        _error.value = true
                        e.printStackTrace()
                    }
                })
        )
    }

    private fun getpollListAPI(grpId : String) {
        _loading.value = true
        disposable.add(
            pollAPIService.getPollList(grpId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<GetPoll>(){
                    override fun onSuccess(res: GetPoll) {
                        _loading.value = false
                        _pollList.value = res
                    }

                    override fun onError(e: Throwable) {
                        _loading.value = false
                        _error.value = true
                        e.printStackTrace()
                    }
                })
        )
    }

    /**
     * Clearing the CompositeDisposable disposes every pending observer, so no callback writes to
     * LiveData after this point.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

    /**
     * The strings are not checked here: empty options are handed to createPoll as they are.
     */
    private fun CreatePollAPI(topic:String , op1:String , op2:String , op3:String, op4:String, grpId:String) {
        _loading.value = true
        disposable.add(
            pollAPIService.createPoll(topic,op1,op2,op3,op4, preferencesHelper.getPhone().toString(), grpId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<PollCreate>(){
                    override fun onSuccess(res: PollCreate) {
                        _loading.value = false
                        _pollCreate.value = res
                    }

                    override fun onError(e: Throwable) {
                        _loading.value = false
                        _error.value = true
                        e.printStackTrace()
                    }
                })
        )
    }



}
