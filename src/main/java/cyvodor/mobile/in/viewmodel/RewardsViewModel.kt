/*
 * Starts a rewards session by running a token request and then a session-start request on a
 * background thread, and delivering the outcome on the main thread through LiveData.
 * loadingLiveData is true while the chain runs; success goes to sessionLiveData and a failure in
 * either step goes to errorLiveData.
 */
package cyvodor.mobile.`in`.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import cyvodor.mobile.`in`.api.RewardServices
import cyvodor.mobile.`in`.model.rewards.SessionStart

class RewardsViewModel(application: Application) : BaseViewModel(application) {
    private val disposables = CompositeDisposable()
    private val rewardService = RewardServices()

    val loadingLiveData = MutableLiveData<Boolean>()
    val resultLiveData = MutableLiveData<Any>()
    val sessionLiveData = MutableLiveData<Any>()

    val errorLiveData = MutableLiveData<Any>()


    /**
     * Two chained requests: fetch a rewards token, then start the session with it. The session
     * call runs only after the token call succeeds.
     */
    fun requestSession(request: SessionStart) {
        loadingLiveData.value = true

        // If the token response has null data, the !! inside flatMap throws, and the error handler
        // receives that exception, so the session request is never made.
        disposables.add(
            rewardService.getRewardsToken()
                .subscribeOn(Schedulers.newThread())
                .flatMap { it ->
                    rewardService.postSessionStart(it.data!!.token, request)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { session ->
                        Log.e("session: ", session.data.toString())
                        loadingLiveData.value = false
                        sessionLiveData.value = session
                    },
                    { error ->
                        loadingLiveData.value = false
                        // The Throwable itself is stored here, not a flag, and nothing resets it.
                        errorLiveData.value = error
                    }
                )
        )
    }

    /**
     * Clearing disposes any chain still in flight, so its callbacks do not write LiveData after
     * the ViewModel is cleared.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

}
