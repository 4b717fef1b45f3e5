package image.transform;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.engine.Resource;

/**
 * An {@link Encoder} for resources that tells which {@link EncodeStrategy} applies to the given
 * options.
 *
 * @param <T> The type of the data contained by the resource.
 */
public interface ResourceEncoder<T> extends Encoder<Resource<T>> {
  /**
   * Lets one encoder pick a strategy per request from its options instead of fixing one.
   */
  @NonNull
  EncodeStrategy getEncodeStrategy(@NonNull Options options);
}
