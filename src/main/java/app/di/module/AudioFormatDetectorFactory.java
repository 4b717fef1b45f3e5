/*
 * Turns an AudioFormatDetector into an AudioTracker for Dagger: get() takes a detector from the
 * stored provider and passes it to the static provide, which asks
 * PlayerActionModule.INSTANCE.provideActionB for the tracker and rejects a null result.
 */
package app.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import tracking.AudioTracker;
import quality.AudioFormatDetector;

/**
 * The Singleton scope is only recorded here as metadata; this class keeps no instance between
 * calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AudioFormatDetectorFactory implements Factory<AudioTracker> {
  private final Provider<AudioFormatDetector> provider;

  public AudioFormatDetectorFactory(Provider<AudioFormatDetector> provider) {
    this.provider = provider;
  }

  @Override
  public AudioTracker get() {
    // Each call fetches a detector from the provider and calls the module again.
    return provide(provider.get());
  }

  public static AudioFormatDetectorFactory create(Provider<AudioFormatDetector> provider) {
    return new AudioFormatDetectorFactory(provider);
  }

  public static AudioTracker provide(AudioFormatDetector audioFormatDetector) {
    // checkNotNullFromProvides throws if provideActionB returns null, so get() either returns a
    // tracker or fails.
    return Preconditions.checkNotNullFromProvides(PlayerActionModule.INSTANCE.provideActionB(audioFormatDetector));
  }
}
