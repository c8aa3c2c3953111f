/*
 * Gives each CorePlayerListener callback declared here an empty default body, so an implementer
 * overrides only the events it cares about and leaves the rest alone. The defaults ignore their
 * arguments, including nullable ones such as track lists, seek data, formats, track groups and
 * error info, so any override takes over the null handling.
 */
package com.melsania.player.core.listeners;

import androidx.annotation.Nullable;

import com.norbelor.media.internal.obf.errors.AdErrorInfo;
import com.norbelor.media.internal.obf.seek.SeekData;
import com.norbelor.media.internal.obf.trackinfo.TracksInfo;
import com.norbelor.media.internal.obf.tracks.TrackFormat;
import com.norbelor.media.internal.obf.tracks.TrackGroupInfo;
import com.norbelor.media.internal.obf.tracks.TrackSelectionInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface CorePlayerListenerImpl extends CorePlayerListener {
    @Override
    default void onStalled() {
    }

    @Override
    default void onSeekStarted() {
    }

    @Override
    default void onSeekEnded() {
    }

    @Override
    default void onChargingStatusChanged(boolean isCharging) {
    }

    @Override
    default void onReset() {
    }

    /**
     * A raw List that may be null; an override must check it before iterating.
     */
    @Override
    default void onAvailableTracksChanged(@Nullable List tracks) {
    }

    @Override
    default void onSeekRequested(@Nullable SeekData seekData) {
    }

    @Override
    default void onRenderedFirstFrame() {
    }

    @Override
    default void onInitialized() {
    }

    @Override
    default void onEnded() {
    }

    @Override
    default void onPlayWhenReadyChanged(boolean playWhenReady, boolean neededToCallOnPlay) {
    }

    /**
     * Unlike most arguments here, the exception is marked not null.
     */
    @Override
    default void onError(@NotNull Exception exception) {
    }

    /**
     * Either format may be null, so an override comparing old with new must guard both.
     */
    @Override
    default void onTrackFormatChanged(@Nullable TrackFormat oldFormat, @Nullable TrackFormat newFormat) {
    }

    @Override
    default void onPlaybackSpeedChanged(float speed) {
    }

    @Override
    default void onTracksChanged(@Nullable TracksInfo tracksInfo) {
    }

    /**
     * The error info may be null while both flags are always present.
     */
    @Override
    default void onPlaybackError(boolean endLoading, @Nullable AdErrorInfo error, boolean fromError) {
    }

    /**
     * Either track group may be null, so an override must check both before comparing them.
     */
    @Override
    default void onTrackGroupChanged(@Nullable TrackGroupInfo oldTrackGroup, @Nullable TrackGroupInfo newTrackGroup) {
    }

    @Override
    default void onPositionChanged(long position) {
    }

    @Override
    default void onPaused() {
    }

    @Override
    default void onResumed() {
    }

    @Override
    default void onBufferUpdated(long buffer) {
    }

    @Override
    default void onSeekPositionChanged(long seekPos) {
    }

    @Override
    default void onTrackSelectionChanged(@Nullable TrackSelectionInfo trackSelection) {
    }
}
