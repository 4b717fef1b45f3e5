/*
 * Converts a Drawable resource to bytes by picking a delegate from the drawable's runtime type. A
 * BitmapDrawable goes to the bitmap transcoder and a GifDrawable to the GIF transcoder. Any other
 * drawable produces null.
 */
package app.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
  private final BitmapPool bitmapPool;
  private final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
  private final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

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
  public Resource<byte[]> transcode(@NonNull Resource<Drawable> toTranscode, @NonNull Options options) {
    Drawable drawable = toTranscode.get();

    if (drawable instanceof BitmapDrawable) {
      // The drawable's bitmap is wrapped in a new BitmapResource backed by bitmapPool. This is
      // needed because the bitmap transcoder takes a Resource<Bitmap>, not the drawable's own
      // resource.
      return bitmapTranscoder.transcode(
          BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
    } else if (drawable instanceof GifDrawable) {
      // The original resource is passed on unchanged, since its content has just been checked to
      // be a GifDrawable.
      return gifTranscoder.transcode(asGifResource(toTranscode), options);
    } else {
      return null;
    }
  }

  @NonNull
  @SuppressWarnings("unchecked")
  private static Resource<GifDrawable> asGifResource(@NonNull Resource<Drawable> toTranscode) {
    // The cast must go through Resource<?>, because Java rejects a direct cast from
    // Resource<Drawable> to Resource<GifDrawable>. It is unchecked and holds only because of the
    // instanceof test in transcode.
    return (Resource<GifDrawable>) (Resource<?>) toTranscode;
  }
}
