/*
 * Passes a resource through unchanged, for cases where the data type already satisfies the
 * requested output type.
 */
package app.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {
  /**
   * One stateless instance serves every type parameter. The cast in getIdentity works because
   * generic types are erased at run time.
   */
  private static final IdentityTranscoder<?> INSTANCE = new IdentityTranscoder<>();

  @SuppressWarnings("unchecked")
  public static <Z> ResourceTranscoder<Z, Z> getIdentity() {
    return (ResourceTranscoder<Z, Z>) INSTANCE;
  }

  @Nullable
  @Override
  public Resource<Z> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options options) {
    @SuppressWarnings("rawtypes")
    Resource result = toTranscode;
    @SuppressWarnings("unchecked")
    Resource<Z> castResult = (Resource<Z>) result;
    return castResult;
  }
}
