package cyvodor.mobile.`in`.viewmodel

import io.reactivex.observers.DisposableSingleObserver

import cyvodor.mobile.`in`.model.subscription.CustomerPlanResp

/**
 * Hands the customer's plans to the view model and clears its loading flag on both outcomes.
 * Setting LiveData.value requires the main thread, so observe the Single there.
 */
class CustomerPlanObserver(private val viewModel: SubscriptionViewModel) :
    DisposableSingleObserver<CustomerPlanResp>() {
    override fun onSuccess(plans: CustomerPlanResp) {
        viewModel.customerPlanLiveData.value = plans
        viewModel._loading.value = false
    }

    override fun onError(e: Throwable) {
        viewModel._loading.value = false
        e.printStackTrace()
    }
}
