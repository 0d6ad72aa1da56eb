/*
 * Encodes a decoded bitmap into a byte array resource, always as JPEG at quality 100, since the
 * only constructor fixes both values.
 */
package transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.glide.Options;

import engine.Resource;

import resource.SimpleResource;

import java.io.ByteArrayOutputStream;

/**
 * {@link ResourceTranscoder} that converts {@link Bitmap} into byte arrays using {@link
 * Bitmap#compress(CompressFormat, int, OutputStream)}.
 */
public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
  public final Bitmap.CompressFormat format;
  public final int quality;

  public BitmapBytesTranscoder() {
    this.format = Bitmap.CompressFormat.JPEG;
    this.quality = 100;
  }

  @Nullable
  @Override
  public Resource<byte[]> transcode(@NonNull Resource<Bitmap> toTranscode, @NonNull Options options) {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    Bitmap bitmap = toTranscode.get();
    bitmap.compress(format, quality, os);
    // The input resource is recycled right after compressing, so its bitmap must not be used
    // afterwards; the returned bytes do not depend on it.
    toTranscode.recycle();
    return new SimpleResource<byte[]>(os.toByteArray());
  }
}
