/*
 * Asks a list of image header parsers in turn for an image's orientation or its type, and returns
 * the first answer that is not unknown. Both methods mark the stream once, first wrapping it in a
 * RecyclableBufferedInputStream when it cannot mark. They reset it after every parser, so each
 * parser reads from the same starting byte.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pool.ArrayPool;
import stream.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class ImageHeaderParserUtils {

  private static final int UNKNOWN_ORIENTATION = -1;

  /**
   * Each parser may read up to 5 × 1024 × 1024 = 5,242,880 bytes past the mark; reading further
   * can make the following reset fail.
   */
  private static final int MARK_LIMIT_BYTES = 5 * 1024 * 1024;

  public static int getOrientation(@NonNull List<ImageHeaderParser> parsers,
      @Nullable InputStream is, @NonNull ArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return UNKNOWN_ORIENTATION;
    }
    InputStream toUse = null;
    if (!is.markSupported()) {
      toUse = new RecyclableBufferedInputStream(is, byteArrayPool);
    } else {
      toUse = is;
    }
    toUse.mark(MARK_LIMIT_BYTES);
    final int size = parsers.size();
    for (int i = 0; i < size; i++) {
      final ImageHeaderParser parser = parsers.get(i);
      try {
        final int orientation = parser.getOrientation(toUse, byteArrayPool);
        if (orientation != UNKNOWN_ORIENTATION) {
          return orientation;
        }
      } finally {
        // Runs whether the parser returns or throws, so the stream is rewound before the next
        // parser, or the caller, reads it again.
        toUse.reset();
      }
    }
    return UNKNOWN_ORIENTATION;
  }

  @NonNull
  public static ImageHeaderParser.ImageType getImageType(@NonNull List<ImageHeaderParser> parsers,
      @Nullable InputStream is, @NonNull ArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    InputStream toUse = null;
    if (!is.markSupported()) {
      toUse = new RecyclableBufferedInputStream(is, byteArrayPool);
    } else {
      toUse = is;
    }
    toUse.mark(MARK_LIMIT_BYTES);
    final int size = parsers.size();
    for (int i = 0; i < size; i++) {
      final ImageHeaderParser parser = parsers.get(i);
      try {
        final ImageHeaderParser.ImageType type = parser.getType(toUse);
        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
          return type;
        }
      } finally {
        toUse.reset();
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }
}
