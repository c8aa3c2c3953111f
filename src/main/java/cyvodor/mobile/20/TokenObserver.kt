package cyvodor.mobile.`20`

import io.reactivex.observers.DisposableSingleObserver

import cyvodor.mobile.`11`.RewardsRes

/**
 * Both callbacks throw NullPointerException, whether the single succeeds or fails.
 */
class TokenObserver : DisposableSingleObserver<RewardsRes>() {
    override fun onError(e: Throwable) {
        throw NullPointerException()
    }

    override fun onSuccess(t: RewardsRes) {
        throw NullPointerException()
    }
}
