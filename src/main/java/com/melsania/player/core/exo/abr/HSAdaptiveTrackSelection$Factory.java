/*
 * Turns the track selector's per-renderer definitions into ExoTrackSelection objects. Single-track
 * definitions are pinned with FixedTrackSelection, and multi-track ones get an
 * HSAdaptiveTrackSelection configured with this factory's ABR settings. After the array is built,
 * a task posted to the handler reports the selector limits and buffer goal to every registered
 * listener as an "adaptive" quality change. The same listener set is handed to each adaptive
 * selection, so its contents at the time of use decide who is told.
 */
package com.melsania.player.core.exo.abr;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsania.player.core.listeners.PlayerParameterChangedListener;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.FixedTrackSelection;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.norbelor.media.internal.obf.abr.AdaptiveParameters;
import com.norbelor.media.internal.obf.quality.VideoQuality;
import com.norbelor.media.internal.obf.tracks.TrackUtils;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Factory for {@link ExoTrackSelection} instances for creating {@link HSAdaptiveTrackSelection}s
 */
public final class HSAdaptiveTrackSelection$Factory implements ExoTrackSelection.Factory {

  /**
   * These three settings are not final, and they are read each time a selection is created, so a
   * change affects only selections built afterwards; the adaptiveParameters object itself is
   * shared by reference.
   */
  @Nullable
  AdaptiveParameters adaptiveParameters;
  float bufferLengthRatio;
  int bufferLengthThreshold;
  final int bufferGoalMs;
  final DefaultTrackSelector.Parameters trackSelectorParameters;
  final CopyOnWriteArraySet<PlayerParameterChangedListener> parameterListeners;
  final Handler handler;

  public HSAdaptiveTrackSelection$Factory(
      @Nullable AdaptiveParameters adaptiveParameters,
      float bufferLengthRatio,
      int bufferLengthThreshold,
      int bufferGoalMs,
      DefaultTrackSelector.Parameters trackSelectorParameters,
      CopyOnWriteArraySet<PlayerParameterChangedListener> parameterListeners,
      Handler handler) {
    this.adaptiveParameters = adaptiveParameters;
    this.bufferLengthRatio = bufferLengthRatio;
    this.bufferLengthThreshold = bufferLengthThreshold;
    this.bufferGoalMs = bufferGoalMs;
    this.trackSelectorParameters = trackSelectorParameters;
    this.parameterListeners = parameterListeners;
    this.handler = handler;
  }

  @Override
  public ExoTrackSelection[] createTrackSelections(
      ExoTrackSelection.Definition[] definitions,
      BandwidthMeter bandwidthMeter,
      @NonNull MediaSource.MediaPeriodId mediaPeriodId,
      @NonNull Timeline timeline) {
    // The slots for null definitions and for definitions with zero tracks stay null, because
    // neither loop matches them.
    ExoTrackSelection[] selections = new ExoTrackSelection[definitions.length];
    for (int i = 0; i < definitions.length; i++) {
      ExoTrackSelection.Definition definition = definitions[i];
      // For example, tracks {3} becomes a FixedTrackSelection on track 3, while tracks {0, 2, 5}
      // is left for the adaptive loop below.
      if (definition != null && definition.tracks.length == 1) {
        selections[i] = new FixedTrackSelection(definition.group, definition.tracks[0]);
      }
    }
    for (int i = 0; i < definitions.length; i++) {
      ExoTrackSelection.Definition definition = definitions[i];
      if (definition != null && definition.tracks.length > 1) {
        selections[i] =
            new HSAdaptiveTrackSelection(
                definition.group,
                definition.tracks,
                bandwidthMeter,
                adaptiveParameters,
                bufferLengthRatio,
                bufferLengthThreshold,
                parameterListeners,
                handler);
      }
    }

    // The report runs later on the handler's thread, after this method has returned its
    // selections; it describes the definitions array and passes an empty string as its last
    // argument.
    handler.post(
        () -> {
          VideoQuality selectionInfo = TrackUtils.describe(definitions);
          for (PlayerParameterChangedListener listener : parameterListeners) {
            listener.onVideoQualityChanged(
                "adaptive",
                trackSelectorParameters.minVideoBitrate,
                trackSelectorParameters.maxVideoBitrate,
                trackSelectorParameters.minVideoHeight,
                trackSelectorParameters.maxVideoHeight,
                bufferGoalMs,
                selectionInfo,
                "");
          }
        });

    return selections;
  }
}
