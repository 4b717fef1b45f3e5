/*
 * Encodes a Bitmap resource into a byte array using a fixed format and quality, by default JPEG at
 * quality 100.
 */
package app.transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;

import java.io.ByteArrayOutputStream;

public class BitmapToBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
  private final Bitmap.CompressFormat format;
  /**
   * Passed to Bitmap.compress, which accepts 0 to 100.
   */
  private final int quality;

  public BitmapToBytesTranscoder() {
    this(Bitmap.CompressFormat.JPEG, 100);
  }

  public BitmapToBytesTranscoder(@NonNull Bitmap.CompressFormat format, int quality) {
    this.format = format;
    this.quality = quality;
  }

  @Nullable
  @Override
  public Resource<byte[]> transcode(@NonNull Resource<Bitmap> input, @NonNull Options options) {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    // Compression must finish before the recycle on the next line, because recycling gives up the
    // bitmap that compress reads from.
    input.get().compress(format, quality, os);
    input.recycle();
    return new BytesResource(os.toByteArray());
  }
}
