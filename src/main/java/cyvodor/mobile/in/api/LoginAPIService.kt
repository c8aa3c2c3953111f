/*
 * Handles phone sign-in against the v2 auth endpoint: one of two methods requests a code, and the
 * verify method submits that code along with a referrer and a country.
 */
package cyvodor.mobile.`in`.api

import io.reactivex.Single
import cyvodor.mobile.`in`.model.Auth.OTPRequest
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class LoginAPIService {
    private val OTPURL = "https://auth-api.example/prod/v2/"
    private val apicall: Api = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(OTPURL)
        .build()
        .create(Api::class.java)

    fun PlayboxgetOTP(phone:String, cc:String): Single<OTPRequest> {
        // The type string and the numeric value are fixed here; only the phone number and the
        // country code come from the caller.
        return apicall.OTPRequest("play",phone,10,cc)
    }
 fun RadinetgetOTP(phone:String): Single<OTPRequest> {
        // Unlike PlayboxgetOTP, this calls a different Api method and passes a fixed number as its
        // last argument instead of a country code from the caller.
        return apicall.OTPRequestRadinet("play",phone,10,363)
    }

    fun PlayboxVerifyOTP(phone:String,otp:String,referrer:String,country:String): Single<OTPRequest> {
        return apicall.OTPVerification("play",phone,otp,referrer,country)
    }
}
