package com.galsavik.jioads.instreamads.vastparser.model

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.Logger
import com.galsavik.jioads.util.Utility

/**
 * Keeps state between builds. Only buildQualifiedList is synchronized; the setters and getUrlAt
 * are not.
 */
class MediaFileSelector {
    private var updateRequired = false
    var isStreamingOnlyFlag: Boolean
        get() = streamingOnly
        set(value) {
            streamingOnly = value
        }
    private var streamingOnly = false
    private var useCachedList = false // keep a copy of the qualified list and return it on later calls

    var lastUrl: String? = null
    var selectedUrl: String = ""
    var vastAdList: MutableList<VideoAdData?>? = ArrayList()
    private val preparedList: MutableList<Array<Any?>> = ArrayList()
    private var qualifiedList: MutableList<Array<Any?>>? = ArrayList()
    private var deliveryType: String? = "streaming"

    companion object {
        /**
         * minBitrate is preferred over bitrate. A missing or non-numeric value counts as 0, so
         * such files sort first.
         */
        private fun compareBitrate(first: MediaFile2?, second: MediaFile2?): Int {
            val br1 = try {
                if (!TextUtils.isEmpty(first?.minBitrate))
                    first!!.minBitrate!!.toInt()
                else
                    first!!.bitrate!!.toInt()
            } catch (e: Exception) {
                0
            }

            val br2 = try {
                if (!TextUtils.isEmpty(second?.minBitrate))
                    second!!.minBitrate!!.toInt()
                else
                    second!!.bitrate!!.toInt()
            } catch (e: Exception) {
                0
            }

            return br1 - br2
        }
    }

    /**
     * Create a list with all qualified ads. Skippable ads are added as they are. For every other
     * ad that has media files, the best media file is selected: the files are filtered by
     * supported MIME type and by the preferred delivery type, then the file closest to the
     * bitrate requested by the developer (or derived from the network type) is chosen.
     *
     * @param context Context Object to get the network type
     * @param adView  the ad view that requests the list
     * @return the qualified list
     */

    @Synchronized
    fun buildQualifiedList(context: Context?, adView: JioAdView?): List<Array<Any?>>? {
        try {
            // Clears both lists so this call rebuilds from vastAdList. The qualified list may have
            // been set to null by an earlier cached return, so it is recreated here.
            if (updateRequired) {
                qualifiedList?.clear() ?: run {
                    qualifiedList = ArrayList<Array<Any?>>()
                }
                preparedList.clear()
                updateRequired = false
            }
            // If nothing is prepared
            if (preparedList.size == 0) {

                // Check if we have items in our parsed ad list
                if (vastAdList?.isNotEmpty() == true) {
                    var adMF: MediaFile2?
                    var index = 0
                    for (i in vastAdList!!.indices) {

                        var isSkippable = false
                        var skippableObject: VideoAdData? = null
                        if (vastAdList!![i]?.isSkippable == true) {
                            isSkippable = true
                            // index counts qualifying ads. An ad is added only when the list holds
                            // fewer entries than index, so a repeated build appends only ads
                            // beyond those already listed. For example, with 2 entries present,
                            // the third qualifying ad has index 3 and is added.
                            index++
                            // Only add the ad if it is not in our qualifiedList yet
                            if (qualifiedList != null && qualifiedList!!.size < index) {
                                skippableObject = vastAdList!![i]!!
                                // Skippable entry: slot 0 holds the click URL, slot 1 (delivery
                                // type) is null, and slot 9 is true.
                                val skippableClickUrl =
                                    arrayOf<Any?>(
                                        skippableObject.clickUrl,
                                        null,
                                        null,
                                        null,
                                        skippableObject.contentType,
                                        skippableObject.adType,
                                        null,
                                        null,
                                        null,
                                        isSkippable,
                                        skippableObject.videoController,
                                        skippableObject.height,
                                        false,
                                        null,
                                        skippableObject.width
                                    )
                                Logger.instance.logDebug(" added in qualifiedVideoUrlList " + skippableObject.clickUrl)

                                // Add it to the list
                                qualifiedList?.add(skippableClickUrl)
                            } else {
                                continue
                            }
                        } else if (getMediaFile(vastAdList!![i]) != null && getMediaFile(vastAdList!![i])!!.impressions != null && getMediaFile(
                                vastAdList!![i]
                            )!!.impressions!!.size > 0 && filterSupportedMimeTypes(getMediaFile(vastAdList!![i])!!.impressions).isNotEmpty()
                        ) {
                            index++
                            // Only add the ad if it is not in our qualifiedList yet
                            if (qualifiedList != null && qualifiedList!!.size < index) {
                                val jioAdViewController = adView?.adViewController
                                val isStreamingEnabled =
                                    adView != null && jioAdViewController != null && jioAdViewController.isStreamingEnabled(
                                        vastAdList?.get(i)?.adSource
                                    )
                                // Streaming is preferred only when both the ad view and its
                                // controller exist and the controller enables it for this ad
                                // source.
                                adMF = selectBestMediaFile(getMediaFile(vastAdList!![i])!!.impressions, context, adView, isStreamingEnabled)
                                if (adMF != null) {
                                    val videoUrl = adMF.url
                                    // Holds the delivery type of the most recently selected file.
                                    deliveryType = adMF.deliveryType
                                    var adDescription = ""
                                    if (vastAdList!![i]!!.linearAd?.title?.isNotEmpty() == true)
                                        adDescription = vastAdList!![i]!!.linearAd?.title.toString()

                                    var skipOffset = ""

                                    if (vastAdList!![i]!!.linearAd?.creatives?.isNotEmpty() == true) {
                                        val creative = vastAdList!![i]!!.linearAd?.creatives?.get(0)
                                        val skipTimeStr = if (vastAdList!![i]!!.linearAd?.creatives?.isNotEmpty() == true && creative != null) {
                                            vastAdList!![i]!!.linearAd?.creatives?.get(0)?.duration
                                        } else {
                                            null
                                        }

                                        // skipOffset is the first creative's duration, and stays
                                        // empty when that duration is empty.
                                        if (skipTimeStr?.isNotEmpty() == true) {
                                            val skipTime = vastAdList!![i]!!.linearAd?.creatives?.get(0)?.duration
                                            skipOffset = skipTime.toString()
                                        }
                                    }
                                    val versionDescription = getMediaFile(vastAdList!![i])
                                    // Duration in seconds, taken from the description of the
                                    // selected ad unit.
                                    val durationInSec = Utility.convertTimeToSec(versionDescription?.description)
                                    val isContentTagAvailable = !TextUtils.isEmpty(vastAdList!![i]!!.adTag)
                                    // Slot 1 holds the delivery type that getUrlAt reads. Slot 9
                                    // is false for non-skippable entries.
                                    val arrayWithUrlAndSize = arrayOf<Any?>(
                                        videoUrl,
                                        deliveryType,
                                        vastAdList!![i]!!.adSource,
                                        getAdDescription(vastAdList!![i]),
                                        adMF.width,
                                        adMF.height,
                                        vastAdList!![i]!!.seekPosition.toString(),
                                        adDescription,
                                        skipOffset,
                                        false, //isSkippable
                                        null,
                                        null,
                                        isContentTagAvailable,
                                        vastAdList!![i]!!.videoUrl,
                                        durationInSec,
                                        vastAdList!![i]!!.vastVersion
                                    )
                                    Logger.instance.logDebug("added in qualifiedVideoUrlList $videoUrl")
                                    qualifiedList?.add(arrayWithUrlAndSize)
                                }
                            } else {
                                continue
                            }
                        } else {
                            continue
                        }
                    }
                }
            } else {
                // We have a prepared List ...
                qualifiedList?.clear()
                // The cached list is returned and the qualified list is dropped. From then on,
                // getUrlAt reads preparedList.
                qualifiedList = null
                return preparedList
            }

        } catch (e: Exception) {
            // Logged only. Entries added before the failure are still returned, and are also
            // cached when caching is on.
            Logger.instance.logErrorMessage(Utility.printStacktrace(e))
        }
        if (useCachedList && qualifiedList != null) {
            // Keep a copy of the qualified list to return it on later calls
            preparedList.clear()
            // Copies the entry references, not the arrays. Both lists share the same entry arrays.
            preparedList.addAll(qualifiedList as MutableList<Array<Any?>>)
        }
        return qualifiedList
    }

    fun setUpdateRequired(shouldUpdateList: Boolean) {
        updateRequired = shouldUpdateList
    }

    fun isListCachingEnabled(): Boolean {
        return useCachedList
    }

    fun setListCachingEnabled(flag: Boolean) {
        useCachedList = flag
    }

    /**
     * Parses the duration of the first creative of the first ad; 0 if none is set.
     */
    fun getFirstAdDuration(): Int {
        if (vastAdList?.isNotEmpty() == true) {
            val duration = vastAdList?.get(0)?.linearAd?.creatives?.getOrNull(0)?.adUnit?.description
            if (duration != null) {
                return parseDurationSeconds(duration)
            }
        }
        return 0
    }

    private fun logBitrateList(mediaFiles: List<MediaFile2?>) {
        val builder = StringBuilder()
        for (mediaFile in mediaFiles) {
            if (mediaFile == null) {
                continue
            }
            if (!TextUtils.isEmpty(mediaFile.minBitrate)) {
                builder.append(mediaFile.minBitrate).append(" - ")
            } else {
                builder.append(mediaFile.bitrate).append(" - ")
            }
        }
        Logger.instance.logDebug("BitrateList-->$builder")
    }

    private fun getAdDescription(currentAd: VideoAdData?): String? {
        return if (currentAd?.linearAd != null && currentAd.linearAd?.clickThrough != null && !TextUtils.isEmpty(
                currentAd.linearAd?.clickThrough
            )
        ) {
            currentAd.linearAd?.clickThrough
        } else {
            ""
        }
    }

    private fun sortByBitrate(mediaFiles: MutableList<MediaFile2?>) {
        // Sorts in place. selectBestMediaFile passes a toMutableList copy, so the caller's list
        // keeps its order.
        mediaFiles.sortWith { first, second -> compareBitrate(first, second) }
    }

    /**
     * Returns the ad unit of the first creative in the ad's vast settings, or of the second
     * creative if the first one has none.
     * @param vastAd VideoAdData Object
     * @return AdUnit
     */
    fun getWrapperMediaFile(vastAd: VideoAdData?): AdUnit? {
        var mediaFile: AdUnit? = null
        if (vastAd?.vastSettings != null && vastAd.vastSettings?.creatives != null && !vastAd.vastSettings?.creatives!!.isEmpty()) {
            mediaFile = if (vastAd.vastSettings?.creatives != null && vastAd.vastSettings?.creatives!![0].adUnit != null) {
                vastAd.vastSettings?.creatives!![0].adUnit
            } else {
                null
            }
        }
        // Same fallback as getMediaFile, applied to vastSettings creatives.
        if (mediaFile == null && vastAd != null && vastAd.vastSettings != null && vastAd.vastSettings?.creatives != null && vastAd.vastSettings?.creatives!!.size > 1) {
            if (vastAd.vastSettings?.creatives!![1].adUnit != null) {
                mediaFile = vastAd.vastSettings?.creatives!![1].adUnit
            }
        }
        return mediaFile
    }

    /**
     * Returns the ad unit of the first linear creative, or of the second one if the first
     * has none.
     * @param vastAd VideoAdData Object
     * @return AdUnit
     */
    fun getMediaFile(vastAd: VideoAdData?): AdUnit? {
        var mediaFile: AdUnit? = null
        if (vastAd?.linearAd != null && vastAd.linearAd?.creatives != null && !vastAd.linearAd?.creatives!!.isEmpty()) {
            mediaFile = if (vastAd.linearAd?.creatives != null && vastAd.linearAd?.creatives!![0].adUnit != null) {
                vastAd.linearAd?.creatives!![0].adUnit
            } else {
                null
            }
        }
        // Falls back to the second creative only when the first one has no ad unit.
        if (mediaFile == null && vastAd != null && vastAd.linearAd != null && vastAd.linearAd?.creatives != null && vastAd.linearAd?.creatives!!.size > 1) {
            if (vastAd.linearAd?.creatives!![1].adUnit != null) {
                mediaFile = vastAd.linearAd?.creatives!![1].adUnit
            }
        }
        return mediaFile
    }

    /**
     * Filters the media files by supported MIME type and by the preferred delivery type. If no
     * file has the preferred delivery type, all supported files are used. When more than one
     * file remains, the one closest to the bitrate requested by the developer, or else to the
     * maximum bitrate for the network type, is chosen.
     *
     * @param allMediaFiles The list with all Media Files
     * @return the selected media file or null
     */
    fun selectBestMediaFile(
        allMediaFiles: List<MediaFile2?>?,
        context: Context?,
        adView: JioAdView?, isStreamingPreferred: Boolean,
    ): MediaFile2? {
        val tlist = filterSupportedMimeTypes(allMediaFiles)
        var list = filterByDeliveryType(
            tlist, isStreamingPreferred
        )

        // If no file has the preferred delivery type, all supported files are used instead of
        // returning null.
        if (list == null || list.isEmpty()) {
            list = tlist
        }
        if (list.isNotEmpty()) {
            // With one file, or with a null context, bitrate selection is skipped and the first
            // supported file is returned, even when there are several.
            if (list.size > 1 && context != null) {
                val connType = Utility.getNetworkConnectionType(context)
                val bitRate = adView?.videoBitRate
                // A requested bitrate of 0 or 1 counts as not set, and the network-based cap is
                // used instead.
                if (bitRate != null && bitRate > 1) {
                    Logger.instance.logDebug("Developer requested bitrate: $bitRate")
                    return findClosestBitrate(bitRate, list.toMutableList<MediaFile2?>())
                } else {
                    // Stays 0 for connection types not listed below. findClosestBitrate then
                    // returns the lowest-bitrate file.
                    var br = 0
                    // A television UI mode always gets the higher cap for the same connection
                    // type.
                    when (connType) {
                        "1", "7" -> {
                            br = if (Utility.getCurrentUIModeType(context) == Configuration.UI_MODE_TYPE_TELEVISION) 3500 else 640
                            Logger.instance.logDebug("Connection type is LAN/wifi and max bit rate is: $br")
                        }
                        "3" -> {
                            br = if (Utility.getCurrentUIModeType(context) == Configuration.UI_MODE_TYPE_TELEVISION) 160 else if (Utility.isDeviceTypeTablet(
                                    context
                                )
                            ) 128 else 64
                            Logger.instance.logDebug("Connection type is 2G and max bit rate is: $br")
                        }
                        "4" -> {
                            br = if (Utility.getCurrentUIModeType(context) == Configuration.UI_MODE_TYPE_TELEVISION) 320 else if (Utility.isDeviceTypeTablet(
                                    context
                                )
                            ) 160 else 128
                            Logger.instance.logDebug("Connection type is 3G and max bit rate is: $br")
                        }
                        "5" -> {
                            br = if (Utility.getCurrentUIModeType(context) == Configuration.UI_MODE_TYPE_TELEVISION) 2000 else 500
                            Logger.instance.logDebug("Connection type is 4G and max bit rate is: $br")
                        }
                        "6" -> {
                            br = if (Utility.getCurrentUIModeType(context) == Configuration.UI_MODE_TYPE_TELEVISION) 3500 else 1200
                            Logger.instance.logDebug("Connection type is 5G and max bit rate is: $br")
                        }
                    }
                    return findClosestBitrate(br, list.toMutableList<MediaFile2?>())
                }
            } else {
                Logger.instance.logDebug("only 1 media file present")
                return if (list[0] != null) {
                    list[0]
                } else {
                    null
                }
            }
        }
        return null
    }

    private fun parseDurationSeconds(duration: String?): Int {
        var hr = 0
        var min = 0
        var sec = 0
        val parts = duration?.split(":")
        if (parts?.get(0) != "00") {
            hr = parts?.get(1)?.toInt()!!
        }
        if (parts!![1] != "00") {
            min = parts[1].toInt()
        }
        if (parts[2] != "00") {
            sec = parts[2].substringBefore('.').toInt()
        }
        // The parsed parts are not combined; the result is always 0
        return 0
    }

    private fun filterSupportedMimeTypes(allMediaFiles: List<MediaFile2?>?): List<MediaFile2> {
        val ms = ArrayList<MediaFile2>()
        if (allMediaFiles != null) {
            for (mediaFile in allMediaFiles) {
                // Null entries and entries with a null MIME type are dropped.
                if (mediaFile?.mimeType != null && Constants.SupportedMimeTypes.contains(
                        mediaFile.mimeType!!
                    )
                ) {
                    ms.add(mediaFile)
                } else {
                    Logger.instance.logDebug("Unsupported type: " + mediaFile?.mimeType)
                }
            }
        }
        return ms.toList()
    }


    /**
     * Filter the list by the given delivery type
     *
     * @param allMediaFiles the list of candidates
     * @param isStreaming   if true only streaming media files remain in the list, else only progressive ones
     * @return the filtered list
     */
    private fun filterByDeliveryType(
        allMediaFiles: List<MediaFile2?>?,
        isStreaming: Boolean,
    ): List<MediaFile2> {
        val ms = ArrayList<MediaFile2>()
        if (allMediaFiles != null) {
            for (mediaFile in allMediaFiles) {
                if (mediaFile != null) {
                    // Files with any other delivery type are dropped in both modes.
                    if (isStreaming && "streaming" == mediaFile.deliveryType) {
                        ms.add(mediaFile)
                    } else if (!isStreaming && "progressive" == mediaFile.deliveryType) {
                        ms.add(mediaFile)
                    }
                }
            }
        }
        return ms.toList()
    }

    /**
     * Find the media file whose bitrate is closest to the given bit rate, preferring the next
     * lower one if the found bitrate is higher.
     *
     * @param requestedBitRate the bit rate we want
     * @param mediaFiles       a list of media file candidates
     * @return the qualified media file
     */
    private fun findClosestBitrate(
        requestedBitRate: Int,
        mediaFiles: MutableList<MediaFile2?>,
    ): MediaFile2? {
        val logger = Logger.instance
        logger.logDebug("Checking for requestedBitRate: $requestedBitRate")

        logBitrateList(mediaFiles)
        sortByBitrate(mediaFiles)
        logBitrateList(mediaFiles)

        // Callers pass at least two files, so lastIndex is at least 1 and index 0 always exists.
        val lastIndex = mediaFiles.size - 1
        var index = binarySearchBitrate(mediaFiles, 0, lastIndex, requestedBitRate)

        //check if we are inside and decrement if not, because in pos for requestedBitRate is the GT (Greater Than) mediafile and the next smaller one is demanded
        var mediaFile = mediaFiles[index]

        logger.logDebug(
            "BitRate at index: " + index + " bitrate: " + mediaFile?.bitrate + " minbitrate: " + mediaFile?.minBitrate
        )

        // A file with an empty bitrate is returned without the step-down check, even if minBitrate
        // is set. A non-numeric value throws in toInt below, and this method does not catch it.
        if (mediaFile != null && mediaFile.bitrate?.isNotEmpty() == true) {
            val bitrate =
                if (!TextUtils.isEmpty(mediaFile.minBitrate))
                    mediaFile.minBitrate?.toInt()
                else
                    mediaFile.bitrate?.toInt()

            if (bitrate != null) {
                // Steps down only when the found file is above the request and is not the first
                // one. When every file is above the request, the lowest one is returned.
                if (bitrate > requestedBitRate && index != 0) {
                    index--
                    mediaFile = mediaFiles[index]
                    logger.logDebug("Bitrate at index: " + index + " : " + mediaFile?.bitrate + " and url: " + mediaFile?.deliveryType)
                }
            }
        }
        return mediaFile
    }

    /**
     * Return the position of the element just greater than bitrate. So it is not a match
     * if it is return, so u have to decrement the position, if it is not match and position
     * is not zero.
     *
     * @param mediaFiles media files sorted by bitrate
     * @param start      start position for searching
     * @param last       last index
     * @param bitrate    bitrate to find
     * @return array index
     */
    private fun binarySearchBitrate(
        mediaFiles: List<MediaFile2?>,
        start: Int,
        last: Int,
        bitrate: Int,
    ): Int {
        var end = last
        // Start value for an empty range: 0 when the range begins at index 0, otherwise the index
        // just left of it. For sorted bitrates 300, 500, 800 and a request of 600, the search ends
        // with an empty range at index 2 and returns 1 (500). A request of 900 returns 2 (800). A
        // request of 100 returns 0 (300).
        var position = start - 1
        if (start == 0) {
            position = start
        }
        // A bitrate that does not parse as a number ends the search and returns the midpoint
        // reached so far.
        try {
            if (end >= start) {
                position = start + (end - start) / 2

                // bitrate greater than searched for ..move it the left side
                val bitrateToCompare = if (!TextUtils.isEmpty(mediaFiles[position]?.minBitrate))
                    mediaFiles[position]?.minBitrate
                else
                    mediaFiles[position]?.bitrate

                if (bitrateToCompare?.toInt() == bitrate) {
                    return position
                }

                if (bitrateToCompare?.toInt() != null && bitrateToCompare.toInt() > bitrate) {
                    end = position - 1
                    return binarySearchBitrate(mediaFiles, start, end, bitrate)
                }

                // bitrate smaller than searched for ..move it to the right side
                position += 1
                return binarySearchBitrate(mediaFiles, position, end, bitrate)
            }
        } catch (e: Exception) {
        }

        return position
    }

    /**
     * Return the delivery type for the given index. If the prepared list exists it is used,
     * else the qualified list is used.
     *
     * @param index element position in array
     * @return the delivery type, "progressive" if none is found
     */
    fun getUrlAt(index: Int): String? {
        return try {
            // preparedList is used whenever it is non-empty. The qualified list is used only
            // otherwise.
            if (preparedList.isNotEmpty() && preparedList.size > index) {
                preparedList[index][1].toString()
            } else if (qualifiedList?.size!! > index) {
                qualifiedList?.get(index)?.get(1).toString()
            } else null
        } catch (npe: Exception) {
            "progressive"
        } .let { uri ->
            if (uri != null && !TextUtils.isEmpty(uri)) {
                uri
            } else "progressive"
        }
    }

    /**
     * Return the list with all tracking URIs for the selected media file.
     *
     * @param vastAd VideoAdData Object
     * @return the tracking list or null
     */
    fun getTrackingList(vastAd: VideoAdData?): List<AdTracking>? {
        var impressionList: List<AdTracking>? = null
        if (vastAd?.linearAd != null && vastAd.linearAd?.creatives != null && !vastAd.linearAd?.creatives!!.isEmpty()) {
            impressionList = if (vastAd.linearAd?.creatives != null && vastAd.linearAd?.creatives!![0].trackings != null) {
                vastAd.linearAd?.creatives!![0].trackings
            } else {
                null
            }
        }
        // Unlike getMediaFile, this also falls back to the second creative when the first one's
        // tracking list is empty.
        if ((impressionList == null || impressionList.isEmpty()) && vastAd != null && vastAd.linearAd != null && vastAd.linearAd?.creatives != null && vastAd.linearAd?.creatives!!.size > 1) {
            if (vastAd.linearAd?.creatives!![1].trackings != null) {
                impressionList = vastAd.linearAd?.creatives!![1].trackings
            }
        }
        return impressionList
    }
}
