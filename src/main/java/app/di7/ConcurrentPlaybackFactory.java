/*
 * Dagger factory for the singleton-scoped ConcurrentPlaybackWrapper.
 * ServiceModule.INSTANCE.provideConcurrentPlaybackWrapper builds it from UserPreferences, a
 * ConcurrentPlaybackStrategy and a CastSessionManager. ConcurrentPlaybackWrapperFactory takes a
 * ConcurrentPlaybackWrapper as its input and turns it into a ListenerRegistry.
 */
package app.di7;

import app.cast.session.CastSessionManager;
import app.di5.ConcurrentPlaybackWrapper;
import app.preferences.UserPreferences;

import playback2.ConcurrentPlaybackStrategy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ConcurrentPlaybackFactory implements Factory<ConcurrentPlaybackWrapper> {
  private final Provider<UserPreferences> userStorageProvider;

  private final Provider<ConcurrentPlaybackStrategy> concurrentPlaybackStrategyProvider;

  private final Provider<CastSessionManager> castSessionManagerProvider;

  public ConcurrentPlaybackFactory(Provider<UserPreferences> userStorageProvider,
      Provider<ConcurrentPlaybackStrategy> concurrentPlaybackStrategyProvider,
      Provider<CastSessionManager> castSessionManagerProvider) {
    this.userStorageProvider = userStorageProvider;
    this.concurrentPlaybackStrategyProvider = concurrentPlaybackStrategyProvider;
    this.castSessionManagerProvider = castSessionManagerProvider;
  }

  @Override
  public ConcurrentPlaybackWrapper get() {
    // Each call pulls one value from every provider, in field order, and asks the module for a
    // wrapper again; nothing is kept here between calls.
    return provideConcurrentPlaybackManager(userStorageProvider.get(), concurrentPlaybackStrategyProvider.get(), castSessionManagerProvider.get());
  }

  public static ConcurrentPlaybackFactory create(
      Provider<UserPreferences> userStorageProvider,
      Provider<ConcurrentPlaybackStrategy> concurrentPlaybackStrategyProvider,
      Provider<CastSessionManager> castSessionManagerProvider) {
    return new ConcurrentPlaybackFactory(userStorageProvider, concurrentPlaybackStrategyProvider, castSessionManagerProvider);
  }

  public static ConcurrentPlaybackWrapper provideConcurrentPlaybackManager(UserPreferences userStorage,
      ConcurrentPlaybackStrategy playbackStrategy, CastSessionManager castSessionManager) {
    // The method named provideConcurrentPlaybackManager forwards to
    // provideConcurrentPlaybackWrapper with its arguments in the same order, and the Dagger check
    // throws if the result is null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideConcurrentPlaybackWrapper(userStorage, playbackStrategy, castSessionManager));
  }
}
