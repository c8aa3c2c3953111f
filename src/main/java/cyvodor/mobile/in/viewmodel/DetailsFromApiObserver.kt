/*
 * Receives the single result of a detail request and stores it in DetailBottomViewModelTest's
 * LiveData. Both callbacks clear loading; on success the DetailModel is published, and on failure
 * errorState is set true and the stack trace is printed.
 */
package cyvodor.mobile.`in`.viewmodel

import io.reactivex.observers.DisposableSingleObserver

import cyvodor.mobile.`in`.model.DetailedModel.DetailModel

internal class DetailsFromApiObserver(private val viewModel: DetailBottomViewModelTest) :
    DisposableSingleObserver<DetailModel>() {
    override fun onSuccess(details: DetailModel) {
        viewModel.loading.value = false
        viewModel.detailContents.value = details
    }

    override fun onError(e: Throwable) {
        viewModel.loading.value = false
        viewModel.errorState.value = true
        e.printStackTrace()
    }
}
