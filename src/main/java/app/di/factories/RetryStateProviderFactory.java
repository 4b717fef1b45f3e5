/*
 * Adapts a RetryStateManager into an AudioTracker via
 * AudioTrackerModule.provideRetryStateManagerTracker, following the same create-then-get path as
 * the other AudioTracker factories here. The manager is looked up only when get runs, not when the
 * factory is created.
 */
package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.playback.queue2.RetryStateManager;
import javax.inject.Provider;
import tracking.AudioTracker;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class RetryStateProviderFactory implements Factory<AudioTracker> {
  private final Provider<RetryStateManager> retryStateManagerProvider;

  public RetryStateProviderFactory(Provider<RetryStateManager> retryStateManagerProvider) {
    this.retryStateManagerProvider = retryStateManagerProvider;
  }

  @Override
  public AudioTracker get() {
    return provide(retryStateManagerProvider.get());
  }

  public static RetryStateProviderFactory create(
      Provider<RetryStateManager> retryStateManagerProvider) {
    return new RetryStateProviderFactory(retryStateManagerProvider);
  }

  public static AudioTracker provide(RetryStateManager retryStateManager) {
    // A null from the module triggers NullPointerException, so every AudioTracker returned here is
    // non-null.
    return Preconditions.checkNotNullFromProvides(AudioTrackerModule.INSTANCE.provideRetryStateManagerTracker(retryStateManager));
  }
}
