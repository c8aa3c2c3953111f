/*
 * Collects a flow of download rows and hands each emitted entity, null included, to
 * downloadedItem.
 */
package cyvodor.mobile.`in`.viewmodel

import kotlinx.coroutines.flow.Flow

import cyvodor.mobile.`in`.offline.data.db.entities.DownloadEntity

suspend fun DetailBottomViewModelTest.collectDownloadedItem(flow: Flow<DownloadEntity?>) {
    flow.collect(DownloadedItemCollector(this))
}
