/*
 * Extends the ExoPlayer input buffer with an integer id that is set at construction and can be
 * read but not changed.
 */
package com.norbelor.media.internal.exoplayer2.ext.hsdav1d;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public class HsDav1dDecoderInputBuffer extends DecoderInputBuffer {
    private int id;

    public HsDav1dDecoderInputBuffer(@BufferReplacementMode int bufferReplacementMode, int id) {
        super(bufferReplacementMode);
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
