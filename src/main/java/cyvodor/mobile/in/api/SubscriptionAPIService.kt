/*
 * Sends subscription, voucher, plan and coupon requests through two Retrofit clients on one host
 * that differ in version path, v1 and v2. Only getSubscriptionAPI uses the v2 client; the other
 * three methods use v1. Each returns the Api call's Single without subscribing.
 */
package cyvodor.mobile.`in`.api

import io.reactivex.Single
import cyvodor.mobile.`in`.model.Voucher.Voucher
import cyvodor.mobile.`in`.model.currentpack.currentpacks
import cyvodor.mobile.`in`.model.subscription.CouponValidateBody
import cyvodor.mobile.`in`.model.subscription.CouponValidateRes
import cyvodor.mobile.`in`.model.subscription.CustomerPlanResp
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class SubscriptionAPIService {
    private val BASE_URL = "https://customer-api.example/prod/v1/"
    private val BASE_URL2 = "https://customer-api.example/prod/v2/"

    private val apicall: Api
    private val apicall2: Api

    /**
     * Both clients are set up the same way and differ only in base URL, so an Api method's path
     * resolves under v1 or v2 depending on which field calls it.
     */
    init {
        val retrofit = Retrofit
            .Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(BASE_URL)
            .build();

        apicall = retrofit.create(Api::class.java)

        val retrofit2 = Retrofit
            .Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(BASE_URL2)
            .build();

        apicall2 = retrofit2.create(Api::class.java)
    }

    fun getSubscriptionAPI(cId: String, oId: String, countryCode: String): Single<currentpacks> {
        return apicall2.SubscriptionDetails(cId, oId, countryCode);
    }

    /**
     * Despite its name, this calls Api.VoucherApply and passes mobile and code in the same order.
     */
    fun getClainAPI(mobile: String, code: String): Single<Voucher> {
        return apicall.VoucherApply(mobile, code);
    }

    fun getCustomerPlanAPI(partnerId: String): Single<CustomerPlanResp> {
        return apicall.CustomerPlans(partnerId)
    }

    fun validateCoupon(body: CouponValidateBody): Single<CouponValidateRes> {
        return apicall.ValidateCoupon(body)
    }
}
