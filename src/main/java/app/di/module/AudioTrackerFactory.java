/*
 * Turns an AmplitudeListener into an AudioTracker for Dagger: get() pulls the listener from the
 * stored provider and passes it to the static provide, which returns whatever
 * PlayerActionModule.INSTANCE.provideActionA builds.
 */
package app.di.module;

import app.playback.analytics.AmplitudeListener;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import tracking.AudioTracker;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AudioTrackerFactory implements Factory<AudioTracker> {
  private final Provider<AmplitudeListener> provider;

  public AudioTrackerFactory(Provider<AmplitudeListener> provider) {
    this.provider = provider;
  }

  @Override
  public AudioTracker get() {
    // No result is cached here, so every call asks the provider again and calls the module again.
    return provide(provider.get());
  }

  public static AudioTrackerFactory create(Provider<AmplitudeListener> provider) {
    return new AudioTrackerFactory(provider);
  }

  public static AudioTracker provide(AmplitudeListener amplitudeListener) {
    // A null from provideActionA makes checkNotNullFromProvides throw instead of being handed on.
    return Preconditions.checkNotNullFromProvides(PlayerActionModule.INSTANCE.provideActionA(amplitudeListener));
  }
}
