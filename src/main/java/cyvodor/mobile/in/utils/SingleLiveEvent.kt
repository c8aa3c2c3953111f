package cyvodor.mobile.`in`.utils

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 *
 * This LiveData only calls the observer if there's an explicit call to setValue() or postValue().
 *
 * Note that only one observer is going to be notified of changes.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    /**
     * Set by every setValue and postValue, and cleared by the first delivery that consumes it.
     */
    private val dispatched = AtomicBoolean(false)
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }
        // The wrapper passes a value on only while the flag is set. compareAndSet lets exactly one
        // delivery consume each value, so a second observer, or one re-attached later, gets
        // nothing.
        super.observe(owner, { t: T ->
            if (dispatched.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }
    override fun setValue(t: T?) {
        dispatched.set(true)
        super.setValue(t)
    }
    override fun postValue(value: T) {
        // The flag is set at once although delivery happens later on the main thread, so several
        // quick posts end in one delivery.
        dispatched.set(true)
        super.postValue(value)
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
