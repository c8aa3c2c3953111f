/*
 * Sends a tracking request to a separate host by passing ten String values to trackingPixel, and
 * returns a Completable that reports only success or failure, with no decoded body.
 */
package cyvodor.mobile.`in`.api

import io.reactivex.Completable
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class DistroTVAPIService {

    private val BASE_URL = "https://i.jsrdn.com/"
    private val apicall: Api = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(BASE_URL)
        .build()
        .create(Api::class.java)

    /**
     * The ten parameters share one type, so their order must match trackingPixel exactly.
     */
    fun sendDistroTVAPI(r:String,e: String,u:String,i:String,v:String,f:String,m:String,p:String,show:String,ep:String): Completable {
        return apicall.trackingPixel(r,e,u,i,v,f,m,p,show,ep)
    }
}
