/*
 * Supplies an AudioTracker built from a PlaybackRestorationListener: get() reads the listener from
 * the stored provider and passes it to the static provide, which calls
 * PlayerActionModule.INSTANCE.provideActionC.
 */
package app.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import tracking.AudioTracker;
import playback.ux.PlaybackRestorationListener;

/**
 * The Singleton value is stored as metadata only; this class does not keep the built tracker.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PlaybackRestorationListenerFactory implements Factory<AudioTracker> {
  private final Provider<PlaybackRestorationListener> provider;

  public PlaybackRestorationListenerFactory(Provider<PlaybackRestorationListener> provider) {
    this.provider = provider;
  }

  @Override
  public AudioTracker get() {
    // Each call asks the provider for the listener and runs the module method again.
    return provide(provider.get());
  }

  public static PlaybackRestorationListenerFactory create(
      Provider<PlaybackRestorationListener> provider) {
    return new PlaybackRestorationListenerFactory(provider);
  }

  public static AudioTracker provide(PlaybackRestorationListener playbackRestorationListener) {
    // checkNotNullFromProvides turns a null from provideActionC into a thrown exception, so
    // callers get a tracker or an error.
    return Preconditions.checkNotNullFromProvides(PlayerActionModule.INSTANCE.provideActionC(playbackRestorationListener));
  }
}
