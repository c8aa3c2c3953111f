/*
 * Declares the JNI entry points that HsDavidSwigGenerated forwards to. Their bodies live in the
 * native library, so calling any of them before that library is loaded throws
 * UnsatisfiedLinkError.
 */
package com.norbelor.media.internal.exoplayer2.ext.hsdav1d;

import android.view.Surface;

import com.google.android.exoplayer2.decoder.VideoDecoderOutputBuffer;

import java.nio.ByteBuffer;

public class HsDavidSwigGeneratedJNI {
    /**
     * Declared final static, so subclasses cannot hide these bindings.
     */
    public final static native void hsdav1d_cleanup_jni(long androidni);

    public final static native int hsdav1d_decode_process(long androidni, VideoDecoderOutputBuffer outBuff);

    public final static native void hsdav1d_flush_decoder(long androidni);

    public final static native long hsdav1d_initialize_jni(int decodeThread, int row, boolean enableFilm, Object outMsgQueue,
                                                           Object outBufferCache);

    public final static native void hsdav1d_received_eos(long androidni);

    public final static native void hsdav1d_release_output_frame(long androidni, VideoDecoderOutputBuffer outBuff);

    public final static native int hsdav1d_render_output_frame(long androidni, Surface surface, VideoDecoderOutputBuffer outBuff, boolean releaseBuff);

    public final static native int hsdav1d_send_input(long androidni, ByteBuffer data, int data_sz, int data_offset);
}
