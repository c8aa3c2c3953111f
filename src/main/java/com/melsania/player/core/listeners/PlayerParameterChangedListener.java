/*
 * Callback interface annotated @MainThread, so its methods are meant to run on the main thread.
 * Every method has an empty default body, so implementers override only the events they need;
 * several pass boxed or nullable values that an override must check before use.
 */
package com.melsania.player.core.listeners;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.norbelor.media.internal.obf.quality.VideoQuality;

import org.jetbrains.annotations.NotNull;

/** Listener for callbacks */
@MainThread
public interface PlayerParameterChangedListener {
    default void onBufferingStarted() {
    }

    /**
     * Nine metric values arrive in a single call, and the default discards all of them.
     */
    default void onPlaybackMetrics(long startPosition, @NotNull String partCount, long endPosition, long totalDownloadSegmentSize, long totalWatchDuration, @NotNull String intentBaseURL, long segmentCount, long bandwidthAverage, long segmentIndex) {
    }

    default void onAdStateChanged(long adState, boolean inLiveStream) {
    }

    /**
     * All three arguments are boxed and nullable; unboxing one without a null check throws
     * NullPointerException.
     */
    default void onPositionUpdated(@Nullable Long position, @Nullable Long bufferedPosition, @Nullable Boolean setPositionFromSystemClock) {
    }

    default void onMutedChanged(boolean isMuted) {
    }

    /**
     * duration and tickPeriodMillis may be null, while the clock flag is a primitive and always
     * present.
     */
    default void onDurationUpdated(@Nullable Long duration, @Nullable Long tickPeriodMillis, boolean setPositionFromSystemClock) {
    }

    /**
     * liveState is a nullable Long, so it must be checked before it is unboxed.
     */
    default void onLiveStateChanged(@Nullable Long liveState, boolean isPlaying) {
    }

    default void onPlaybackPaused() {
    }

    default void onPlaybackStarted() {
    }

    default void onContentIdChanged(@NotNull String modulesListData) {
    }

    default void onRequestCompleted(@NotNull String playerState, int displayEndPositionMs, @NotNull String contentRenderers, long includedInGreatersTileNumber, long displayNetworkQuality) {
    }

    default void onBufferingEnded() {
    }

    default void onPlaybackEnded() {
    }

    default void onSeekStarted() {
    }

    /**
     * The state arrives as a raw int, and the default does not interpret it.
     */
    default void onPlayerStateChanged(int state) {
    }

    default void onCdnChanged(@NotNull String cdnStreamName) {
    }

    default void onBufferStats(long startPosition, long segmentCount, long bandwidthAverage, @NotNull String intentBaseURL) {
    }

    default void onSeekStats(long progressDownloadStartTime, long userJourneyTitleID, long watchStreamType, boolean playJourneyDeeplinkAction) {
    }

    /**
     * videoQuality may be null, while every string argument is marked not null.
     */
    default void onVideoQualityChanged(@NotNull String dynamicParameters, long netQuality1, long userContainerContextId, int clientContainerContextId, int containerActionType, long continueJourneyMetadata, @Nullable VideoQuality videoQuality, @NotNull String adTechClientContainerContext) {
    }

    default void onSeekEnded() {
    }

    default void onSessionStarted(long adTechPageElementClientContext, int adTechContainerOrigin, @NotNull String shouldIncludeInNetQuality4xx, @NotNull String waitTimePlayEpisodeClientContainerContext, @NotNull String adTechIsFirstPage, long userJourneySelectedRail, long adTechContainersClientContext) {
    }

    /**
     * Both key and value are marked not null, so an override can use them directly.
     */
    default void onKeyValueChanged(@NotNull String streamKey, @NotNull String streamValue) {
    }

    default void onFormatChanged(@NotNull String containerTitleCardDetailsPairs, @NotNull String widgetsContainer, int itemEndIndex, int title5x2Item, int containerElements, float verticalModuleIttoId, @NotNull String userJourneyClientContainer, int correlationGroupDisplayEndIndex) {
    }

    /**
     * A single long value; the default ignores it.
     */
    default void onBitrateChanged(long intentSubtitle) {
    }
}
