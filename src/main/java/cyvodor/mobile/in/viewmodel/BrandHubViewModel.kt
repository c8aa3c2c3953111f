/*
 * Loads brand hub, group, member, creator, banner ad and language data from two API service
 * objects and publishes each response into a LiveData for the UI. Each public method hands off to
 * a private ...API method that sets loading true, subscribes to the service's Single on a new
 * thread, observes on the Android main thread, and then sets loading false and either stores the
 * result or sets error true. Every subscription goes into one CompositeDisposable, which onCleared
 * empties. Several calls write the same LiveData: brands is fed by six requests, and grpMbrs and
 * grpdetails by two each, so the latest response to arrive is what observers see.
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
import cyvodor.mobile.`in`.api.BrandAPIService
import cyvodor.mobile.`in`.api.ProfileAPIService
import cyvodor.mobile.`in`.model.BrandHubList.BrandHubRes
import cyvodor.mobile.`in`.model.GroupDetails.GroupDetailsRes
import cyvodor.mobile.`in`.model.GroupMembres.GroupMembers
import cyvodor.mobile.`in`.model.ListCreators.ListCreatorRes
import cyvodor.mobile.`in`.model.bannerAds.BannerAdsRes
import cyvodor.mobile.`in`.model.groupCreate.GroupCreate
import cyvodor.mobile.`in`.model.language.language
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper

class BrandHubViewModel(application: Application) : BaseViewModel(application) {


    /**
     * Supplies the stored phone number that most requests send as the current user, after
     * converting it with toString().
     */
    private var prefHelper = SharedPreferencesHelper(getApplication())
    /**
     * Used only for the language, banner ad and brand-by-id requests.
     */
    private val brandhubservices = BrandAPIService()
    /**
     * Used for all group, follow, search, member and creator requests, despite the type name.
     */
    private val brandapiService = ProfileAPIService()
    /**
     * Holds every in-flight subscription so that onCleared can dispose all of them together.
     */
    private val disposable = CompositeDisposable()
    var groupTitle = MutableLiveData<String>()

    /**
     * Clearing disposes each pending request, so no success or error callback writes to this view
     * model's LiveData after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }


    /**
     * Shared by getFollowsGrps, getSearchGrps, getAllListGrps, getListGrps, getBrandHub and
     * getBrands, so a screen observing it cannot tell which of these produced the current value.
     */
    private var _brands = MutableLiveData<BrandHubRes>()
    val brands: LiveData<BrandHubRes>
        get() = _brands

    private var _listCreators = MutableLiveData<ListCreatorRes>()
    val listCreators: LiveData<ListCreatorRes>
        get() = _listCreators

    private var _grp = MutableLiveData<GroupCreate>()
    val grp: LiveData<GroupCreate>
        get() = _grp

    /**
     * Receives both the fetched member list and the response to saving a member.
     */
    private var _grpMbrs = MutableLiveData<GroupMembers>()
    val grpMbrs: LiveData<GroupMembers>
        get() = _grpMbrs

    private var _bannerads = MutableLiveData<BannerAdsRes>()
    val bannerads: LiveData<BannerAdsRes>
        get() = _bannerads

    /**
     * Receives both the fetched group details and the response to updateGroupMembers.
     */
    private var _grpdetails = MutableLiveData<GroupDetailsRes>()
    val grpdetails: LiveData<GroupDetailsRes>
        get() = _grpdetails

    /**
     * Holds the languages fetched for a phone, while langsmgs holds the response to saving them;
     * both use the same response type.
     */
    private var _langs = MutableLiveData<language>()
    val langs: LiveData<language>
        get() = _langs

    private var _langsmgs = MutableLiveData<language>()
    val langsmgs: LiveData<language>
        get() = _langsmgs

    /**
     * Public and mutable, so the UI writes it directly; cate is a read-only view of the same
     * object.
     */
    val category = MutableLiveData<String>()
    val cate: LiveData<String>
        get() = category

    /**
     * Only ever set to true in this class, by any failing request.
     */
    private var _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean>
        get() = _error

    /**
     * A single flag for all requests, so with overlapping calls the first response to arrive sets
     * it false while others are still pending.
     */
    private var _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    /**
     * The brand is looked up by numeric id through the brand service, and the result replaces
     * brands.
     */
    fun getBrands(brandid: Long) {
        getbrandHubAPI(brandid)
    }

    fun getBannerAds() {
        getBannerAdsAPI()
    }

    fun getBrandHub() {
        getBrandsAPI()
    }

    /**
     * groupId is forwarded as the second argument of the all-groups request, which getLIstGrpsAPI
     * names srch.
     */
    fun getListGrps(phone: String, groupId: String) {
        getLIstGrpsAPI(phone, groupId)
    }

    /**
     * Sends the given phone together with the stored phone of the current user.
     */
    fun getFollowsGrps(phone: String) {
        getFollowsGrpsAPI(phone)
    }

    fun getUserLangs(phone: String) {
        getUserLangsAPI(phone)
    }

    /**
     * Only the language string comes from the caller; the phone is read from preferences.
     */
    fun saveUserLangs(langs: String) {
        saveUserLangsAPI(langs)
    }

    fun getAllListGrps() {
        getAllListGrpsAPI()
    }

    fun getSearchGrps(search: String) {
        getSearchGrpsAPI(search)
    }

    fun getGroupMembers(group_id: String) {
        getGroupMembersAPI(group_id)
    }


    /**
     * Sends an update of group details, not of the member list, and its result lands in
     * grpdetails. The arguments pass through in order, so type becomes the media type, cate the
     * channel URL, public the visibility flag and default the created-from value; image may be
     * null.
     */
    fun updateGroupMembers(
        group_id: String,
        image: MultipartBody.Part?,
        phone: RequestBody,
        grp: RequestBody,
        creator: RequestBody,
        email: RequestBody,
        desc: RequestBody,
        type: RequestBody,
        cate: RequestBody,
        public: RequestBody,
        default: RequestBody
    ) {
        updateGroupMembersAPI(
            group_id, image, phone, grp, creator,
            email, desc, type, cate, public, default
        )
    }

    /**
     * The pattern every loader here follows: newThread starts a fresh thread for each call, and
     * observeOn moves the callbacks to the main thread because assigning MutableLiveData.value off
     * the main thread throws.
     */
    private fun getUserLangsAPI(phone: String) {
        _loading.value = true
        disposable.add(brandhubservices.getUserLangs(phone).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread()).subscribeWith(
                object : DisposableSingleObserver<language>() {
                    override fun onSuccess(brandHubData: language) {
                        _loading.value = false
                        _langs.value = brandHubData
                    }

                    override fun onError(e: Throwable) {
                        _loading.value = false
                        _error.value = true
                        // Only some loaders print the stack trace; all of them set error true.
                        e.printStackTrace()
                    }
                }
            ))
    }

    private fun saveUserLangsAPI(langs: String) {
        _loading.value = true
        // Posts the stored phone and the chosen languages; the server's reply is published to
        // langsmgs rather than langs.
        disposable.add(brandhubservices.saveUserLangs(prefHelper.getPhone().toString(), langs)
            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<language>() {
                override fun onSuccess(t: language) {
                    _loading.value = false
                    _langsmgs.value = t
                }

                override fun onError(e: Throwable) {
                    _loading.value = false
                    _error.value = true
                    e.printStackTrace()
                }
            }))
    }

    private fun updateGroupMembersAPI(
        group_id: String,
        groupImageBody: MultipartBody.Part?,
        mobileNumberBody: RequestBody,
        grpNameBody: RequestBody,
        creatorBody: RequestBody,
        emailBody: RequestBody,
        descBody: RequestBody,
        mediaTypeBody: RequestBody,
        channelUrlBody: RequestBody,
        isPublicBody: RequestBody,
        createdFromBody: RequestBody
    ) {
        _loading.value = true
        // Multipart update keyed by group_id; a null image part is passed through as is.
        disposable.add(brandapiService.updateGroupDetails(group_id, groupImageBody, mobileNumberBody, grpNameBody, creatorBody,
                emailBody, descBody, mediaTypeBody, channelUrlBody, isPublicBody, createdFromBody).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableSingleObserver<GroupDetailsRes>() {
                override fun onSuccess(res: GroupDetailsRes) {
                    _loading.value = false
                    _grpdetails.value = res
                }

                override fun onError(e: Throwable) {
                    _loading.value = false
                    _error.value = true
                }
            })
        )
    }

    private fun getBannerAdsAPI() {
        _loading.value = true
        // Banner ads are requested for the stored phone, and the result replaces bannerads.
        disposable.add(brandhubservices.getBannerAds(prefHelper.getPhone().toString())
            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<BannerAdsRes>() {
                override fun onSuccess(t: BannerAdsRes) {
                    _loading.value = false
                    _bannerads.value = t
                }

                override fun onError(e: Throwable) {
                    _loading.value = false
                    _error.value = true
                }
            }
            ))
    }

    /**
     * Adds the given number to the group; the reply replaces grpMbrs just as getGroupMembers does.
     */
    fun saveGroupMembers(group_id: String, number: String) {
        saveGroupMembersAPI(group_id, number)
    }

    private fun getFollowsGrpsAPI(phone: String) {
        _loading.value = true
        // The given phone is the first argument and the stored phone the second.
        disposable.add(brandapiService.getAllFollowGrpsAPI(phone, prefHelper.getPhone().toString())
            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<BrandHubRes>() {
                override fun onSuccess(t: BrandHubRes) {
                    _loading.value = false
                    _brands.value = t
                }

                override fun onError(e: Throwable) {
                    _loading.value = false
                    _error.value = true
                }
            }
            ))
    }

    private fun getGroupMembersAPI(group_id: String) {
        _loading.value = true
        // Fetches the members of group_id; on failure grpMbrs keeps its previous value.
        disposable.add(brandapiService.getGroupMembersAPI(group_id)
            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<GroupMembers>() {
                override fun onSuccess(res: GroupMembers) {
                    _loading.value = false
                    _grpMbrs.value = res
                }

                override fun onError(e: Throwable) {
                    _loading.value = false
                    _error.value = true
                }
            })
        )
    }

    private fun saveGroupMembersAPI(group_id: String, mobile: String) {
        _loading.value = true
        disposable.add(brandapiService.saveGroupMembersAPI(group_id, mobile)
            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<GroupMembers>() {
                override fun onSuccess(res: GroupMembers) {
                    _loading.value = false
                    _grpMbrs.value = res
                }

                override fun onError(e: Throwable) {
                    _loading.value = false
                    _error.value = true
                }
            })
        )
    }

    private fun getSearchGrpsAPI(srch: String) {
        _loading.value = true
        // Sends the search text along with the stored phone, and the matches replace brands.
        disposable.add(brandapiService.getSearchGroupAPI(srch, prefHelper.getPhone().toString())
            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<BrandHubRes>() {
                override fun onSuccess(res: BrandHubRes) {
                    _loading.value = false
                    _brands.value = res
                }

                override fun onError(e: Throwable) {
                    _loading.value = false
                    _error.value = true
                }
            }
            ))
    }

    private fun getAllListGrpsAPI() {
        _loading.value = true
        // Lists all groups for the stored phone, writing into the same brands LiveData as search
        // and follow results.
        disposable.add(brandapiService.getAllListGrpsAPI(prefHelper.getPhone().toString())
            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<BrandHubRes>() {
                override fun onSuccess(res: BrandHubRes) {
                    _loading.value = false
                    _brands.value = res
                }

                override fun onError(e: Throwable) {
                    _loading.value = false
                    _error.value = true
                    e.printStackTrace()
                }
            }
            ))
    }

    /**
     * Creates a new group from the multipart fields; the arguments keep their order, so cate
     * becomes the channel URL and default the created-from value. The result goes to grp.
     */
    fun saveGroup(
        image: MultipartBody.Part?,
        phone: RequestBody,
        grp: RequestBody,
        creator: RequestBody,
        email: RequestBody,
        desc: RequestBody,
        type: RequestBody,
        cate: RequestBody,
        public: RequestBody,
        default: RequestBody
    ) {

        saveGroupCreateAPI(
            image,
            phone,
            grp,
            creator,
            email,
            desc,
            type,
            cate,
            public,
            default
        )
    }

    fun getGroupDetails(group_id: String) {
        getGroupDetailsAPI(group_id)
    }

    private fun getGroupDetailsAPI(group_id: String) {
        _loading.value = true
        // Fetches details for group_id into grpdetails, which updateGroupMembers also writes.
        disposable.add(brandapiService.getGroupDetails(group_id).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableSingleObserver<GroupDetailsRes>() {
                override fun onSuccess(res: GroupDetailsRes) {
                    _loading.value = false
                    _grpdetails.value = res
                }

                override fun onError(e: Throwable) {
                    _loading.value = false
                    _error.value = true
                }
            })
        )
    }

    fun getListCreator() {
        getListCreatorAPI()
    }

    private fun getListCreatorAPI() {
        _loading.value = true
        // Creators are listed for the stored phone and published to listCreators.
        disposable.add(brandapiService.getListCreatorAPI(prefHelper.getPhone().toString())
            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableSingleObserver<ListCreatorRes>() {
                override fun onSuccess(res: ListCreatorRes) {
                    _loading.value = false
                    _listCreators.value = res
                }

                override fun onError(e: Throwable) {
                    _loading.value = false
                    _error.value = true
                }
            }
            ))
    }

    private fun getLIstGrpsAPI(phone: String, srch: String) {
        _loading.value = true
        // phone and srch are passed straight through without reading preferences.
        disposable.add(brandapiService.getAllGrpsAPI(phone, srch)
            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<BrandHubRes>() {
                override fun onSuccess(res: BrandHubRes) {
                    _loading.value = false
                    _brands.value = res
                }

                override fun onError(e: Throwable) {
                    _loading.value = false
                    _error.value = true
                    e.printStackTrace()
                }
            })
        )
    }

    private fun getBrandsAPI() {
        _loading.value = true
        disposable.add(brandapiService.getBrandHubAPI(prefHelper.getPhone().toString())
            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<BrandHubRes>() {
                // Unlike the other loaders, brands is set before loading turns false, so an
                // observer of brands still sees loading as true.
                override fun onSuccess(t: BrandHubRes) {
                    _brands.value = t
                    _loading.value = false
                }

                override fun onError(e: Throwable) {
                    _error.value = true
                    _loading.value = false
                }
            }))
    }

    private fun getbrandHubAPI(brandid: Long) {
        _loading.value = true
        // The only brands request that goes through the brand service rather than the profile
        // service.
        disposable.add(brandhubservices.getBrandById(brandid)
            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<BrandHubRes>() {
                override fun onSuccess(t: BrandHubRes) {
                    _brands.value = t
                    _loading.value = false
                }

                override fun onError(e: Throwable) {
                    _loading.value = false
                    _error.value = true
                    e.printStackTrace()
                }
            })
        )
    }

    private fun saveGroupCreateAPI(
        groupImageBody: MultipartBody.Part?,
        mobileNumberBody: RequestBody,
        grpNameBody: RequestBody,
        creatorBody: RequestBody,
        emailBody: RequestBody,
        descBody: RequestBody,
        mediaTypeBody: RequestBody,
        channelUrlBody: RequestBody,
        isPublicBody: RequestBody,
        createdFromBody: RequestBody
    ) {
        _loading.value = true
        // A null image part is passed on unchanged, so a group can be created without an image.
        disposable.add(brandapiService.saveGroupCreate(groupImageBody, mobileNumberBody, grpNameBody, creatorBody,
                emailBody, descBody, mediaTypeBody, channelUrlBody, isPublicBody, createdFromBody).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableSingleObserver<GroupCreate>() {
                override fun onSuccess(res: GroupCreate) {
                    _loading.value = false
                    _grp.value = res
                }

                override fun onError(e: Throwable) {
                    _loading.value = false
                    _error.value = true
                    e.printStackTrace()
                }
            }
            ))
    }
}
