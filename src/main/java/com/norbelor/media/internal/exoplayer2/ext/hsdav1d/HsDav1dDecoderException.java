/*
 * Reports dav1d decoder failures as a DecoderException subtype, carrying a message and,
 * optionally, the underlying cause.
 */
package com.norbelor.media.internal.exoplayer2.ext.hsdav1d;

import com.google.android.exoplayer2.decoder.DecoderException;

/**
 * Thrown when a dav1d decoder error occurs.
 */
public class HsDav1dDecoderException extends DecoderException {

  public HsDav1dDecoderException(String message) {
    super(message);
  }

  public HsDav1dDecoderException(String message, Throwable cause) {
    super(message, cause);
  }
}
