/*
 * Exposes downloaded entities from MainRepository to the UI as LiveData, both one entity looked up
 * by video id and the full list. Each call launches a coroutine in viewModelScope that collects a
 * repository flow and writes every emission into a MutableLiveData.
 */
package cyvodor.mobile.`in`.view.mydownload

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import cyvodor.mobile.`in`.offline.data.db.entities.DownloadEntity
import cyvodor.mobile.`in`.offline.data.repository.MainRepository
import cyvodor.mobile.`in`.viewmodel.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class MyDownloadedViewModel @Inject constructor(
    private val application: Application,
    internal val mainRepository: MainRepository
) : BaseViewModel(application) {

    internal var _listDownloadedSong = MutableLiveData<ArrayList<DownloadEntity>>()
    internal var _songEntity = MutableLiveData<DownloadEntity>()
    val songEntity: LiveData<DownloadEntity> = _songEntity

    fun getDownloadVideoEntity(videoId: String) {
        viewModelScope.launch {
            mainRepository.getDownloadedSongById(videoId).collect {
                _songEntity.value = it
            }
        }
    }

    val listDownloadedSong: LiveData<ArrayList<DownloadEntity>> get() = _listDownloadedSong

    fun updateDownloadState(videoId: String, state: Int) {
        viewModelScope.launch {
            // collect suspends until this flow completes, so the state update and list refresh
            // below run only after that.
            mainRepository.getDownloadedSongById(videoId).collect {
                _songEntity.value = it
            }
            mainRepository.updateDownloadState(videoId, state)
            fetchListDownloadedSong()
        }
    }


    fun fetchListDownloadedSong() {
        viewModelScope.launch {
            mainRepository.getDownloadedSongs().collect {
                // The cast throws ClassCastException if the repository emits a List that is not an
                // ArrayList.
                _listDownloadedSong.value = it as ArrayList<DownloadEntity>
            }
        }
    }
}
