/*
 * Builds track selections for PBA playback. When the bandwidth meter is a PbaBandwidthMeter, each
 * multi-track definition whose first format TrackUtils treats as PBA gets a PbaTrackSelection.
 * Multi-track definitions whose first format is a fallback format then get a
 * PbaSecondaryTrackSelection tied to that primary selection. A definition still without a
 * selection but with at least one track is pinned to its first listed track, and a "pba" quality
 * report is then posted to the listeners through the handler. prefetchContent is the only setting
 * that can change, and updatePrefetchContent sets what later calls pass on.
 */
package com.melsania.player.core.exo.abr.planning;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsania.media3.common.prefetch.PrefetchContent;
import com.melsania.player.core.exo.abr.planning.common.PlanningCommon;
import com.melsania.player.core.listeners.PlayerParameterChangedListener;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.FixedTrackSelection;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.norbelor.media.internal.obf.pba.PbaBandwidthMeter;
import com.norbelor.media.internal.obf.pba.PbaSecondaryTrackSelection;
import com.norbelor.media.internal.obf.pba.PbaTrackSelection;
import com.norbelor.media.internal.obf.planning.PbaConfig;
import com.norbelor.media.internal.obf.planning.PlanningCommonFactory;
import com.norbelor.media.internal.obf.selection.SelectionInfo;
import com.norbelor.media.internal.obf.tracks.TrackUtils;

import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Lazy;

/** Factory for {@link ExoTrackSelection} instances for creating {@link PbaTrackSelection}s */
public final class PBATrackSelectionFactory implements ExoTrackSelection.Factory {

  /**
   * Apart from prefetchContent, these values are fixed at construction and passed unchanged into
   * each PbaTrackSelection.
   */
  @NonNull private final PbaConfig config;
  private final boolean isInitialVideoResolutionConfigured;
  private final int initialVideoResolutionWidthPixel;
  private final int initialVideoResolutionHeightPixel;
  private final double maxMemoryBufferRatio;
  private final long minBufferTimeInSeconds;
  private final boolean isMemoryGuardOnBufferEnabled;
  private final DefaultTrackSelector.Parameters trackSelectorParameters;
  private final CopyOnWriteArraySet<PlayerParameterChangedListener> parameterListeners;
  private final Handler handler;
  @Nullable private PrefetchContent prefetchContent;

  public PBATrackSelectionFactory(
      @NonNull PbaConfig config,
      boolean isInitialVideoResolutionConfigured,
      int initialVideoResolutionWidthPixel,
      int initialVideoResolutionHeightPixel,
      double maxMemoryBufferRatio,
      long minBufferTimeInSeconds,
      boolean isMemoryGuardOnBufferEnabled,
      DefaultTrackSelector.Parameters trackSelectorParameters,
      CopyOnWriteArraySet<PlayerParameterChangedListener> parameterListeners,
      Handler handler,
      @Nullable PrefetchContent prefetchContent) {
    this.config = config;
    this.isInitialVideoResolutionConfigured = isInitialVideoResolutionConfigured;
    this.initialVideoResolutionWidthPixel = initialVideoResolutionWidthPixel;
    this.initialVideoResolutionHeightPixel = initialVideoResolutionHeightPixel;
    this.maxMemoryBufferRatio = maxMemoryBufferRatio;
    this.minBufferTimeInSeconds = minBufferTimeInSeconds;
    this.isMemoryGuardOnBufferEnabled = isMemoryGuardOnBufferEnabled;
    this.trackSelectorParameters = trackSelectorParameters;
    this.parameterListeners = parameterListeners;
    this.handler = handler;
    this.prefetchContent = prefetchContent;
  }

  @Nullable
  @Override
  public ExoTrackSelection[] createTrackSelections(
      @Nullable ExoTrackSelection.Definition[] definitions,
      @NonNull BandwidthMeter bandwidthMeter,
      @NonNull MediaSource.MediaPeriodId mediaPeriodId,
      @NonNull Timeline timeline) {
    ExoTrackSelection[] selections = new ExoTrackSelection[definitions.length];

    PbaTrackSelection pbaTrackSelection = null;
    // This check gates the whole PBA path: with any other meter type, no primary or secondary
    // selection is built, and every non-empty definition falls through to a FixedTrackSelection in
    // the last loop.
    if (bandwidthMeter instanceof PbaBandwidthMeter) {
      for (int i = 0; i < definitions.length; i++) {
        ExoTrackSelection.Definition definition = definitions[i];
        if (definition != null
            && definition.tracks.length > 1
            && TrackUtils.isPbaFormat(definition.group.getFormat(/* index= */ 0))) {
          Lazy lazyValue = PlanningCommon.lazyValue;
          // If several definitions match, each gets its own PbaTrackSelection, but this variable
          // keeps only the last one. For example, when indices 0 and 2 both match, every secondary
          // selection follows the one built for index 2.
          pbaTrackSelection =
              new PbaTrackSelection(
                  definition.group,
                  definition.tracks,
                  config,
                  (PbaBandwidthMeter) bandwidthMeter,
                  PlanningCommonFactory.get(),
                  isInitialVideoResolutionConfigured,
                  initialVideoResolutionWidthPixel,
                  initialVideoResolutionHeightPixel,
                  maxMemoryBufferRatio,
                  minBufferTimeInSeconds,
                  isMemoryGuardOnBufferEnabled,
                  parameterListeners,
                  handler,
                  prefetchContent);
          selections[i] = pbaTrackSelection;
        }
      }
    }

    // A secondary selection needs a primary to follow, so when nothing matched PBA,
    // fallback-format definitions drop through to a FixedTrackSelection instead.
    if (pbaTrackSelection != null) {
      for (int i = 0; i < definitions.length; i++) {
        ExoTrackSelection.Definition definition = definitions[i];
        if (definition != null
            && definition.tracks.length > 1
            && TrackUtils.isFallbackFormat(definition.group.getFormat(0))) {
          selections[i] =
              new PbaSecondaryTrackSelection(
                  definition.group,
                  definition.tracks,
                  pbaTrackSelection,
                  parameterListeners,
                  handler,
                  prefetchContent);
        }
      }
    }

    for (int i = 0; i < definitions.length; i++) {
      ExoTrackSelection.Definition definition = definitions[i];
      // The null check keeps the primary and secondary selections already placed. A single-track
      // definition {4} becomes a FixedTrackSelection on 4, and a multi-track definition that
      // matched neither format is also pinned to tracks[0] rather than adapting. Zero-track
      // definitions stay null.
      if (definition != null && selections[i] == null && definition.tracks.length > 0) {
        selections[i] = new FixedTrackSelection(definition.group, definition.tracks[0]);
      }
    }

    // The report runs later on the handler's thread and carries config.bufferGoalMs as the buffer
    // goal, with config.toString() as the last argument so that listeners receive the PBA
    // configuration as text.
    handler.post(
        () -> {
          SelectionInfo selectionInfo = TrackUtils.describe(definitions);
          for (PlayerParameterChangedListener listener : parameterListeners) {
            listener.onVideoQualityChanged(
                "pba",
                trackSelectorParameters.minVideoBitrate,
                trackSelectorParameters.maxVideoBitrate,
                trackSelectorParameters.minVideoHeight,
                trackSelectorParameters.maxVideoHeight,
                config.bufferGoalMs,
                selectionInfo,
                config.toString());
          }
        });
    return selections;
  }

  /**
   * Only later createTrackSelections calls see the new value; selections already built keep the
   * reference they were given.
   */
  public void updatePrefetchContent(@Nullable PrefetchContent prefetchContent) {
    this.prefetchContent = prefetchContent;
  }
}
