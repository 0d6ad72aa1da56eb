package transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import engine.Resource;

import app.glide.Options;

import pool.BitmapPool;

import bitmap.BitmapUtils;

import gif.GifDrawable;

/**
 * An {@link ResourceTranscoder} that can convert a generic {@link Drawable} to bytes by converting
 * the drawable into a bitmap (possibly re-using an existing bitmap using a
 * {@link BitmapPool}) and delegating the bitmap conversion to an {@link ResourceTranscoder} or an
 * {@link GifDrawable} using a {@link ResourceTranscoder}, depending on the type of drawable.
 */
public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
  public final BitmapPool bitmapPool;
  public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
  public final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

  public DrawableBytesTranscoder(
      @NonNull BitmapPool bitmapPool,
      @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
      @NonNull ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapTranscoder = bitmapTranscoder;
    this.gifTranscoder = gifTranscoder;
  }

  @Nullable
  @Override
  public Resource<byte[]> transcode(@NonNull Resource<Drawable> resource, @NonNull Options options) {
    Drawable drawable = resource.get();
    // Only BitmapDrawable and GifDrawable are handled. Any other Drawable yields null, which the
    // interface defines as "can't be converted".
    if (drawable instanceof BitmapDrawable) {
      // The bitmap is rewrapped as a new resource tied to the pool. The original Drawable resource
      // is neither passed on nor recycled here.
      Resource<Bitmap> bitmapResource =
          BitmapUtils.obtainBitmap(((BitmapDrawable) drawable).getBitmap(), bitmapPool);
      return bitmapTranscoder.transcode(bitmapResource, options);
    } else if (drawable instanceof GifDrawable) {
      // The raw cast is needed because Resource<Drawable> can't be cast directly to
      // Resource<GifDrawable>. The instanceof check above ensures the held value is a GifDrawable.
      return gifTranscoder.transcode((Resource<GifDrawable>) (Resource) resource, options);
    } else {
      return null;
    }
  }
}
