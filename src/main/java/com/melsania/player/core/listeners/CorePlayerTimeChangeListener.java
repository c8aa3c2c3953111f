package com.melsania.player.core.listeners;

import androidx.annotation.Nullable;

import com.norbelor.media.internal.obf.metadata.AdMimeType;

/** Listener for time update and change */
public interface CorePlayerTimeChangeListener {
    /**
     * adSegment may be null, so implementations must handle that case.
     */
    void onTimeChanged(long time, @Nullable AdMimeType adSegment);
}
