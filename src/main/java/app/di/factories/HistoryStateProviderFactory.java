/*
 * Adapts a HistoryStateManager into an AudioTracker through
 * AudioTrackerModule.provideHistoryStateManagerTracker. Other factories in this package bind
 * AudioTracker from other inputs through the same module. The manager is fetched from its provider
 * only when get runs.
 */
package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import queue.history.HistoryStateManager;
import tracking.AudioTracker;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class HistoryStateProviderFactory implements Factory<AudioTracker> {
  private final Provider<HistoryStateManager> historyStateManagerProvider;

  public HistoryStateProviderFactory(Provider<HistoryStateManager> historyStateManagerProvider) {
    this.historyStateManagerProvider = historyStateManagerProvider;
  }

  @Override
  public AudioTracker get() {
    return provide(historyStateManagerProvider.get());
  }

  public static HistoryStateProviderFactory create(
      Provider<HistoryStateManager> historyStateManagerProvider) {
    return new HistoryStateProviderFactory(historyStateManagerProvider);
  }

  /**
   * Takes the already resolved manager; a null from the module raises NullPointerException instead
   * of reaching whoever receives the tracker.
   */
  public static AudioTracker provide(HistoryStateManager historyStateManager) {
    return Preconditions.checkNotNullFromProvides(AudioTrackerModule.INSTANCE.provideHistoryStateManagerTracker(historyStateManager));
  }
}
