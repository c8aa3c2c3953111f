/*
 * Exposes profile, group, post, message and channel-sharing server calls to the UI as LiveData.
 * Each public method forwards to a private helper that runs one RxJava Single from
 * ProfileAPIService. That Single is subscribed off the main thread and observed on the main
 * thread. Its DisposableSingleObserver then either writes the result into one private
 * MutableLiveData and clears the shared loading flag, or sets the shared error flag. Several calls
 * share one result holder, so observers of joingrp, sharechl, grpcontent, page01data and profile
 * see only the latest reply. Most subscriptions are kept in one CompositeDisposable that is
 * cleared with the ViewModel.
 */
package cyvodor.mobile.`in`.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import okhttp3.RequestBody
import cyvodor.mobile.`in`.api.ProfileAPIService
import cyvodor.mobile.`in`.model.BrandHubList.BrandHubRes
import cyvodor.mobile.`in`.model.GroupDetails.GroupDetailsRes
import cyvodor.mobile.`in`.model.Page01.Page01Res
import cyvodor.mobile.`in`.model.editname.EditNameRes
import cyvodor.mobile.`in`.model.groupRes.GroupRes
import cyvodor.mobile.`in`.model.mgs.msgRes
import cyvodor.mobile.`in`.model.posts.PostsRes
import cyvodor.mobile.`in`.model.profile.profile
import cyvodor.mobile.`in`.model.share.shareRes
import cyvodor.mobile.`in`.model.usercontent.UserContent
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper

class ProfileViewModel (application: Application): BaseViewModel (application) {

    /**
     * Supplies the stored phone, customer id and operator id that many requests send alongside
     * their own arguments. It also receives the profile fields cached after getProfileDetailsAPI
     * succeeds.
     */
    private var prefHelper= SharedPreferencesHelper(getApplication())

    /**
     * Constructed here, so each ProfileViewModel instance makes its own service object.
     */
    private val profileAPIService= ProfileAPIService()
    /**
     * Holds the subscriptions so onCleared can dispose them; once disposed, an observer's
     * onSuccess and onError no longer run and no LiveData is written.
     */
    private val disposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        // clear() disposes every subscription added so far but, unlike dispose(), leaves the
        // container able to accept new ones.
        disposable.clear()
    }

    /**
     * Written by both getProfileDetailsAPI and claimPromoAPI, so it holds whichever of those
     * replies arrived last.
     */
    private val _profile= MutableLiveData<profile>()
    val profile: LiveData<profile>
        get() = _profile

    private val _edtprofile= MutableLiveData<EditNameRes>()
    val edtprofile: LiveData<EditNameRes>
        get() = _edtprofile

    private val _creatorprofile= MutableLiveData<BrandHubRes>()
    val creatorprofile: LiveData<BrandHubRes>
        get() = _creatorprofile

    private val _usrcontent= MutableLiveData<UserContent>()
    val usrcontent: LiveData<UserContent>
        get() = _usrcontent

    /**
     * Filled by both getCreatorContentAPI and getGroupDetailsAPI, so both kinds of reply reach the
     * same observers.
     */
    private val _grpcontent= MutableLiveData<GroupRes>()
    val grpcontent: LiveData<GroupRes>
        get() = _grpcontent

    /**
     * Shared by saveFCMTokenAPI, joinGroupAPI, leaveGroupAPI and followCreatorAPI, which all
     * return GroupRes; an observer cannot tell which request produced the current value.
     */
    private val _joingrp= MutableLiveData<GroupRes>()
    val joingrp: LiveData<GroupRes>
        get() = _joingrp

    private val _postsCreate= MutableLiveData<PostsRes>()
    val postsCreate: LiveData<PostsRes>
        get() = _postsCreate

    /**
     * Kept apart from postsCreate, so a delete reply never reaches observers of a save.
     */
    private val _postsDelete= MutableLiveData<PostsRes>()
    val postsDelete: LiveData<PostsRes>
        get() = _postsDelete

    private val _grpDelete= MutableLiveData<GroupDetailsRes>()
    val grpDelete: LiveData<GroupDetailsRes>
        get() = _grpDelete

    private val _msgCreate= MutableLiveData<msgRes>()
    val msgCreate: LiveData<msgRes>
        get() = _msgCreate

    /**
     * Shared by shareChannelAPI, importChannelMemberAPI and importPlayBoxAPI.
     */
    private val _sharechl= MutableLiveData<shareRes>()
    val sharechl: LiveData<shareRes>
        get() = _sharechl

    /**
     * Filled by both page01API and getProfileAPI, so getProfile(phone) lands here rather than in
     * profile.
     */
    private val _page01data = MutableLiveData<Page01Res>()
    val page01data: LiveData<Page01Res>
        get() = _page01data

    /**
     * Kept apart from profile, so looking up a group owner never overwrites the profile loaded
     * from the stored customer id.
     */
    private val _groupOwnerProfile = MutableLiveData<profile>()
    val groupOwnerProfile: LiveData<profile>
        get() = _groupOwnerProfile
    /**
     * Only ever set to true in this class; nothing here resets it, so after the first failed
     * request it stays true for the life of the ViewModel.
     */
    private val _error= MutableLiveData<Boolean>()
    val error: LiveData<Boolean>
        get() = _error

    /**
     * Set true when most requests start and false in either callback; with overlapping requests,
     * the first one to finish sets it false while others are still running.
     */
    private val _loading= MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    /**
     * Takes the token first and the phone second, then hands them to saveFCMTokenAPI in the
     * opposite order.
     */
    fun saveFCMToken (token:String, phone:String){
        saveFCMTokenAPI (phone, token)
    }

    private fun saveFCMTokenAPI (phone:String, token:String){
        _loading.value= true
        // Runs on a new thread and delivers on the main thread, which the callbacks need because
        // assigning .value calls LiveData.setValue, which only accepts main-thread calls.
        disposable.add(
            profileAPIService.saveFCMToken (phone, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<GroupRes>() {
                    // A DisposableSingleObserver gets exactly one of onSuccess or onError per
                    // subscription, so loading is cleared once per request.
                    override fun onSuccess(res: GroupRes) {
                        _loading.value= false
                        // The token reply goes into joingrp, the same holder that join, leave and
                        // follow replies use.
                        _joingrp.value = res
                    }

                    // Any error the Single emits ends here; the throwable is dropped and observers
                    // only see error become true.
                    override fun onError(e: Throwable) {
                        _loading.value= false
                        _error.value= true
                    }

                })
        )
    }

    /**
     * Most public calls below only forward to their private helper, which reads any stored ids
     * itself, so callers pass just the values that vary.
     */
    fun getprofileAPI(){
        getProfileDetailsAPI()
    }
    /**
     * Any of the five parts may be null; they are forwarded unchanged together with the stored
     * customer id.
     */
    fun updateProfileAPI(files: MultipartBody.Part?,email: RequestBody?,name: RequestBody?,dob: RequestBody?,mediaCover: MultipartBody.Part?){
        updateProfileDetailsAPI(files, email, name, dob, mediaCover)
    }
    fun getUserContent (phone:String){
        getUserContentAPI (phone)
    }
    fun editUserProfileName (name :String){
        editProfileNameAPI (name)
    }
    fun getGroupDetails (groupId:String){
        getGroupDetailsAPI (groupId)
    }
    fun joinGroup (groupId:String){
        joinGroupAPI (groupId)
    }
    fun savePosts (types:String,links:String){
        savePostsAPI (types,links)
    }
    fun leaveGroup (groupId:String){
        leaveGroupAPI (groupId)
    }
    fun getCreatorContent (creatorId:String){
        getCreatorContentAPI (creatorId)
    }
    fun followCreator (isFollow:Boolean, creatorId:String){
        followCreatorAPI (isFollow, creatorId)
    }
    fun getCreatorProfile (creatorId:String){
        getCreatorProfileAPI (creatorId)
    }
    fun sendMessage (message:String,userName:String,groupName:String,groupId:String){
        sendMessageAPI (message,userName,groupName,groupId)
    }
    fun shareChannel (groupId:String){
        shareChannelAPI (groupId)
    }
    fun deleteContent (contentId:String){
        deleteContentAPI (contentId)
    }
    fun deleteChannel (groupId:String){
        deleteChannelAPI (groupId)
    }
    fun importChannelMember (from:String,to:String){
        importChannelMemberAPI (from, to)
    }

    fun claimPromo (promoCode:String){
        claimPromoAPI (promoCode)
    }

    private fun claimPromoAPI (promoCode: String){
        _loading.value= true
        // Sends the stored phone with the code, and the returned profile replaces the value in
        // profile just as a profile reload would.
        disposable.add(
            profileAPIService.claimPromo (prefHelper.getPhone().toString(),promoCode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<profile>() {
                    override fun onSuccess(res: profile) {
                        _loading.value= false
                        _profile.value = res
                    }

                    override fun onError(e: Throwable) {
                        _loading.value= false
                        _error.value= true
                    }

                })
        )
    }

    fun page01(phone: String){
        page01API(phone)
    }

    /**
     * Fetches a Page01Res into page01data, the same holder page01 fills; it is unrelated to
     * getprofileAPI, which loads into profile.
     */
    fun getProfile (phone: String){
        getProfileAPI(phone)
    }

    private fun getProfileAPI(phone: String){
        _loading.value= true
        disposable.add(
            profileAPIService.getProfile (phone)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Page01Res>() {
                    override fun onSuccess(res: Page01Res) {
                        _loading.value= false
                        _page01data.value = res
                    }

                    override fun onError(e: Throwable) {
                        _loading.value= false
                        _error.value= true
                    }

                })
        )
    }

    private fun page01API(phone: String){
        _loading.value= true
        disposable.add(
            profileAPIService.page01API (phone)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Page01Res>() {
                    override fun onSuccess(res: Page01Res) {
                        _loading.value= false
                        _page01data.value = res
                    }

                    override fun onError(e: Throwable) {
                        _loading.value= false
                        _error.value= true
                    }

                })
        )
    }

    fun importPlayBox (groupId:String){
        importPlayBoxAPI (groupId)
    }

    private fun importPlayBoxAPI (groupId:String){
        _loading.value= true
        // Sends the stored operator id, not the phone, with the group id, and the reply shares
        // sharechl with share and member import.
        disposable.add(
            profileAPIService.importPlayBox (prefHelper.getOperatorID().toString(),groupId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<shareRes>() {
                    override fun onSuccess(res: shareRes) {
                        _loading.value= false
                        _sharechl.value = res
                    }

                    override fun onError(e: Throwable) {
                        _loading.value= false
                        _error.value= true
                    }

                })
        )
    }

    private fun importChannelMemberAPI (fromGrp:String,toGrp:String){
        _loading.value= true
        // fromGrp and toGrp are passed through in the same order to importGrpMenbers.
        disposable.add(
            profileAPIService.importGrpMenbers (fromGrp,toGrp)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<shareRes>() {
                    override fun onSuccess(res: shareRes) {
                        _loading.value= false
                        _sharechl.value = res
                    }

                    override fun onError(e: Throwable) {
                        _loading.value= false
                        _error.value= true
                    }

                })
        )
    }

    /**
     * The reply goes to grpDelete, the only holder of type GroupDetailsRes.
     */
    private fun deleteChannelAPI (groupId:String){
        _loading.value= true
        disposable.add(
            profileAPIService.deleteChannel (groupId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<GroupDetailsRes>() {
                    override fun onSuccess(res: GroupDetailsRes) {
                        _loading.value= false
                        _grpDelete.value = res
                    }

                    override fun onError(e: Throwable) {
                        _loading.value= false
                        _error.value= true
                    }

                })
        )
    }

    private fun deleteContentAPI (contentId:String){
        _loading.value= true
        disposable.add(
            profileAPIService.deleteContent (contentId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<PostsRes>() {
                    override fun onSuccess(res: PostsRes) {
                        _loading.value= false
                        _postsDelete.value = res
                    }

                    override fun onError(e: Throwable) {
                        _loading.value= false
                        _error.value= true
                    }

                })
        )
    }

    /**
     * Sends only the group id, with no stored id added.
     */
    private fun shareChannelAPI (groupId:String){
        _loading.value= true
        disposable.add(
            profileAPIService.shareChannel (groupId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<shareRes>() {
                    override fun onSuccess(res: shareRes) {
                        _loading.value= false
                        _sharechl.value = res
                    }

                    override fun onError(e: Throwable) {
                        _loading.value= false
                        _error.value= true
                    }

                })
        )
    }

    /**
     * All four values come from the caller; unlike most requests, no stored id is added.
     */
    private fun sendMessageAPI (message:String,userName:String,groupName:String,groupId:String){
        _loading.value= true
        disposable.add(
            profileAPIService.sendMessage (message,userName,groupName,groupId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<msgRes>() {
                    override fun onSuccess(res: msgRes) {
                        _loading.value= false
                        _msgCreate.value = res
                    }

                    override fun onError(e: Throwable) {
                        _loading.value= false
                        _error.value= true
                    }

                })
        )
    }

    private fun savePostsAPI (types:String,links:String){
        _loading.value= true
        disposable.add(
            profileAPIService.savePosts (prefHelper.getPhone().toString(),types,links)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<PostsRes>() {
                    override fun onSuccess(res: PostsRes) {
                        _loading.value= false
                        _postsCreate.value = res
                    }

                    override fun onError(e: Throwable) {
                        _loading.value= false
                        _error.value= true
                    }

                })
        )
    }

    private fun getCreatorProfileAPI (creatorId:String){
        _loading.value= true
        disposable.add(
            profileAPIService.getCreatorProfile (creatorId,prefHelper.getPhone().toString())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<BrandHubRes>() {
                    override fun onSuccess(res: BrandHubRes) {
                        _loading.value= false
                        _creatorprofile.value = res
                    }

                    override fun onError(e: Throwable) {
                        _loading.value= false
                        _error.value= true
                    }

                })
        )
    }

    private fun followCreatorAPI (isFollow:Boolean, creatorId:String){
        _loading.value= true
        disposable.add(
            profileAPIService.followCreatorDetails (isFollow,creatorId,prefHelper.getPhone().toString())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<GroupRes>() {
                    override fun onSuccess(res: GroupRes) {
                        _loading.value= false
                        _joingrp.value = res
                    }

                    override fun onError(e: Throwable) {
                        _loading.value= false
                        _error.value= true
                    }

                })
        )
    }

    private fun getCreatorContentAPI (creatorId:String){
        _loading.value= true
        // Calls the service's getUserDetails with the creator id and stored phone, and stores the
        // reply in grpcontent, the holder getGroupDetailsAPI also fills.
        disposable.add(
            profileAPIService.getUserDetails (creatorId,prefHelper.getPhone().toString())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<GroupRes>() {
                    override fun onSuccess(res: GroupRes) {
                        _loading.value= false
                        _grpcontent.value = res
                    }

                    override fun onError(e: Throwable) {
                        _loading.value= false
                        _error.value= true
                    }

                })
        )
    }

    private fun getGroupDetailsAPI (groupId:String){
        _loading.value= true
        disposable.add(
            profileAPIService.getGroupDetails (groupId,prefHelper.getPhone().toString())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<GroupRes>() {
                    override fun onSuccess(res: GroupRes) {
                        // The value is published before loading is cleared. Because setValue on
                        // the main thread notifies active observers at once, a grpcontent observer
                        // runs while loading still reads true.
                        _grpcontent.value = res
                        _loading.value= false
                    }

                    override fun onError(e: Throwable) {
                        _loading.value= false
                        _error.value= true
                    }

                })
        )
    }

    /**
     * Its subscription is held nowhere, so onCleared does not dispose it and its callbacks still
     * run if the reply arrives after clearing.
     */
    private fun joinGroupAPI (groupId:String){
        _loading.value= true
        // Not added to disposable: CreateChannelFragment joins and leaves at once, which clears it.
            profileAPIService.joinGroup (groupId,prefHelper.getPhone().toString())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<GroupRes>() {
                    override fun onSuccess(res: GroupRes) {
                        // As in leaveGroupAPI, joingrp observers run before loading is set back to
                        // false.
                        _joingrp.value = res
                        _loading.value= false
                    }

                    override fun onError(e: Throwable) {
                        _loading.value= false
                        _error.value= true
                    }

                })
    }

    private fun leaveGroupAPI (groupId:String){
        _loading.value= true
        // Also reports into joingrp, so a screen observing it gets join and leave replies in the
        // order they finish, not the order they were sent.
        disposable.add(
            profileAPIService.leaveGroup (groupId,prefHelper.getPhone().toString())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<GroupRes>() {
                    override fun onSuccess(res: GroupRes) {
                        _joingrp.value = res
                        _loading.value= false
                    }

                    override fun onError(e: Throwable) {
                        _loading.value= false
                        _error.value= true
                    }

                })
        )
    }

    private fun editProfileNameAPI (name :String){
        _loading.value= true
        disposable.add(
            profileAPIService.editProfileName (name,prefHelper.getCustomerId().toString())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<EditNameRes>() {
                    override fun onSuccess(res: EditNameRes) {
                        _loading.value= false
                        _edtprofile.value = res
                    }

                    override fun onError(e: Throwable) {
                        _loading.value= false
                        _error.value= true
                    }

                })
        )
    }

    private fun getUserContentAPI (phone:String){
        _loading.value= true
        // Uses the phone passed by the caller rather than the stored one.
        disposable.add(
            profileAPIService.getUserContent (phone)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<UserContent>() {
                    override fun onSuccess(res: UserContent) {
                        _loading.value= false
                        _usrcontent.value = res
                    }

                    override fun onError(e: Throwable) {
                        _loading.value= false
                        _error.value= true
                    }

                })
        )
    }

    /**
     * Loads the profile for the stored customer id; updateProfileDetailsAPI triggers it again
     * through getprofileAPI after a successful update.
     */
    private fun getProfileDetailsAPI() {
        _loading.value= true
        disposable.add(
            profileAPIService.getProfileAPI(prefHelper.getCustomerId().toString())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<profile>() {
                    override fun onSuccess(res: profile) {
                        // The full reply is published before any field is cached, so observers
                        // never wait on the preference writes.
                        _profile.value = res
                        _loading.value= false
                        // Only cache the fields the server actually returned
                        if (!res.result.name.isNullOrEmpty()) prefHelper.saveName(
                            res.result.name)
                        // A null or empty field leaves the earlier cached value in place. For
                        // example, a reply with a non-empty name and an empty email saves the name
                        // and keeps the previously stored email.
                        if (!res.result.email.isNullOrEmpty()) prefHelper.saveEmail(
                            res.result.email)
                        if (!res.result.media.isNullOrEmpty()) prefHelper.saveProfileImg(
                            res.result.media)
                        // Each field is checked on its own, so one reply can refresh some cached
                        // fields and leave others as they were.
                        if (!res.result.mediaCover.isNullOrEmpty()) prefHelper.saveMediaCover(res.result.mediaCover)
                    }

                    override fun onError(e: Throwable) {
                        _loading.value= false
                        _error.value= true
                        // The stack trace is printed, but observers still learn of the failure
                        // only through error.
                        e.printStackTrace()
                    }

                })
        )
    }

    /**
     * Does not set loading to true before sending. On success it sets loading false, and
     * getprofileAPI then sets it true until the reload finishes, so loading goes false, true,
     * false across an update.
     */
    private fun updateProfileDetailsAPI(files: MultipartBody.Part?,email: RequestBody?,name: RequestBody?,dob: RequestBody?,mediaCover: MultipartBody.Part?) {
        disposable.add(
            profileAPIService.updateProfileAPI(prefHelper.getCustomerId().toString(),files,email,name,dob,mediaCover)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<profile>() {
                    override fun onSuccess(res: profile) {
                        _loading.value= false
                        // The update reply itself is not published. profile changes only when the
                        // follow-up reload succeeds, and if that reload fails, error becomes true
                        // even though the update went through.
                        getprofileAPI()
                    }

                    override fun onError(e: Throwable) {
                        _loading.value= false
                        _error.value= true
                        e.printStackTrace()
                    }

                })
        )
    }

    /**
     * Public with no private helper. It sets loading false in both callbacks but never true, and
     * writes only groupOwnerProfile, leaving profile untouched.
     */
    fun getGroupOwnerProfileAPI(argPhoneNumber: String) {
        disposable.add(
            profileAPIService.getGroupOwnerProfileAPI(argPhoneNumber)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<profile>() {
                    override fun onSuccess(res: profile) {
                        _loading.value= false
                        _groupOwnerProfile.value = res
                    }

                    override fun onError(e: Throwable) {
                        _loading.value= false
                        // A failed owner lookup raises the same shared error flag as every other
                        // request, so observers cannot tell it apart from other failures.
                        _error.value= true
                        e.printStackTrace()
                    }

                })
        )
    }
}
