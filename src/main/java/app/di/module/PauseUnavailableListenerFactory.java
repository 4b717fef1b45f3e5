/*
 * Exposes a PauseOnForbiddenListener as an AudioTracker through PlayerActionModule.provideActionF.
 * RestartQueueListenerFactory binds the same AudioTracker type from an IdleResetListener through
 * provideActionE.
 */
package app.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import playback.ux.PauseOnForbiddenListener;
import tracking.AudioTracker;

/**
 * The Singleton scope is recorded as metadata only; the factory keeps no instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PauseUnavailableListenerFactory implements Factory<AudioTracker> {
  private final Provider<PauseOnForbiddenListener> pauseUnavailableListenerProvider;

  public PauseUnavailableListenerFactory(
      Provider<PauseOnForbiddenListener> pauseUnavailableListenerProvider) {
    this.pauseUnavailableListenerProvider = pauseUnavailableListenerProvider;
  }

  @Override
  public AudioTracker get() {
    // Resolves the listener each time and asks the module again for an AudioTracker.
    return providePauseUnavailableListener(pauseUnavailableListenerProvider.get());
  }

  public static PauseUnavailableListenerFactory create(
      Provider<PauseOnForbiddenListener> pauseUnavailableListenerProvider) {
    return new PauseUnavailableListenerFactory(pauseUnavailableListenerProvider);
  }

  public static AudioTracker providePauseUnavailableListener(
      PauseOnForbiddenListener pauseUnavailableListener) {
    // A null from provideActionF raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(PlayerActionModule.INSTANCE.provideActionF(pauseUnavailableListener));
  }
}
