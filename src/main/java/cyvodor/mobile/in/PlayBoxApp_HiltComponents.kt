package cyvodor.mobile.`in`

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cyvodor.mobile.`in`.offline.MusicServiceModule
import cyvodor.mobile.`in`.offline.data.db.LocalDataSource
import cyvodor.mobile.`in`.offline.data.repository.MainRepository
import cyvodor.mobile.`in`.view.mydownload.MyDownloadedViewModel
import cyvodor.mobile.`in`.view.mydownload.MyDownloadedViewModel_Factory

/**
 * The app's Hilt components, which Hilt generates from the @AndroidEntryPoint and @HiltViewModel
 * classes (this build runs no annotation processing), written by hand in their plainest working
 * form: the singleton bindings of MusicServiceModule that the app's Hilt view models need, each
 * made once per application, and the view-model factory that Hilt gives its entry points.
 */
object PlayBoxApp_HiltComponents {
    private var application: Application? = null
    private var mainRepository: MainRepository? = null

    @Synchronized
    fun mainRepository(app: Application): MainRepository {
        if (application !== app || mainRepository == null) {
            val database = MusicServiceModule.provideMusicDatabase(app)
            val dataStoreManager = MusicServiceModule.provideDatastoreManager(MusicServiceModule.provideDatastore(app))
            mainRepository = MainRepository(LocalDataSource(MusicServiceModule.provideDatabaseDao(database)), dataStoreManager, app)
            application = app
        }
        return mainRepository!!
    }

    /** Builds the @HiltViewModel classes with their injected arguments. */
    fun viewModelFactory(app: Application): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
            MyDownloadedViewModel::class.java -> MyDownloadedViewModel_Factory.newInstance(app, mainRepository(app))
            else -> throw IllegalArgumentException("not a Hilt view model of this app: $modelClass")
        } as T
    }
}
