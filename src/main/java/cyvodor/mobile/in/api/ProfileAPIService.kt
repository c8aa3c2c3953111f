/*
 * Wraps one Retrofit client, aimed at a single profile base URL, in plain methods that pass their
 * arguments to the matching Api interface method and return its RxJava Single unchanged. The class
 * holds no state beyond that client. A request is made only when the returned Single is
 * subscribed, and results and errors arrive through that subscription. Methods cover profiles,
 * groups and their members, creators, posts, messages and tokens. Several call an Api method with
 * a different name or with reordered arguments; these are noted where they occur.
 */
package cyvodor.mobile.`in`.api

import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import cyvodor.mobile.`in`.model.BrandHubList.BrandHubRes
import cyvodor.mobile.`in`.model.GroupMembres.GroupMembers
import cyvodor.mobile.`in`.model.ListCreators.ListCreatorRes
import cyvodor.mobile.`in`.model.groupRes.GroupRes
import cyvodor.mobile.`in`.model.Page01.Page01Res
import cyvodor.mobile.`in`.model.editname.EditNameRes
import cyvodor.mobile.`in`.model.groupCreate.GroupCreate
import cyvodor.mobile.`in`.model.mgs.msgRes
import cyvodor.mobile.`in`.model.posts.PostsRes
import cyvodor.mobile.`in`.model.profile.profile
import cyvodor.mobile.`in`.model.share.shareRes
import cyvodor.mobile.`in`.model.usercontent.UserContent
import cyvodor.mobile.`in`.model.GroupDetails.GroupDetailsRes
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ProfileAPIService {
    /**
     * Retrofit resolves each Api path against this URL, and its builder rejects a base URL without
     * a trailing slash, so the final slash must stay.
     */
    private val BASE_URL = "https://profile-api.example/prod/v1/"
    private val apicall: Api

    /**
     * Built once per instance. Gson converts bodies to and from the model classes, and the RxJava2
     * adapter lets Api methods return Single. Every new ProfileAPIService repeats this setup and
     * gets its own client.
     */
    init {
        val retrofit = Retrofit
            .Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(BASE_URL)
            .build();

        apicall = retrofit.create(Api::class.java)
    }

    fun getProfileAPI(cid: String): Single<profile> {
        return apicall.getProfile(cid);
    }

    fun claimPromo(phone: String, promoCode: String): Single<profile> {
        return apicall.claimPromo(phone, promoCode);
    }

    /**
     * The part and body arguments may be null and are passed on as they are; the Api declaration
     * decides what is sent for a null.
     */
    fun updateProfileAPI(
        cid: String,
        files: MultipartBody.Part?,
        email: RequestBody?,
        name: RequestBody?,
        dob: RequestBody?,
        mediaCover: MultipartBody.Part?
    ): Single<profile> {
        return apicall.updateProfile(cid, files, email, name, dob, mediaCover)
    }

    fun getBrandHubAPI(number: String): Single<BrandHubRes> {
        return apicall.getBrandHub(number);
    }

    fun getGroupOwnerProfileAPI(number: String): Single<profile> {
        return apicall.getGroupOwnerProfile(number);
    }

    fun getAllGrpsAPI(number: String, groupId: String): Single<BrandHubRes> {
        return apicall.getListGrps(number, groupId);
    }

    fun getAllFollowGrpsAPI(phone: String, usrphone: String): Single<BrandHubRes> {
        return apicall.getFollowersListGrps(phone, usrphone);
    }

    fun getAllListGrpsAPI(number: String): Single<BrandHubRes> {
        return apicall.getAllListGrps(number);
    }

    fun getListCreatorAPI(number: String): Single<ListCreatorRes> {
        return apicall.getListCreator(number);
    }

    fun getSearchGroupAPI(search: String, phone: String): Single<BrandHubRes> {
        return apicall.getSearchGroupList(search, phone);
    }

  fun getGroupMembersAPI(group_id: String): Single<GroupMembers> {
        return apicall.getGroupMembers(group_id);
    }

    fun saveGroupMembersAPI(group_id: String, number: String): Single<GroupMembers> {
        return apicall.saveGroupMembers(group_id, number);
    }

    fun getGroupDetails(group_id: String): Single<GroupDetailsRes> {
        return apicall.getGroupDetails(group_id);
    }

    /**
     * This overloads getGroupDetails. The one-argument form returns GroupDetailsRes from
     * Api.getGroupDetails, while this two-argument form calls Api.getGroupContent and returns
     * GroupRes, so the argument count picks both the call and the result type.
     */
    fun getGroupDetails(group_id: String, phone: String): Single<GroupRes> {
        return apicall.getGroupContent(group_id, phone);
    }

    fun joinGroup(group_id: String, phone: String): Single<GroupRes> {
        return apicall.joinGroup(group_id, phone);
    }

    fun leaveGroup(group_id: String, phone: String): Single<GroupRes> {
        return apicall.leaveGroup(group_id, phone);
    }
    /**
     * Calls the two-argument Api.getUserContent. The one-argument getUserContent further down uses
     * another overload, which returns UserContent.
     */
    fun getUserDetails(creatorId: String, phone: String): Single<GroupRes> {
        return apicall.getUserContent(creatorId, phone);
    }
    /**
     * The Boolean comes first here but second in the Api call, which takes creatorId, isFollow,
     * phone; keep the two orders matched when changing either.
     */
    fun followCreatorDetails(isFollow: Boolean, creatorId: String, phone: String): Single<GroupRes> {
        return apicall.followCreator(creatorId,isFollow,phone);
    }
    fun getCreatorProfile(creatorPhone: String, phone: String): Single<BrandHubRes> {
        return apicall.getCreatorProfile(creatorPhone,phone);
    }

  fun savePosts(phone: String, type: String, link: String): Single<PostsRes> {
        return apicall.SavePosts(phone, type, link);
    }

    fun importGrpMenbers(from: String, to: String): Single<shareRes> {
        return apicall.importGrpMembers(from, to);
    }

    fun importPlayBox(operatorId: String, groupId: String): Single<shareRes> {
        return apicall.importPlaybox(operatorId, groupId);
    }

    fun page01API(phone: String): Single<Page01Res> {
        return apicall.page01Api(phone);
    }

    /**
     * Unlike getProfileAPI, which takes a cid and returns profile, this takes a phone and returns
     * Page01Res through Api.profile.
     */
    fun getProfile(phone: String): Single<Page01Res> {
        return apicall.profile(phone);
    }

    fun sendMessage(message: String, userName: String, groupName: String, groupId: String): Single<msgRes> {
        return apicall.sendMessage(message, userName,groupName, groupId);
    }
    fun shareChannel(groupId: String): Single<shareRes> {
        return apicall.shareChannel(groupId)
    }
    fun deleteContent(contentId: String): Single<PostsRes> {
        return apicall.deleteContent(contentId);
    }

    fun deleteChannel(groupId: String): Single<GroupDetailsRes> {
        return apicall.deleteChannel(groupId);
    }

   /**
    * The argument order differs from the Api call: desc, type and cate are passed before name,
    * creatorname and email. All of them are RequestBody, so a wrong mapping still compiles and
    * only puts fields in the wrong parts.
    */
   fun updateGroupDetails(group_id: String,image: MultipartBody.Part?,number: RequestBody,name: RequestBody,creatorname: RequestBody,email: RequestBody,desc:RequestBody,type: RequestBody,cate: RequestBody,`public`: RequestBody,default: RequestBody):Single<GroupDetailsRes>{
       return  apicall.updateGroupDetails(group_id,image,number,desc,type,cate,name,creatorname,email,`public`,default);
   }

    /**
     * Uses the same reordering as updateGroupDetails, minus the group id, when calling
     * Api.saveCreatorGroup.
     */
    fun saveGroupCreate(image: MultipartBody.Part?,number: RequestBody,name: RequestBody,creatorname: RequestBody,email: RequestBody,desc:RequestBody,type: RequestBody,cate: RequestBody,`public`: RequestBody,default: RequestBody):Single<GroupCreate>{
        return  apicall.saveCreatorGroup(image,number,desc,type,cate,name,creatorname,email,`public`,default);

    }

    fun getUserContent(number: String): Single<UserContent> {
        return apicall.getUserContent(number);
    }

    fun editProfileName(name:String,customerId:String): Single<EditNameRes> {
        return apicall.editProfileName(name,customerId);
    }

    fun saveFCMToken(phone: String,token: String): Single<GroupRes> {
        return apicall.saveFCMToken(phone,token);
    }
}
