package cyvodor.mobile.`in`.api

import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import cyvodor.mobile.`in`.model.Version.version
import cyvodor.mobile.`in`.model.activepack.ActivePacks
import cyvodor.mobile.`in`.model.ottlist.ottlist
import okhttp3.MultipartBody
import okhttp3.RequestBody
import cyvodor.mobile.`in`.model.Auth.OTPRequest
import cyvodor.mobile.`in`.model.BrandHubList.BrandHubRes
import cyvodor.mobile.`in`.model.GroupDetails.GroupDetailsRes
import cyvodor.mobile.`in`.model.bannerAds.BannerAdsRes
import cyvodor.mobile.`in`.model.GroupMembres.GroupMembers
import cyvodor.mobile.`in`.model.ListCreators.ListCreatorRes
import cyvodor.mobile.`in`.model.Page01.Page01Res
import cyvodor.mobile.`in`.model.editname.EditNameRes
import cyvodor.mobile.`in`.model.groupCreate.GroupCreate
import cyvodor.mobile.`in`.model.groupRes.GroupRes
import cyvodor.mobile.`in`.model.language.language
import cyvodor.mobile.`in`.model.mgs.msgRes
import cyvodor.mobile.`in`.model.orderlist.orderlist
import cyvodor.mobile.`in`.model.posts.PostsRes
import cyvodor.mobile.`in`.model.profile.profile
import cyvodor.mobile.`in`.model.share.shareRes
import cyvodor.mobile.`in`.model.usercontent.UserContent
import cyvodor.mobile.`in`.model.DetailedModel.DetailModel
import cyvodor.mobile.`in`.model.GetPoll.GetPoll
import cyvodor.mobile.`in`.model.ImageSLider
import cyvodor.mobile.`in`.model.OttPage.OttPageRes
import cyvodor.mobile.`in`.model.PollCreate.PollCreate
import cyvodor.mobile.`in`.model.RecentLiveTV.RecentLiveTVRes
import cyvodor.mobile.`in`.model.SearchModel.Search
import cyvodor.mobile.`in`.model.SeeAllMovieModel.SeeAllMovieList
import cyvodor.mobile.`in`.model.VoteResult.VoteResult
import cyvodor.mobile.`in`.model.continueWatching.watchList
import cyvodor.mobile.`in`.model.mylist.MyListRes
import cyvodor.mobile.`in`.model.play.PlayContentsRes
import cyvodor.mobile.`in`.model.slientlogin.slient
import cyvodor.mobile.`in`.model.votepoll.VotePoll
import cyvodor.mobile.`in`.model.youvdo.you
import cyvodor.mobile.`in`.model.Youtube.youtube
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import cyvodor.mobile.`in`.model.Voucher.Voucher
import cyvodor.mobile.`in`.model.claim.claim
import cyvodor.mobile.`in`.model.currentpack.currentpacks
import cyvodor.mobile.`in`.model.subscription.CouponValidateBody
import cyvodor.mobile.`in`.model.subscription.CouponValidateRes
import cyvodor.mobile.`in`.model.subscription.CustomerPlanResp
import cyvodor.mobile.`in`.model.payment.PaymentBody
import cyvodor.mobile.`in`.model.payment.payment
import cyvodor.mobile.`in`.model.payment.OrderBody
import cyvodor.mobile.`in`.model.payment.orderGen
import cyvodor.mobile.`in`.model.payment.razorPayBody
import cyvodor.mobile.`in`.model.podcasrdetails.Details
import cyvodor.mobile.`in`.model.podcast.podcast
import cyvodor.mobile.`in`.model.podcastsmore.podcastsmore
import cyvodor.mobile.`in`.model.sports.Sports
import cyvodor.mobile.`in`.model.sportstab.SportTabRespModal
import cyvodor.mobile.`in`.model.sportsurl.sportsurl
import cyvodor.mobile.`in`.model.newPlayable.PlayableRes
import cyvodor.mobile.`in`.model.newPlayable.playableReqBody
import cyvodor.mobile.`in`.model.Banners.banners
import retrofit2.http.Header
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The backend's endpoints, shared by every *APIService. Paths are relative, so each resolves
 * under the base URL of the service that builds the Retrofit instance.
 */
interface Api {

    @GET("version")
    fun getVersion(
        @Query("version") version: String,
        @Query("identifier") identifier: String,
        @Query("phone") phone: String
    ): Single<version>

    @GET("banners")
    fun getBanners(@Query("typeid") typeid: String, @Query("langs") langs: String): Single<banners>

    @GET("customer/activepack")
    fun getActivePack(@Query("phone") phone: String): Single<ActivePacks>

    @GET("ott/list")
    fun getOTTList(@Query("customerId") customerId: String): Single<ottlist>

    @GET("banner/qr")
    fun getBannerQR(
        @Query("type") type: String,
        @Query("following") following: String,
        @Query("groupId") groupId: String,
        @Query("operatorId") operatorId: Int,
        @Query("distributorId") distributorId: Int
    ): Single<ResponseBody>

    // Sign-in (LoginAPIService)
    @FormUrlEncoded
    @POST("otp/send")
    fun OTPRequest(
        @Field("app") app: String,
        @Field("phone") phone: String,
        @Field("digits") digits: Int,
        @Field("country") country: String
    ): Single<OTPRequest>

    @FormUrlEncoded
    @POST("otp/send/radinet")
    fun OTPRequestRadinet(
        @Field("app") app: String,
        @Field("phone") phone: String,
        @Field("digits") digits: Int,
        @Field("operatorId") operatorId: Int
    ): Single<OTPRequest>

    @FormUrlEncoded
    @POST("otp/verify")
    fun OTPVerification(
        @Field("app") app: String,
        @Field("phone") phone: String,
        @Field("otp") otp: String,
        @Field("referrer") referrer: String,
        @Field("country") country: String
    ): Single<OTPRequest>

    // Profile, groups and creators (ProfileAPIService)
    @GET("profile")
    fun getProfile(@Query("customerId") customerId: String): Single<profile>

    @FormUrlEncoded
    @POST("promo/claim")
    fun claimPromo(@Field("phone") phone: String, @Field("promoCode") promoCode: String): Single<profile>

    @Multipart
    @POST("profile/update")
    fun updateProfile(
        @Query("customerId") customerId: String,
        @Part files: MultipartBody.Part?,
        @Part("email") email: RequestBody?,
        @Part("name") name: RequestBody?,
        @Part("dob") dob: RequestBody?,
        @Part mediaCover: MultipartBody.Part?
    ): Single<profile>

    @GET("brandhub")
    fun getBrandHub(@Query("phone") phone: String): Single<BrandHubRes>

    @GET("profile/owner")
    fun getGroupOwnerProfile(@Query("phone") phone: String): Single<profile>

    @GET("groups/list")
    fun getListGrps(@Query("phone") phone: String, @Query("groupId") groupId: String): Single<BrandHubRes>

    @GET("groups/followers")
    fun getFollowersListGrps(@Query("phone") phone: String, @Query("userPhone") userPhone: String): Single<BrandHubRes>

    @GET("groups/all")
    fun getAllListGrps(@Query("phone") phone: String): Single<BrandHubRes>

    @GET("creators")
    fun getListCreator(@Query("phone") phone: String): Single<ListCreatorRes>

    @GET("groups/search")
    fun getSearchGroupList(@Query("search") search: String, @Query("phone") phone: String): Single<BrandHubRes>

    @GET("group/members")
    fun getGroupMembers(@Query("groupId") groupId: String): Single<GroupMembers>

    @FormUrlEncoded
    @POST("group/members")
    fun saveGroupMembers(@Field("groupId") groupId: String, @Field("phone") phone: String): Single<GroupMembers>

    @GET("group/details")
    fun getGroupDetails(@Query("groupId") groupId: String): Single<GroupDetailsRes>

    @GET("group/content")
    fun getGroupContent(@Query("groupId") groupId: String, @Query("phone") phone: String): Single<GroupRes>

    @FormUrlEncoded
    @POST("group/join")
    fun joinGroup(@Field("groupId") groupId: String, @Field("phone") phone: String): Single<GroupRes>

    @FormUrlEncoded
    @POST("group/leave")
    fun leaveGroup(@Field("groupId") groupId: String, @Field("phone") phone: String): Single<GroupRes>

    @GET("creator/content")
    fun getUserContent(@Query("creatorId") creatorId: String, @Query("phone") phone: String): Single<GroupRes>

    @FormUrlEncoded
    @POST("creator/follow")
    fun followCreator(
        @Field("creatorId") creatorId: String,
        @Field("isFollow") isFollow: Boolean,
        @Field("phone") phone: String
    ): Single<GroupRes>

    @GET("creator/profile")
    fun getCreatorProfile(@Query("creatorPhone") creatorPhone: String, @Query("phone") phone: String): Single<BrandHubRes>

    @FormUrlEncoded
    @POST("posts")
    fun SavePosts(@Field("phone") phone: String, @Field("type") type: String, @Field("link") link: String): Single<PostsRes>

    @FormUrlEncoded
    @POST("group/members/import")
    fun importGrpMembers(@Field("from") from: String, @Field("to") to: String): Single<shareRes>

    @FormUrlEncoded
    @POST("group/import")
    fun importPlaybox(@Field("operatorId") operatorId: String, @Field("groupId") groupId: String): Single<shareRes>

    @GET("page01")
    fun page01Api(@Query("phone") phone: String): Single<Page01Res>

    @GET("page01/profile")
    fun profile(@Query("phone") phone: String): Single<Page01Res>

    @FormUrlEncoded
    @POST("group/message")
    fun sendMessage(
        @Field("message") message: String,
        @Field("userName") userName: String,
        @Field("groupName") groupName: String,
        @Field("groupId") groupId: String
    ): Single<msgRes>

    @FormUrlEncoded
    @POST("group/share")
    fun shareChannel(@Field("groupId") groupId: String): Single<shareRes>

    @FormUrlEncoded
    @POST("posts/delete")
    fun deleteContent(@Field("contentId") contentId: String): Single<PostsRes>

    @FormUrlEncoded
    @POST("group/delete")
    fun deleteChannel(@Field("groupId") groupId: String): Single<GroupDetailsRes>

    @Multipart
    @POST("group/update")
    fun updateGroupDetails(
        @Query("groupId") groupId: String,
        @Part image: MultipartBody.Part?,
        @Part("phone") phone: RequestBody,
        @Part("description") description: RequestBody,
        @Part("type") type: RequestBody,
        @Part("category") category: RequestBody,
        @Part("name") name: RequestBody,
        @Part("creatorName") creatorName: RequestBody,
        @Part("email") email: RequestBody,
        @Part("isPublic") isPublic: RequestBody,
        @Part("isDefault") isDefault: RequestBody
    ): Single<GroupDetailsRes>

    @Multipart
    @POST("group/create")
    fun saveCreatorGroup(
        @Part image: MultipartBody.Part?,
        @Part("phone") phone: RequestBody,
        @Part("description") description: RequestBody,
        @Part("type") type: RequestBody,
        @Part("category") category: RequestBody,
        @Part("name") name: RequestBody,
        @Part("creatorName") creatorName: RequestBody,
        @Part("email") email: RequestBody,
        @Part("isPublic") isPublic: RequestBody,
        @Part("isDefault") isDefault: RequestBody
    ): Single<GroupCreate>

    @GET("user/content")
    fun getUserContent(@Query("phone") phone: String): Single<UserContent>

    @FormUrlEncoded
    @POST("profile/name")
    fun editProfileName(@Field("name") name: String, @Field("customerId") customerId: String): Single<EditNameRes>

    @FormUrlEncoded
    @POST("fcm/token")
    fun saveFCMToken(@Field("phone") phone: String, @Field("token") token: String): Single<GroupRes>

    // Brands and languages (BrandAPIService, LanguageAPIService)
    @GET("brand")
    fun getBrandById(@Query("id") id: Long): Single<BrandHubRes>

    @GET("banner/ads")
    fun getBannerAds(@Query("phone") phone: String): Single<BannerAdsRes>

    @GET("user/languages")
    fun getUserlangs(@Query("phone") phone: String): Single<language>

    @FormUrlEncoded
    @POST("user/languages")
    fun saveUserLangs(@Field("phone") phone: String, @Field("language") language: String): Single<language>

    @GET("languages")
    fun GetLanguages(): Single<language>

    // Orders (OrderAPIService)
    @GET("list")
    fun orderApi(@Query("customerId") customerId: String, @Query("page") page: String): Single<orderlist>

    // Home, browse, see-all pages and search (LiveTVAPIService, MoviesListAPIService,
    // FilterAPIService, MoreAPIService, SearchAPIService)
    @GET("livetv")
    fun listLiveTV(
        @Query("langs") langs: String,
        @Query("identifier") identifier: String,
        @Query("countryCode") countryCode: String
    ): Single<ImageSLider>

    @GET("livetv/distro")
    fun listDestroTV(@Query("langs") langs: String): Single<ImageSLider>

    @GET("livetv/iptv")
    fun listIPTV(@Query("langs") langs: String): Single<ImageSLider>

    // Live TV's premium channels (LiveTVAPIService), search (LiveTVSearchAPIService), recents and
    // favourites (RecentLiveTVAPIService) and Distro TV's tracking pixels (DistroTVAPIService)
    @GET("livetv/premium")
    fun listPremiumTV(
        @Query("langs") langs: String,
        @Query("identifier") identifier: String,
        @Query("countryCode") countryCode: String
    ): Single<OttPageRes>

    @GET("livetv/search")
    fun searchLiveTVAPI(@Query("name") search: String): Single<ImageSLider>

    @FormUrlEncoded
    @POST("livetv/recent")
    fun recentLiveTVAPI(@Field("channelId") channelId: String, @Field("phone") phone: String): Single<RecentLiveTVRes>

    @GET("livetv/recent")
    fun recentLiveTVListAPI(@Query("phone") phone: String): Single<ImageSLider>

    @FormUrlEncoded
    @POST("livetv/favourite")
    fun favouriteLiveTVAPI(
        @Field("favourite") favourite: Boolean,
        @Field("channelId") channelId: String,
        @Field("phone") phone: String
    ): Single<RecentLiveTVRes>

    @GET("livetv/favourite")
    fun getFavouriteLiveTVListAPI(@Query("phone") phone: String): Single<ImageSLider>

    @GET("pixel")
    fun trackingPixel(
        @Query("r") r: String,
        @Query("e") e: String,
        @Query("u") u: String,
        @Query("i") i: String,
        @Query("v") v: String,
        @Query("f") f: String,
        @Query("m") m: String,
        @Query("p") p: String,
        @Query("show") show: String,
        @Query("ep") ep: String
    ): Completable

    @GET("page/ott")
    fun ottpageAPI(
        @Query("pageId") pageId: String,
        @Query("langs") langs: String,
        @Query("identifier") identifier: String,
        @Query("countryCode") countryCode: String,
        @Query("deviceId") deviceId: String
    ): Single<OttPageRes>

    @GET("page/home")
    fun ottHomepageAPI(
        @Query("pageId") pageId: String,
        @Query("langs") langs: String,
        @Query("identifier") identifier: String,
        @Query("countryCode") countryCode: String
    ): Single<OttPageRes>

    @GET("movies")
    fun GetMovieList(
        @Query("langs") langs: String,
        @Query("pageNo") pageNo: String,
        @Query("identifier") identifier: String,
        @Query("countryCode") countryCode: String
    ): Single<ImageSLider>

    @GET("tvshows")
    fun GetTVList(
        @Query("langs") langs: String,
        @Query("identifier") identifier: String,
        @Query("countryCode") countryCode: String
    ): Single<ImageSLider>

    @GET("providers")
    fun GetProviderList(
        @Query("identifier") identifier: String,
        @Query("countryCode") countryCode: String,
        @Query("phone") phone: String
    ): Single<ImageSLider>

    @GET("home/providers")
    fun GetHomeProviderList(
        @Query("identifier") identifier: String,
        @Query("countryCode") countryCode: String,
        @Query("phone") phone: String
    ): Single<OttPageRes>

    @GET("home")
    fun GetHomeList(@Query("langs") langs: String, @Query("typeId") typeId: String): Single<ImageSLider>

    @GET
    fun filterByLanguageApi(@Url url: String): Single<ImageSLider>

    @GET
    fun getSeeAllMovieList(@Url url: String): Single<SeeAllMovieList>

    @GET("search")
    fun searchData(@Query("name") name: String, @Query("providerId") providerId: String): Single<Search>

    // Partner sign-in queries (SlientAPIService)
    @GET("silent")
    fun getDetails(@Query("phone") phone: String): Single<slient>

    // Watch list and my list (WatchListAPIService)
    @GET("watchlist")
    fun getWatchList(@Query("phone") phone: String): Single<OttPageRes>

    @GET("watchlist/ott")
    fun getOTTWatchList(@Query("phone") phone: String, @Query("providerId") providerId: String): Single<OttPageRes>

    @FormUrlEncoded
    @POST("watchlist")
    fun saveWatchList(
        @Field("phone") phone: String,
        @Field("ottId") ottId: String,
        @Field("contentId") contentId: String,
        @Field("typeId") typeId: Int,
        @Field("duration") duration: String,
        @Field("seasonId") seasonId: String?,
        @Field("episodeId") episodeId: String?,
        @Field("episodeNumber") episodeNumber: String?
    ): Single<watchList>

    @GET("mylist")
    fun getMyList(@Query("phone") phone: String): Single<MyListRes>

    @FormUrlEncoded
    @POST("mylist/remove")
    fun removeFromMyList(
        @Field("phone") phone: String,
        @Field("ottId") ottId: String,
        @Field("contentId") contentId: String,
        @Field("typeId") typeId: String
    ): Single<watchList>

    // Content details and playback (DetailBottomAPIService, PlayableAPIService, PlayableServices)
    @GET("content/details")
    fun GetDetails(
        @Query("contentId") contentId: String,
        @Query("typeId") typeId: String,
        @Query("identifier") identifier: String,
        @Query("countryCode") countryCode: String,
        @Query("pageId") pageId: String
    ): Single<DetailModel>

    @GET("playable")
    fun getPlayableURL(
        @Query("phone") phone: String,
        @Query("ottId") ottId: Int,
        @Query("contentId") contentId: String,
        @Query("type") type: String,
        @Query("deviceId") deviceId: String
    ): Single<you>

    @GET("play")
    fun getPlay(
        @Query("phone") phone: String,
        @Query("contentId") contentId: String,
        @Query("type") type: String,
        @Query("typeId") typeId: String,
        @Query("deviceId") deviceId: String,
        @Query("pageId") pageId: String
    ): Single<PlayContentsRes>

    @GET("youtube/create")
    fun getYTCreate(@Query("url") url: String): Single<you>

    @GET("youtube")
    fun getYTURL(@Query("url") url: String): Single<youtube>

    // Polls and OTT play tracking (PollAPIService)
    @FormUrlEncoded
    @POST("poll")
    fun createPoll(
        @Field("topic") topic: String,
        @Field("option1") option1: String,
        @Field("option2") option2: String,
        @Field("option3") option3: String,
        @Field("option4") option4: String,
        @Field("phone") phone: String,
        @Field("groupId") groupId: String
    ): Single<PollCreate>

    @GET("poll")
    fun getPoll(@Query("groupId") groupId: String): Single<GetPoll>

    @GET("poll/followers")
    fun getFollowersPoll(@Query("groupId") groupId: String, @Query("phone") phone: String): Single<GetPoll>

    @FormUrlEncoded
    @POST("poll/vote")
    fun putVotePoll(
        @Field("pollId") pollId: String,
        @Field("userPhone") userPhone: String,
        @Field("creatorPhone") creatorPhone: String,
        @Field("groupId") groupId: String,
        @Field("selection") selection: String
    ): Single<VotePoll>

    @GET("poll/result")
    fun getVoteResult(@Query("groupId") groupId: String, @Query("pollId") pollId: String): Single<VoteResult>

    @FormUrlEncoded
    @POST("ott/track")
    fun addOTTtrack(
        @Field("phone") phone: String,
        @Field("ottId") ottId: String,
        @Field("deviceId") deviceId: String,
        @Field("contentId") contentId: String,
        @Field("typeId") typeId: String
    ): Completable

    @FormUrlEncoded
    @POST("ott/track/delete")
    fun deleteOTTtrack(
        @Field("phone") phone: String,
        @Field("ottId") ottId: String,
        @Field("deviceId") deviceId: String,
        @Field("contentId") contentId: String,
        @Field("typeId") typeId: String
    ): Completable

    // Packs, vouchers, claims and payment (SubscriptionAPIService, ClaimAPIService, PaymentGatewayAPIService)
    @GET("subscription")
    fun SubscriptionDetails(
        @Query("phone") phone: String,
        @Query("operatorId") operatorId: String,
        @Query("countryCode") countryCode: String
    ): Single<currentpacks>

    @FormUrlEncoded
    @POST("voucher/apply")
    fun VoucherApply(@Field("phone") phone: String, @Field("code") code: String): Single<Voucher>

    @GET("customer/plans")
    fun CustomerPlans(@Query("partnerId") partnerId: String): Single<CustomerPlanResp>

    @POST("coupon/validate")
    fun ValidateCoupon(@Body couponValidateBody: CouponValidateBody): Single<CouponValidateRes>

    @FormUrlEncoded
    @POST("claim")
    fun claimApi(@Field("key") key: String): Single<claim>

    @POST("create")
    fun paymentapi(@Body paymentBody: PaymentBody): Single<payment>

    @POST("upi")
    fun upiPaymentApi(@Body paymentBody: PaymentBody): Single<payment>

    @POST("../../razorpay/order")
    fun razorpayOrder(@Body orderBody: OrderBody): Single<orderGen>

    @POST("../../razorpay/verify")
    fun razorpayVerify(@Body razorPayBody: razorPayBody): Single<payment>

    // Sports tabs, pages, live channels and playables (SportsAPIService)
    @GET("sports")
    fun getSportsList(): Single<Sports>

    @GET("sports/tabs")
    fun getSportsListTab(
        @Query("countryCode") countryCode: String,
        @Query("identifier") identifier: String,
        @Query("langs") langs: String
    ): Single<SportTabRespModal>

    @GET("sports/tabs")
    fun getSportsListTab(): Single<SportTabRespModal>

    @GET("sports/page")
    fun getSportsListTabPage(
        @Query("pageNumber") pageNumber: String,
        @Query("countryCode") countryCode: String,
        @Query("identifier") identifier: String,
        @Query("langs") langs: String
    ): Single<OttPageRes>

    @GET("sports/page")
    fun getSportsListTabPage(@Query("pageNumber") pageNumber: String, @Query("time") time: String): Single<OttPageRes>

    @GET("sports/live")
    fun getSportsLiveChanels(@Query("pageNumber") sports: String): Single<OttPageRes>

    @GET("sports/url")
    fun getSportsUrl(
        @Query("phone") userid: String,
        @Query("matchId") matchid: String,
        @Query("providerId") providerid: String
    ): Single<sportsurl>

    @GET("epicon/url")
    fun getEpicOnUrl(@Query("category") category: String, @Query("contentId") content_id: String): Single<String>

    @GET("sports/playable")
    fun getSportsPlayable(
        @Query("phone") phone: String,
        @Query("contentId") contentId: String,
        @Query("ottId") ottid: String,
        @Query("type") type: String,
        @Query("typeId") typeid: String,
        @Query("deviceId") deviceId: String,
        @Query("pageId") pageId: String,
        @Query("url") url: String?
    ): Single<PlayContentsRes>

    // Podcasts (PodcastListAPIService, PodcastMoreAPIService, PodcastDetailsAPIService)
    @GET("podcast")
    fun GetPodCastList(@Query("langs") langs: String, @Query("pageNo") page: String): Single<podcast>

    @GET
    fun getSeeAllPodcastsList(@Url url: String): Single<podcastsmore>

    @GET("podcast/details")
    fun getPodcastDetails(@Query("podcastId") podcast_id: String): Single<Details>

    // Shorts (PlayableAPIService): the token is the Authorization header
    @GET("shorts/first")
    fun getFirstEpisode(
        @Query("contentId") contentId: String,
        @Query("typeId") typeId: String,
        @Header("Authorization") token: String
    ): Single<PlayableRes>

    @POST("shorts/playable")
    fun getPlayable(@Body body: playableReqBody, @Header("Authorization") token: String): Single<PlayableRes>
}
