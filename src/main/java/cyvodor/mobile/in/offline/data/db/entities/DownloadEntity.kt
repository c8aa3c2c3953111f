/*
 * Defines the Room row stored in download_data, one per content item keyed by contentId. It holds
 * titles, stream and licence URLs, a token, artwork, provider details and download progress. The
 * DAO rewrites perDownload, totalPlayTime and downloadState in place; the other fields are written
 * when the row is inserted.
 */
package cyvodor.mobile.`in`.offline.data.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * contentId comes from the caller rather than being generated, so it must be unique; the three
 * numeric fields start at zero for a new row.
 */
@Entity(tableName = "download_data")
data class DownloadEntity(
    @PrimaryKey(autoGenerate = false)
    val contentId: String,
    val contentTitle: String?,
    val contentSubTitle: String?,
    val contentOverview: String?,
    val playableUrl: String?,
    val licenceUrl: String?,
    val certificateUrl: String?,
    val token: String?,
    val typeId: String?,
    val adsUrl: String?,
    val mediaPoster: String?,
    val mediaThumbnail: String?,
    val mediaDetail: String?,
    val mediaPageOttLogo: String?,
    val mediaOttLogo: String?,
    val providerId: String?,
    val providerName: String?,
    val providerLogo: String?,
    val providerUrl: String?,
    val perDownload: Float = 0f,
    val totalPlayTime: Long = 0,
    val downloadState:Int = 0,
) {
    /**
     * Builds the text by hand, so some labels differ from the property names, for example
     * media_poster for mediaPoster and playableURL for playableUrl.
     */
    override fun toString(): String {
        return "DownloadEntity(contentId=$contentId," +
                " contentTitle=$contentTitle," +
                " contentSubTitle=$contentSubTitle," +
                " contentOverviewe=$contentOverview," +
                " playableURL=$playableUrl," +
                " licenceUrl=$licenceUrl," +
                " certificateUrl=$certificateUrl," +
                " token=$token," +
                " typeId=$typeId," +
                " adsUrl=$adsUrl," +
                " media_poster=$mediaPoster," +
                " media_thumbnail=$mediaThumbnail," +
                " media_detail=$mediaDetail," +
                " media_pageOTTLogo=$mediaPageOttLogo," +
                " media_ottLogo=$mediaOttLogo," +
                " provider_id=$providerId," +
                " provider_name=$providerName," +
                " provider_logo=$providerLogo," +
                " provider_url=$providerUrl," +
                " perDownload=$perDownload," +
                " totalPlayTime=$totalPlayTime," +
                " downloadState=$downloadState)"

    }
}
