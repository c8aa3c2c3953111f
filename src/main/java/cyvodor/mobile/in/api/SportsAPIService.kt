/*
 * Gives one entry point for sports lists, tabs, paged tab content, live channels and playback
 * URLs, each passed straight to the Api interface on a Retrofit client for the sports base URL.
 * Two method names are overloaded, and Kotlin picks the Api call by argument count. Requests run
 * only when the returned Single is subscribed.
 */
package cyvodor.mobile.`in`.api

import io.reactivex.Single
import cyvodor.mobile.`in`.model.OttPage.OttPageRes
import cyvodor.mobile.`in`.model.play.PlayContentsRes
import cyvodor.mobile.`in`.model.sports.Sports
import cyvodor.mobile.`in`.model.sportstab.SportTabRespModal
import cyvodor.mobile.`in`.model.sportsurl.sportsurl
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class SportsAPIService {
    private val BASE_URL = "https://sports-api.example/prod/v1/"
    private val apicall: Api;

    init {
        val retrofit = Retrofit
            .Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(BASE_URL)
            .build();

        apicall = retrofit.create(Api::class.java)
    }

    fun getSportsAPI(): Single<Sports> {
        return apicall.getSportsList();
    }
    fun getSportsTabAPI(countryCode:String, identifier:String, langs:String,): Single<SportTabRespModal> {
        return apicall.getSportsListTab(countryCode, identifier,langs);
    }
    /**
     * This no-argument overload calls Api.getSportsListTab with nothing, unlike the three-argument
     * form that sends country code, identifier and languages.
     */
    fun getSportsTabAPI():Single<SportTabRespModal>{
        return apicall.getSportsListTab();
    }
    fun getSportsTabPageAPI(pageNumber: String,countryCode:String, identifier:String, langs:String,): Single<OttPageRes> {
        return apicall.getSportsListTabPage(pageNumber,countryCode, identifier,langs);
    }
    /**
     * This two-argument overload sends a page number and a time string instead of the country,
     * identifier and language set.
     */
    fun getSportsTabPageAPI(pageNumber: String,time:String): Single<OttPageRes>{
        return apicall.getSportsListTabPage(pageNumber,time)
    }

    fun getSportsLivechannelsAPI(sports: String): Single<OttPageRes> {
        return apicall.getSportsLiveChanels(sports);
    }

    fun getSportsUrlAPI(userid: String,matchid: String,providerid: String): Single<sportsurl>{
        return apicall.getSportsUrl(userid,matchid,providerid)
    }
    fun getEpicOnAPI(category: String,content_id: String): Single<String>{
        return apicall.getEpicOnUrl(category,content_id)
    }
    /**
     * Only url is nullable; it is passed unchanged as the last argument.
     */
    fun getSportsPlayableAPI(phone: String,contentId: String,ottid: String,type: String,typeid: String,deviceId: String,pageId: String,url: String?): Single<PlayContentsRes> {
        return apicall.getSportsPlayable(phone, contentId, ottid, type, typeid, deviceId, pageId, url)
    }
}
