/*
 * Keeps an ordered list of transcoders, each keyed by an input class and an output class, and
 * finds one for a requested conversion. When no conversion is needed, a lookup returns the
 * identity transcoder. Otherwise it scans the entries in registration order. All methods
 * synchronize on the registry, so registration and lookups never overlap.
 */
package app.transcode;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {
  private final List<TranscoderEntry<?, ?>> transcoders = new ArrayList<>();

  @NonNull
  public synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(
      @NonNull Class<Z> dataClass, @NonNull Class<R> transcodeClass) {
    // For example, BitmapDrawable data requested as Drawable is already assignable, so the
    // identity transcoder is returned and no entry is checked.
    if (transcodeClass.isAssignableFrom(dataClass)) {
      return (ResourceTranscoder<Z, R>) IdentityTranscoder.getIdentity();
    }

    for (TranscoderEntry<?, ?> entry : transcoders) {
      // The first matching entry wins, so an earlier registration shadows any later one that also
      // matches.
      if (entry.matches(dataClass, transcodeClass)) {
        @SuppressWarnings("unchecked")
        ResourceTranscoder<Z, R> result = (ResourceTranscoder<Z, R>) entry.transcoder;
        return result;
      }
    }
    throw new IllegalArgumentException(
        "No transcoder registered to transcode from " + dataClass + " to " + transcodeClass);
  }

  @NonNull
  public synchronized <Z, R> List<Class<R>> getTranscodeClasses(
      @NonNull Class<Z> dataClass, @NonNull Class<R> transcodeClass) {
    List<Class<R>> transcodeClasses = new ArrayList<>();
    if (transcodeClass.isAssignableFrom(dataClass)) {
      transcodeClasses.add(transcodeClass);
      return transcodeClasses;
    }

    for (TranscoderEntry<?, ?> entry : transcoders) {
      // The contains check drops an output class that several matching entries share, so each
      // class is listed once.
      if (entry.matches(dataClass, transcodeClass) && !transcodeClasses
          .contains(entry.transcodeClass)) {
        @SuppressWarnings("unchecked")
        Class<R> transcodeClazz = (Class<R>) entry.transcodeClass;
        transcodeClasses.add(transcodeClazz);
      }
    }
    return transcodeClasses;
  }

  public synchronized <Z, R> void register(
      @NonNull Class<Z> dataClass,
      @NonNull Class<R> transcodeClass,
      @NonNull ResourceTranscoder<Z, R> transcoder) {

    transcoders.add(new TranscoderEntry<>(dataClass, transcodeClass, transcoder));
  }

  private static final class TranscoderEntry<Z, R> {
    final Class<Z> dataClass;
    final Class<R> transcodeClass;
    final ResourceTranscoder<Z, R> transcoder;

    TranscoderEntry(
        @NonNull Class<Z> dataClass,
        @NonNull Class<R> transcodeClass,
        @NonNull ResourceTranscoder<Z, R> transcoder) {
      this.dataClass = dataClass;
      this.transcodeClass = transcodeClass;
      this.transcoder = transcoder;
    }

    public boolean matches(@NonNull Class<?> dataClass, @NonNull Class<?> transcodeClass) {
      // The entry's input must be a supertype of the requested data, and its output must be a
      // subtype of the requested output. For example, an entry from Drawable to byte[] matches a
      // request from BitmapDrawable to byte[].
      return this.dataClass.isAssignableFrom(dataClass)
          && transcodeClass.isAssignableFrom(this.transcodeClass);
    }
  }
}
