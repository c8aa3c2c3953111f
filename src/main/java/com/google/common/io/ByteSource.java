/*
 * Nested ByteSource variants whose bodies each override only toString. The array-backed source
 * renders its bytes as base-16 text by walking the array through the BASE16 encoding's character
 * table. The empty source reuses that class over a zero-length array with a fixed label, and the
 * concatenated source builds its label through a_2.p.
 */
package com.google.common.io;

import com.google.android.gms.internal.mlkit_vision_barcode.a_2;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Ascii;
import com.google.common.base.Preconditions;
import com.google.common.math.IntMath;

import java.io.IOException;
import java.math.RoundingMode;

/** A readable source of bytes. */
@GwtIncompatible
@ElementTypesAreNonnullByDefault
public abstract class ByteSource {

  public static final class ConcatenatedByteSource extends ByteSource {

    @Override
    public final String toString() {
      return a_2.p("null".length() + 19, "ByteSource.concat(null)");
    }
  }

  public static final class EmptyByteSource extends ByteArrayByteSource {

    static {
      new EmptyByteSource(new byte[0]);
    }

    public EmptyByteSource(byte[] bytes) {
      super(bytes);
    }

    @Override
    public final String toString() {
      return "ByteSource.empty()";
    }
  }

  /** Byte source backed by a byte array. */
  public static class ByteArrayByteSource extends com.google.common.io.ByteSource {

    /**
     * Holds the caller's array exactly as passed in, with no copy made; toString reads it at call
     * time, so later writes to that array show up in the output.
     */
    public final byte[] bytes;

    /**
     * Set from bytes.length in the constructor and never changed, so the position checks in
     * toString hold.
     */
    public final int length;

    public ByteArrayByteSource(byte[] bytes) {
      this.bytes = bytes;
      this.length = bytes.length;
    }

    @Override
    public String toString() {
      BaseEncoding encoding = BaseEncoding.BASE16;
      byte[] bytes = this.bytes;
      int length = this.length;
      Preconditions.checkPositionIndexes(0, length, bytes.length);
      BaseEncoding.Alphabet alphabet = ((BaseEncoding.StandardBaseEncoding) encoding).alphabet;
      // Reserves the whole output up front: the byte count in blocks of bytesPerChunk, rounded up,
      // times charsPerChunk. With one byte and two chars per chunk, a 3-byte array reserves 6
      // chars.
      int capacity =
          IntMath.divide(length, alphabet.bytesPerChunk, RoundingMode.CEILING)
              * alphabet.charsPerChunk;
      StringBuilder builder = new StringBuilder(capacity);
      try {
        BaseEncoding.Base16Encoding base16 = (BaseEncoding.Base16Encoding) encoding;
        Preconditions.checkPositionIndexes(0, length, bytes.length);
        // Each byte becomes two hex digits looked up in the encoding table
        for (int i = 0; i < length; i++) {
          // Masking turns a signed byte into 0..255 so it can serve as a table index. Byte -1
          // becomes 255 and is read at 255 and at 255|0x100 = 511, so the table needs at least 512
          // entries.
          int value = bytes[i] & 0xff;
          char[] chars = base16.encoding;
          ((Appendable) builder).append(chars[value]);
          ((Appendable) builder).append(chars[value | 0x100]);
        }
      } catch (IOException e) {
        // Appendable.append declares IOException but StringBuilder never throws it, so this branch
        // only guards the checked signature.
        throw new AssertionError(e);
      }
      String hex = Ascii.f(builder.toString());
      return a_2.q(a_2.c(17, hex), "ByteSource.wrap(", hex, ")");
    }
  }

  public final class SlicedByteSource extends ByteSource {

    // Always throws a NullPointerException.
    @Override
    public final String toString() {
      throw null;
    }
  }

  public class AsCharSource extends CharSource {

    // Always throws a NullPointerException.
    @Override
    public final String toString() {
      throw null;
    }
  }
}
