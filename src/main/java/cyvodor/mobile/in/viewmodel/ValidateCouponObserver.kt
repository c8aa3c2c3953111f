package cyvodor.mobile.`in`.viewmodel

import io.reactivex.observers.DisposableSingleObserver

import cyvodor.mobile.`in`.model.subscription.CouponValidateRes
import cyvodor.mobile.`in`.model.subscription.Offer

/**
 * Delivers a coupon check as the offer it grants: a successful answer becomes the Offer it names,
 * a refusal or a failed request null.
 */
class ValidateCouponObserver(private val onResult: (Offer?) -> Unit) :
    DisposableSingleObserver<CouponValidateRes>() {
    override fun onSuccess(res: CouponValidateRes) {
        onResult(
            if (res.success == true) Offer(
                coupon_code = res.coupon_code,
                discount_type = res.discount_type,
                discount = res.discount?.toLong() ?: 0L,
                final_price = res.final_price?.toLong() ?: 0L,
                offer_id = res.offer_id
            ) else null
        )
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        onResult(null)
    }
}
