/*
 * Provides static pass-through wrappers over the native methods in HsDavidSwigGeneratedJNI. Each
 * wrapper forwards its arguments unchanged and returns whatever the native call returns. Every
 * method except hsdav1d_initialize_jni takes a long handle as its first argument, the same type
 * that hsdav1d_initialize_jni returns. No state is kept on the Java side, so any ordering between
 * calls is enforced only natively.
 */
package com.norbelor.media.internal.exoplayer2.ext.hsdav1d;

import android.view.Surface;

import com.google.android.exoplayer2.decoder.VideoDecoderOutputBuffer;

import java.nio.ByteBuffer;

public class HsDavidSwigGenerated {
    public static void hsdav1d_cleanup_jni(long androidni) {
        HsDavidSwigGeneratedJNI.hsdav1d_cleanup_jni(androidni);
    }

    public static int hsdav1d_decode_process(long androidni, VideoDecoderOutputBuffer outBuff) {
        return HsDavidSwigGeneratedJNI.hsdav1d_decode_process(androidni, outBuff);
    }

    public static void hsdav1d_flush_decoder(long androidni) {
        HsDavidSwigGeneratedJNI.hsdav1d_flush_decoder(androidni);
    }

    /**
     * The two Object parameters are untyped here, so a wrong object type is not caught at compile
     * time.
     */
    public static long hsdav1d_initialize_jni(int decodeThread, int row, boolean enableFilm, Object outMsgQueue, Object outBufferCache) {
        return HsDavidSwigGeneratedJNI.hsdav1d_initialize_jni(decodeThread, row, enableFilm, outMsgQueue, outBufferCache);
    }

    public static void hsdav1d_received_eos(long androidni) {
        HsDavidSwigGeneratedJNI.hsdav1d_received_eos(androidni);
    }

    public static void hsdav1d_release_output_frame(long androidni, VideoDecoderOutputBuffer outBuff) {
        HsDavidSwigGeneratedJNI.hsdav1d_release_output_frame(androidni, outBuff);
    }

    public static int hsdav1d_render_output_frame(long androidni, Surface surface, VideoDecoderOutputBuffer outBuff, boolean releaseBuff) {
        return HsDavidSwigGeneratedJNI.hsdav1d_render_output_frame(androidni, surface, outBuff, releaseBuff);
    }

    /**
     * Neither data_sz nor data_offset is checked against the buffer here; both reach native code
     * exactly as given.
     */
    public static int hsdav1d_send_input(long androidni, ByteBuffer data, int data_sz, int data_offset) {
        return HsDavidSwigGeneratedJNI.hsdav1d_send_input(androidni, data, data_sz, data_offset);
    }

}
