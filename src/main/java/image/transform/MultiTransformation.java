/*
 * Chains several transformations into one. transform feeds each step's output to the next step in
 * iteration order. updateDiskCacheKey feeds every member's key into one digest in that same order,
 * so the combined key changes if the members or their order change. Intermediate results are
 * recycled as soon as the next step has replaced them, while the caller's input and the final
 * result are left alone.
 */
package image.transform;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;

/**
 * A transformation that applies a list of transformation in the order of the transformations
 * in the list.
 *
 * @param <T> The type of resource that will be transformed.
 */
public class MultiTransformation<T> implements Transformation<T> {
  /**
   * Never empty, because both constructors reject an empty input with IllegalArgumentException.
   */
  private final Collection<? extends Transformation<T>> transformations;

  @SafeVarargs
  public MultiTransformation(@NonNull Transformation<T>... transformations) {
    if (transformations.length == 0) {
      throw new IllegalArgumentException(
          "MultiTransformation must contain at least one Transformation");
    }
    // Wraps the varargs array as a fixed-size list without copying it.
    this.transformations = Arrays.asList(transformations);
  }

  public MultiTransformation(@NonNull Collection<? extends Transformation<T>> transformations) {
    if (transformations.isEmpty()) {
      throw new IllegalArgumentException(
          "MultiTransformation must contain at least one Transformation");
    }
    // The collection is kept as passed, so later changes made through the caller's reference show
    // up here.
    this.transformations = transformations;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Order matters: the same members in a different order write a different sequence of bytes
    // into the digest.
    for (Transformation<T> transformation:transformations) {
      transformation.updateDiskCacheKey(messageDigest);
    }
  }

  @NonNull
  @Override
  public Resource<T> transform(@NonNull Context context,
      @NonNull Resource<T> resource, int outWidth, int outHeight) {
    Resource<T> previous = resource;

    for (Transformation<T> transformation:transformations) {
      Resource<T> transformed =
          transformation.transform(context, previous, outWidth, outHeight);
      // Example with steps A, B, C on input r0: A returns r1 and r0 is kept because it is the
      // input; B returns r2 and r1 is recycled; C returns r3 and r2 is recycled; r3 is returned. A
      // step that returns its argument unchanged leaves that argument unrecycled.
      if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
        previous.recycle();
      }
      previous = transformed;
    }

    return previous;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof MultiTransformation) {
      MultiTransformation<?> other = (MultiTransformation<?>) o;
      // Equality and hashCode both come from the held collection, so they follow that collection's
      // own equals and hashCode.
      return transformations.equals(other.transformations);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return transformations.hashCode();
  }
}
