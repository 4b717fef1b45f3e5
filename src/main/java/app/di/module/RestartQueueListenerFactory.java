/*
 * Exposes an IdleResetListener as an AudioTracker via PlayerActionModule.provideActionE.
 * PauseUnavailableListenerFactory binds the same type through provideActionF.
 */
package app.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import playback.ux.IdleResetListener;
import tracking.AudioTracker;

/**
 * The Singleton scope is metadata only; this factory keeps nothing between calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RestartQueueListenerFactory implements Factory<AudioTracker> {
  private final Provider<IdleResetListener> restartQueueListenerProvider;

  public RestartQueueListenerFactory(Provider<IdleResetListener> restartQueueListenerProvider) {
    this.restartQueueListenerProvider = restartQueueListenerProvider;
  }

  @Override
  public AudioTracker get() {
    // Resolves the listener on each call and asks the module again for an AudioTracker.
    return provideRestartQueueListener(restartQueueListenerProvider.get());
  }

  public static RestartQueueListenerFactory create(
      Provider<IdleResetListener> restartQueueListenerProvider) {
    return new RestartQueueListenerFactory(restartQueueListenerProvider);
  }

  public static AudioTracker provideRestartQueueListener(
      IdleResetListener restartQueueListener) {
    // A null return from provideActionE raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(PlayerActionModule.INSTANCE.provideActionE(restartQueueListener));
  }
}
