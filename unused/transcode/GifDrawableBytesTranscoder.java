package transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import engine.Resource;

import app.glide.Options;

import resource.SimpleResource;

import gif.GifDrawable;

import util.ByteBufferUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An {@link ResourceTranscoder} that converts {@link GifDrawable} into raw byte arrays.
 */
public class GifDrawableBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
  @Nullable
  @Override
  public Resource<byte[]> transcode(@NonNull Resource<GifDrawable> toTranscode, @NonNull Options options) {
    GifDrawable gifData = toTranscode.get();
    // This buffer holds the GIF's source data. The result is its bytes from index 0 up to the
    // limit.
    ByteBuffer byteBuffer = gifData.state.frameLoader.gifDecoder.getData()  ;
    // We load the data in read only mode
    byteBuffer = byteBuffer.asReadOnlyBuffer();
    AtomicReference bufferRef = ByteBufferUtils.BUFFER_REF;
    ByteBufferUtils.SafeArray safeArray;
    // The asReadOnlyBuffer call above makes isReadOnly() true, so safeArray stays null and the
    // copy path below is the one taken.
    if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
      safeArray = new ByteBufferUtils.SafeArray(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit());
    } else {
      safeArray = null;
    }
    byte[] data;
    // Reuse the backing array only when it covers exactly the buffer contents
    if (safeArray != null && safeArray.offset == 0 && safeArray.limit == safeArray.data.length) {
      data = byteBuffer.array();
    } else {
      ByteBuffer readOnlyBuffer = byteBuffer.asReadOnlyBuffer();
      // Copies limit bytes starting at 0, whatever the source position is; for example, a limit of
      // 4096 gives a 4096-byte array.
      data = new byte[readOnlyBuffer.limit()];
      ((Buffer) readOnlyBuffer).position(0);
      readOnlyBuffer.get(data);
    }
    return new SimpleResource<byte[]>(data);
  }
}
