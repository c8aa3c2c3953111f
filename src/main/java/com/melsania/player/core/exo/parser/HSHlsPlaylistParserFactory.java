/*
 * Holds HLS parsing options and turns them into playlist parsers for ExoPlayer. Setters only
 * update fields. Each createPlaylistParser call copies the current values into a new
 * HSHlsPlaylistParser, sets its start offset, and wraps it in a FilteringManifestParser keyed by
 * the stream keys given to the constructor. Options must be set before a parser is requested,
 * because reassigning one later only affects parsers created afterwards.
 */
package com.melsania.player.core.exo.parser;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.FilteringManifestParser;
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.norbelor.media.internal.obf.adtailor.AdTailor;
import com.norbelor.media.internal.obf.hls.HSHlsPlaylistParser;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class HSHlsPlaylistParserFactory implements HlsPlaylistParserFactory {
    /**
     * Raw List handed to every FilteringManifestParser; in ExoPlayer a null or empty list leaves
     * the parsed playlist unfiltered.
     */
    private final List streamKeys;
    /**
     * Null until setHlsTagListener is called, and passed to each parser as it stands.
     */
    private CopyOnWriteArraySet<HlsTagListener> hlsTagListeners;
    private boolean isAdjustMSQEnabled;
    private String adUrlDetectionKeys;
    private HlsChildManifestListener hlsChildManifestListener;
    /**
     * Zero unless set, and copied into parser.startOffset on every parser created.
     */
    private long startOffsetOverride;
    private boolean shouldUseTimeUnsetForPartTargetDuration;
    private boolean isSegmentUrlRewriteForMultiDomainSSAIStreamEnabled;
    private boolean enable;
    private AdTailor adTailor;

    @Override
    public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser() {
        long timeOffsetUs = HSHlsPlaylistParser.TIME_UNSET;
        CopyOnWriteArraySet<HlsTagListener> hlsTagListeners = this.hlsTagListeners;
        boolean isAdjustMSQEnabled = this.isAdjustMSQEnabled;
        String adUrlDetectionKeys = this.adUrlDetectionKeys;
        boolean useTimeUnsetForPartTargetDuration = this.shouldUseTimeUnsetForPartTargetDuration;
        boolean isSegmentUrlRewriteEnabled = this.isSegmentUrlRewriteForMultiDomainSSAIStreamEnabled;
        HlsChildManifestListener hlsTimeupdateListener = this.hlsChildManifestListener;
        // With no master playlist given, the parser gets HlsMultivariantPlaylist.EMPTY and no previous
        // media playlist.
        HlsMultivariantPlaylist masterPlaylist = HlsMultivariantPlaylist.EMPTY;
        // This overload has no previous media playlist, so null is passed in its place.
        HSHlsPlaylistParser parser = new HSHlsPlaylistParser(masterPlaylist, hlsTagListeners, (HlsMediaPlaylist)null, isAdjustMSQEnabled, adUrlDetectionKeys, useTimeUnsetForPartTargetDuration, isSegmentUrlRewriteEnabled, hlsTimeupdateListener);
        // Assigned after construction but before the parser is returned, so it is in place before
        // any parsing starts.
        parser.startOffset = this.startOffsetOverride;
        List streamKeys = this.streamKeys;
        // Stream-key filtering runs on the playlist that HSHlsPlaylistParser produces.
        return new FilteringManifestParser<>(parser, streamKeys);
    }

    public void setSegmentUrlRewriteForMultiDomainSSAIStream(boolean isSegmentUrlRewriteForMultiDomainSSAIStreamEnabled) {
        this.isSegmentUrlRewriteForMultiDomainSSAIStreamEnabled = isSegmentUrlRewriteForMultiDomainSSAIStreamEnabled;
    }

    public void setAdjustMSQEnabled(boolean isAdjustMSQEnabled) {
        this.isAdjustMSQEnabled = isAdjustMSQEnabled;
    }

    public void setStartOffsetOverride(long startOffsetOverride) {
        this.startOffsetOverride = startOffsetOverride;
    }

    public void useTimeUnsetForPartTargetDuration(boolean shouldUseTimeUnsetForPartTargetDuration) {
        this.shouldUseTimeUnsetForPartTargetDuration = shouldUseTimeUnsetForPartTargetDuration;
    }

    /**
     * Used once a multivariant playlist is known; it and the previous media playlist, which may be
     * null, go straight to the parser, and every other option comes from the current fields.
     */
    @Override
    public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser(@NonNull HlsMultivariantPlaylist masterPlaylist, @Nullable HlsMediaPlaylist previousMediaPlaylist) {
        CopyOnWriteArraySet<HlsTagListener> hlsTagListeners = this.hlsTagListeners;
        String adUrlDetectionKeys = this.adUrlDetectionKeys;
        boolean useTimeUnsetForPartTargetDuration = this.shouldUseTimeUnsetForPartTargetDuration;
        boolean isSegmentUrlRewriteEnabled = this.isSegmentUrlRewriteForMultiDomainSSAIStreamEnabled;
        HlsChildManifestListener hlsTimeupdateListener = this.hlsChildManifestListener;
        HSHlsPlaylistParser parser = new HSHlsPlaylistParser(masterPlaylist, hlsTagListeners, previousMediaPlaylist, this.isAdjustMSQEnabled, adUrlDetectionKeys, useTimeUnsetForPartTargetDuration, isSegmentUrlRewriteEnabled, hlsTimeupdateListener);
        parser.startOffset = this.startOffsetOverride;
        List streamKeys = this.streamKeys;
        return new FilteringManifestParser<>(parser, streamKeys);
    }

    /**
     * Defaults: MSQ adjustment off, time-unset part target duration on, multi-domain segment URL
     * rewrite off, and ad URL detection keys set to the string "[]"; listeners stay null and the
     * start offset stays zero until their setters run.
     */
    public HSHlsPlaylistParserFactory(List streamKeys) {
        super();
        this.streamKeys = streamKeys;
        this.isAdjustMSQEnabled = false;
        this.shouldUseTimeUnsetForPartTargetDuration = true;
        this.isSegmentUrlRewriteForMultiDomainSSAIStreamEnabled = false;
        this.adUrlDetectionKeys = "[]";
    }

    /**
     * Stores the caller's set reference rather than a copy of it.
     */
    public void setHlsTagListener(@NonNull CopyOnWriteArraySet<HlsTagListener> listeners) {
        this.hlsTagListeners = listeners;
    }

    public void enableAverageBandwidth(boolean enable) {
        this.enable = enable;
    }

    /**
     * Accepts null, which replaces the "[]" default and then reaches parsers as null.
     */
    public void setAdUrlDetectionKeys(@Nullable String adUrlDetectionKeys) {
        this.adUrlDetectionKeys = adUrlDetectionKeys;
    }

    public void setHlsSegmentListener(@NonNull HlsChildManifestListener hlsSegmentListener) {
        this.hlsChildManifestListener = hlsSegmentListener;
    }

    public void setAdTailor(@Nullable AdTailor adTailor) {
    }
}
