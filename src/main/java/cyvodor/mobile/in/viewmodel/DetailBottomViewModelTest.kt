/*
 * Holds detail-sheet state for one content item and writes downloaded-content rows through
 * MainRepository. Both insertDownloadItem overloads turn a DetailModel plus a playback response
 * into a DownloadEntity and save it on viewModelScope. Fields come from the detail page first,
 * with the playback response or an empty string as fallbacks. updateDownloadState picks one of two
 * repository update calls by id length. The public LiveData fields are filled from outside:
 * DetailsFromApiObserver writes loading, detailContents and errorState, and
 * DownloadedItemCollector writes downloadedItem.
 */
package cyvodor.mobile.`in`.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.cache.SimpleCache

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import cyvodor.mobile.`in`.api.DetailBottomAPIService
import cyvodor.mobile.`in`.model.DetailedModel.DetailModel
import cyvodor.mobile.`in`.model.newPlayable.PlayableRes
import cyvodor.mobile.`in`.model.play.PlayContentsRes
import cyvodor.mobile.`in`.offline.DownloadCache
import cyvodor.mobile.`in`.offline.data.dataStore.DataStoreManager
import cyvodor.mobile.`in`.offline.data.db.entities.DownloadEntity
import cyvodor.mobile.`in`.offline.data.repository.MainRepository
import cyvodor.mobile.`in`.offline.extension.playableUrl
import cyvodor.mobile.`in`.utils.Logger
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper

@HiltViewModel
@UnstableApi
class DetailBottomViewModelTest @Inject constructor(
    dataStoreManager: DataStoreManager,
    @DownloadCache downloadedCache: SimpleCache,
    mainRepository: MainRepository, application: Application
) : BaseViewModel(application) {
    /**
     * Each repository call below is guarded by a null check on this field, so nothing is saved or
     * updated when it is null.
     */
    private val mainRepository: MainRepository? = mainRepository

    /**
     * Init blocks and property initializers run in declaration order, so SharedPreferencesHelper
     * is initialized before storedFlag reads from it.
     */
    init {
        SharedPreferencesHelper.initialize(getApplication())
    }

    private val apiService = DetailBottomAPIService()
    private val disposables = CompositeDisposable()
    /**
     * Set by DetailsFromApiObserver on a successful detail request, with loading cleared in the
     * same callback.
     */
    val detailContents = MutableLiveData<DetailModel?>()
    /**
     * Becomes true only when the detail request fails; nothing in this class resets it.
     */
    val errorState = MutableLiveData<Boolean?>()
    private val loginBtnStatus = MutableLiveData<String?>()
    val loading = MutableLiveData<Boolean?>()
    /**
     * Read once at construction, so later changes to the stored preference are not seen by this
     * instance.
     */
    private val storedFlag: Boolean? = SharedPreferencesHelper.isStoredFlag()
    private val mutableStatusFlow = MutableStateFlow<Boolean?>(null)
    /**
     * Read-only view of mutableStatusFlow; it starts as null until something writes the mutable
     * flow.
     */
    val statusFlow: StateFlow<Boolean?> = mutableStatusFlow.asStateFlow()
    val downloadedItem = MutableLiveData<DownloadEntity?>()

    /**
     * Returns at once; the save happens later in a coroutine that is cancelled with the view
     * model. When contents is non-null, detailModel and its page id must also be non-null because
     * of the !! on contentId. Example: if page.text.title is null and contents.data.text.title is
     * "X", alternativeName becomes "X"; if both are null it becomes "". providerUrl has no
     * empty-string fallback, so with no first provider the nullable toString() stores the text
     * "null".
     */
    fun insertDownloadItem(
        contents: PlayableRes?,
        detailModel: DetailModel?,
    ) {
        viewModelScope.launch {
            if (mainRepository != null) {
                val downloadEntity = if (contents != null) {
                    DownloadEntity(
                        contentId = detailModel!!.page?.id!!,
                        alternativeName = detailModel.page?.text?.title ?: contents.data.text.title ?: "",
                        title = detailModel.page?.text?.subtitle1 ?: contents.data.text.subTitle ?: "",
                        overview = detailModel.page?.text?.overview ?: "",
                        playableUrl = contents.playableUrl() ?: "",
                        licenceUrl = contents.data.url.licenceUrl ?: "",
                        certificateUrl = contents.data.url.certificateUrl ?: "",
                        token = contents.data.url.token ?: "",
                        adsUrl = contents.data.url.adsUrl ?: "",
                        typeid = detailModel.page?.typeid?.toString() ?: "",
                        poster = detailModel.page?.media?.poster ?: "",
                        thumbnail = detailModel.page?.media?.thumbnail ?: "",
                        detail = detailModel.page?.media?.detail ?: "",
                        ottLogo = detailModel.page?.media?.pageOTTLogo ?: "",
                        pageOTTLogo = detailModel.page?.media?.pageOTTLogo ?: "",
                        providerId = detailModel.page?.provider?.getOrNull(0)?.id?.toString()
                            ?: contents.data.provider.id ?: "",
                        providerName = detailModel.page?.provider?.getOrNull(0)?.name ?: "",
                        providerthumbnail = detailModel.page?.provider?.getOrNull(0)?.media?.thumbnail
                            ?: contents.data.provider.logo ?: "",
                        providerUrl = detailModel.page?.provider?.getOrNull(0)?.url.toString()
                    )
                } else {
                    null
                }

                // The entity is asserted non-null here, so callers are expected to pass non-null
                // contents.
                mainRepository.saveDownloadEntity(downloadEntity!!)
            }
        }
    }

    /**
     * Same mapping as the PlayableRes overload, but playback fields are read directly from
     * contents.text, contents.url and contents.provider. The playable URL comes from url.playable
     * instead of the playableUrl() extension.
     */
    fun insertDownloadItem(
        contents: PlayContentsRes?,
        detailModel: DetailModel?,
    ) {
        viewModelScope.launch {
            if (mainRepository != null) {
                val downloadEntity = if (contents != null) {
                    DownloadEntity(
                        contentId = detailModel!!.page?.id!!,
                        alternativeName = detailModel.page?.text?.title ?: contents.text.title ?: "",
                        title = detailModel.page?.text?.subtitle1 ?: contents.text.subTitle ?: "",
                        overview = detailModel.page?.text?.overview ?: "",
                        playableUrl = contents.url.playable ?: "",
                        licenceUrl = contents.url.licenceUrl ?: "",
                        certificateUrl = contents.url.certificateUrl ?: "",
                        token = contents.url.token ?: "",
                        adsUrl = contents.url.adsUrl ?: "",
                        typeid = detailModel.page?.typeid?.toString() ?: "",
                        poster = detailModel.page?.media?.poster ?: "",
                        thumbnail = detailModel.page?.media?.thumbnail ?: "",
                        detail = detailModel.page?.media?.detail ?: "",
                        ottLogo = detailModel.page?.media?.pageOTTLogo ?: "",
                        pageOTTLogo = detailModel.page?.media?.pageOTTLogo ?: "",
                        providerId = detailModel.page?.provider?.getOrNull(0)?.id?.toString()
                            ?: contents.provider.id ?: "",
                        providerName = detailModel.page?.provider?.getOrNull(0)?.name ?: "",
                        providerthumbnail = detailModel.page?.provider?.getOrNull(0)?.media?.thumbnail
                            ?: contents.provider.logo ?: "",
                        providerUrl = detailModel.page?.provider?.getOrNull(0)?.url.toString()
                    )
                } else {
                    null
                }

                // As in the other overload, a null contents reaches this assertion with a null
                // entity.
                mainRepository.saveDownloadEntity(downloadEntity!!)
            }
        }
    }

    /**
     * The id length alone decides which query runs. Example: a 51-character id goes to
     * updateDownloadStateByLongId, while an id of exactly 50 characters goes to
     * updateDownloadState.
     */
    fun updateDownloadState(videoId:String, state:Int){
        viewModelScope.launch {
            Logger.logWithTag("cyvodorLogsName", "videoId: $videoId state:$state")
            if (mainRepository != null) {
               // Ids longer than 50 characters are updated through the long-id query
               if (videoId.length > 50){
                   mainRepository.updateDownloadStateByLongId(videoId, state)
               }else{
                mainRepository.updateDownloadState(videoId,state)
               }
            }
        }

    }




}
