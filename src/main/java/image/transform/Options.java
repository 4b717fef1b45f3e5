package image.transform;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import androidx.annotation.Nullable;

/**
 * A set of {@link Option}s and their current values.
 *
 * <p> The {@link #equals(Object)}, {@link #hashCode()} and
 * {@link #updateDiskCacheKey(MessageDigest)} methods of this class are implemented in terms of
 * the values of each {@link Option}. </p>
 */
public final class Options implements Key {
  private final androidx.collection.ArrayMap<Option<?>, Object> values = new com.bumptech.glide.util.CachedHashCodeArrayMap<>();

  /**
   * The cast holds because set() only stores a T under an Option<T>.
   */
  @SuppressWarnings("unchecked")
  private static <T> void updateValue(@NonNull Option<T> option,
                                      @NonNull Object value, @NonNull MessageDigest messageDigest) {
    option.update((T) value, messageDigest);
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Values enter the digest in the map's index order, so the key depends on that order as well
    // as on the values.
    for (int i = 0; i < values.size(); i++) {
      Option<?> option = values.keyAt(i);
      updateValue(option, values.valueAt(i), messageDigest);
    }
  }

  /**
   * Returns the current value in the set for the {@link Option}. If the set does not contain
   * the given Option, the Option's default value is returned. If the default value is {@code null},
   * returns {@code null}.
   */
  @SuppressWarnings("unchecked")
  @Nullable
  public <T> T get(@NonNull Option<T> option) {
    // A set value is returned even if it differs from the default; unset options fall back to the
    // default, which may be null.
    return values.containsKey(option)
            ? (T) values.get(option) : option.getDefaultValue();
  }

  /** Add all the {@link Option}s and their values from the given set to this one. */
  public void putAll(@NonNull Options other) {
    values.putAll((androidx.collection.SimpleArrayMap<Option<?>, Object>) other.values);
  }

  /**
   * Updates this {@link Options} by removing the given Option if it exists.
   *
   * @param option The option to remove.
   * @return This {@link Options} for chaining operations.
   */
  public Options remove(@NonNull Option<?> option) {
    // After removal, get falls back to the option's default again.
    values.remove(option);
    return this;
  }

  /**
   * Updates this {@link Options} with the given {@link Option} set to the given value.
   *
   * @param option The option to update.
   * @param value The new value for the Option.
   * @param <T> The type of the value.
   * @return This {@link Options} for chaining operations.
   */
  @NonNull
  public <T> Options set(@NonNull Option<T> option, @NonNull T value) {
    values.put(option, value);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      // Equal only when both hold the same options with equal values; defaults are not compared.
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }
}
