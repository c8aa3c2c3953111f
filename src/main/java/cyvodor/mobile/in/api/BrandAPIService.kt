/*
 * Groups four brand-service calls behind one Retrofit client: a brand hub looked up by numeric id,
 * reading a phone's language choice, saving it, and banner ads for a phone. Each method forwards
 * its arguments and returns the Api Single unchanged.
 */
package cyvodor.mobile.`in`.api

import io.reactivex.Single
import cyvodor.mobile.`in`.model.BrandHubList.BrandHubRes
import cyvodor.mobile.`in`.model.bannerAds.BannerAdsRes
import cyvodor.mobile.`in`.model.language.language
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class BrandAPIService {

    private val BASE_URL = "https://brand-api.example/prod/v1/"
    private val apicall: Api = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(BASE_URL)
        .build()
        .create(Api::class.java)

    fun getBrandById(number:Long): Single<BrandHubRes> {
        return apicall.getBrandById(number)
    }

    fun getUserLangs(phone:String): Single<language> {
        return apicall.getUserlangs(phone)
    }

    /**
     * Returns the same language type as getUserLangs, decoded from the save response.
     */
    fun saveUserLangs(phone:String,language:String): Single<language> {
        return apicall.saveUserLangs(phone,language)
    }

    fun getBannerAds(phone:String): Single<BannerAdsRes> {
        return  apicall.getBannerAds(phone)
    }
}
