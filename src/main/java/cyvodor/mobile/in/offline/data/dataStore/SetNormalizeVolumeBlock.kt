/*
 * Callable object whose suspend invoke takes a CoroutineScope and returns without using it.
 */
package cyvodor.mobile.`in`.offline.data.dataStore

import kotlinx.coroutines.CoroutineScope

class SetNormalizeVolumeBlock {
    suspend operator fun invoke(scope: CoroutineScope) {

    }
}
