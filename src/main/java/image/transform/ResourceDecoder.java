package image.transform;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

import androidx.annotation.Nullable;

/**
 * An interface for decoding resources of a particular type.
 *
 * @param <T> The type of data we will decode resources from.
 * @param <Z> The type of the resource that will be decoded.
 */
public interface ResourceDecoder<T, Z> {
  /**
   * Returns {@code true} if the given data can be decoded with the given options.
   *
   * @param source  The original unmodified data.
   * @param options The set of {@link Option}s
   */
  boolean handles(@NonNull T source, @NonNull Options options) throws IOException;


  /**
   * Returns a new {@link Resource} containing a decoded Resource<Z> for the given data or
   * {@code null} if no Resource could be decoded.
   *
   * @param source   The data to decode the resource from.
   * @param width    The ideal width of the bounds of the resource.
   * @param height   The ideal height of the bounds of the resource.
   * @param options  The set of {@link Option}.
   */
  @Nullable
  Resource<Z> decode(@NonNull T source, int width, int height, @NonNull Options options) throws IOException;
}
