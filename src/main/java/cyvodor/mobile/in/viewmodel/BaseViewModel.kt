/*
 * Gives each subclass ViewModel a coroutine scope that runs on the main dispatcher and is tied to
 * one Job.
 */
package cyvodor.mobile.`in`.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BaseViewModel(application: Application) : AndroidViewModel(application), CoroutineScope{
    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onCleared() {
        super.onCleared()
        // Cancelling the job cancels every coroutine launched in this scope once the ViewModel is
        // cleared.
        job.cancel()
    }
}
