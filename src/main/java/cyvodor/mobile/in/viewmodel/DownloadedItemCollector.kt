/*
 * Copies each emitted download row, null included, into downloadedItem. Because emit sets the
 * LiveData value directly, it must run on the main thread.
 */
package cyvodor.mobile.`in`.viewmodel

import kotlinx.coroutines.flow.FlowCollector

import cyvodor.mobile.`in`.offline.data.db.entities.DownloadEntity

internal class DownloadedItemCollector(private val viewModel: DetailBottomViewModelTest) :
    FlowCollector<DownloadEntity?> {
    override suspend fun emit(value: DownloadEntity?) {
        viewModel.downloadedItem.value = value
    }
}
