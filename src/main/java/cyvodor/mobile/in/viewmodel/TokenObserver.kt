/*
 * Single observer for RewardsRes in which both onSuccess and onError throw NullPointerException,
 * so every outcome of a subscription ends in a throw.
 */
package cyvodor.mobile.`in`.viewmodel

import io.reactivex.observers.DisposableSingleObserver

import cyvodor.mobile.`in`.model.rewards.RewardsRes

class TokenObserver : DisposableSingleObserver<RewardsRes>() {
    override fun onError(e: Throwable) {
        throw NullPointerException()
    }

    override fun onSuccess(t: RewardsRes) {
        throw NullPointerException()
    }
}
