package image.transform;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import androidx.annotation.Nullable;

/**
 * A keyed option with an optional default value that can add its value to a cache key's
 * message digest.
 *
 * @param <T> The type of the option's value.
 */
public final class Option<T> {
  /**
   * Shared by all types through an unchecked cast; this works because it never reads the value.
   */
  private static final OptionUpdater<Object> EMPTY_UPDATER =
      new OptionUpdater<Object>() {
        @Override
        public void update(@NonNull byte[] keyBytes, @NonNull Object value,
                @NonNull MessageDigest messageDigest) {
          // Do nothing.
        }
      };

  private final T defaultValue;
  private final OptionUpdater<T> updater;
  private final String key;
  /**
   * Lazily filled; a race may encode the key more than once, giving equal bytes.
   */
  private volatile byte[] cacheKeyBytes;

  /**
   * Returns an {@code Option<T>} with the given key and updater and no default value. The given
   * key must not be empty.
   */
  @NonNull
  public static <T> Option<T> create(@NonNull String key, @NonNull OptionUpdater<T> updater) {
    // No default, so Options.get returns null while this option is unset.
    return new Option<T>(key, null, updater);
  }

  /**
   * Returns an {@code Option<T>} with the given key and updater that falls back to the given
   * default if this {@code Option} is not explicitly set.
   */
  @NonNull
  public static <T> Option<T> createWithDefault(@NonNull String key,
      @Nullable T defaultValue,
      @NonNull OptionUpdater<T> updater) {
    return new Option<T>(key, defaultValue, updater);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  private static <T> OptionUpdater<T> emptyUpdater() {
    return (OptionUpdater<T>) EMPTY_UPDATER;
  }

  /**
   * Returns an {@code Option<T>} whose updater leaves the cache key unchanged.
   */
  @NonNull
  public static <T> Option<T> createKey(@NonNull String key) {
    // Its value never reaches the disk cache key; it only affects Options equality and hash.
    return new Option<T>(key, null, Option.<T>emptyUpdater());
  }

  /**
   * Returns an {@code Option<T>} whose updater leaves the cache key unchanged and that falls back
   * to the given non-null default if this {@code Option} value is not explicitly set.
   */
  @NonNull
  public static <T> Option<T> createKeyWithDefault(@NonNull String key,
      @NonNull T defaultValue) {
    return new Option<T>(key, defaultValue, Option.<T>emptyUpdater());
  }

  private Option(@NonNull String key,
      @Nullable T defaultValue,
      @NonNull OptionUpdater<T> updater) {
    this.key = Preconditions.checkNotEmpty(key);
    this.defaultValue = defaultValue;
    this.updater = Preconditions.checkNotNull(updater);
  }

  @NonNull
  private byte[] getKeyBytes() {
    if (cacheKeyBytes == null) {
      cacheKeyBytes = key.getBytes(Key.CHARSET);
    }
    return cacheKeyBytes;
  }

  @Nullable
  public T getDefaultValue() {
    return defaultValue;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      // Equality and hash use the key alone. Options with the same key but different defaults or
      // updaters count as one entry in Options.
      return key.equals(other.key);
    }
    return false;
  }

  public void update(@NonNull T value, @NonNull MessageDigest messageDigest) {
    // The updater gets the key bytes along with the value, so the digest can tie the value to this
    // option.
    updater.update(getKeyBytes(), value, messageDigest);
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "Option{"
            + "key='"
            + key
            + '\''
            + '}';
  }

  /**
   * Adds an option's value to a cache key's message digest.
   *
   * @param <T> The type of data that will be passed to
   *            {@link #update(byte[], Object, MessageDigest)} on this class.
   */
  public interface OptionUpdater<T> {
    /**
     * Updates the given digest for the given option value.
     *
     * @param keyBytes      The option's key as bytes.
     * @param value         The option's value.
     * @param messageDigest The digest to update.
     */
    void update(@NonNull byte[] keyBytes, @NonNull T value,
        @NonNull MessageDigest messageDigest);
  }
}
