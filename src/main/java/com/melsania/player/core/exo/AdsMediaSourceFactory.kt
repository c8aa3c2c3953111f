/*
 * Builds a MediaSource for each MediaItem by passing HsMediaSourceBuilder the item's URI, together
 * with state read from the player: its HTTP helper, config, content stream and protection info,
 * active playback params and listeners. It also passes the ad type that the ad controller maps to
 * that URI's string. The factory reports DASH, SmoothStreaming, HLS and other content types. Its
 * DRM and load-error setters return the same instance without keeping their argument.
 */
package com.melsania.player.core.exo

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.norbelor.media.internal.obf.ads.AdPlaybackController
import com.norbelor.media.internal.obf.content.DrmSourceInfo
import com.norbelor.media.internal.obf.datasource.AdsDataSourceFactory
import com.norbelor.media.internal.obf.media.HsMediaSourceBuilder
import com.norbelor.media.internal.obf.params.PlaybackParamsMapper

internal class AdsMediaSourceFactory constructor(
  private val adsLoader: AdPlaybackController,
  private val player: ExoCorePlayerImpl
) : MediaSourceFactory {
  override fun createMediaSource(mediaItem: MediaItem): MediaSource {
    // The item must carry playback properties with a URI; otherwise the !! throws
    // NullPointerException before the builder runs. The DRM flag is true only when the content's
    // protection scheme is a DrmSourceInfo.
    return with(player) {
      HsMediaSourceBuilder.build(
        mediaItem.playbackProperties?.uri!!,
        httpHelper,
        AdsDataSourceFactory(context, config),
        config,
        null,
        mediaInfo.content.stream.enabled,
        httpHelper.newClientBuilder(okHttpBuilder.build()),
        mediaInfo.content.protection.scheme is DrmSourceInfo,
        PlaybackParamsMapper.map(activeParams.params),
        adsLoader.adTypeMap.get(mediaItem.playbackProperties?.uri.toString()),
        playerListener,
        errorListener
      )
    }
  }

  /**
   * These are ExoPlayer's C.TYPE_* constants for each format listed.
   */
  override fun getSupportedTypes(): IntArray {
    return intArrayOf(C.TYPE_DASH, C.TYPE_SS, C.TYPE_HLS, C.TYPE_OTHER)
  }

  override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider?): MediaSourceFactory {
    return this
  }

  override fun setDrmSessionManager(drmSessionManager: DrmSessionManager?): MediaSourceFactory {
    return this
  }

  override fun setDrmHttpDataSourceFactory(drmHttpDataSourceFactory: HttpDataSource.Factory?): MediaSourceFactory {
    return this
  }

  override fun setDrmUserAgent(userAgent: String?): MediaSourceFactory {
    return this
  }

  override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy?): MediaSourceFactory {
    return this
  }
}
