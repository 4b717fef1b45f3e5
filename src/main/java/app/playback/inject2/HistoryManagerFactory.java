/*
 * Builds the HistoryStateManager from five collaborators: the Player, the HistoryTrackDao, a
 * Titled value, a StreamInfoFactory and an ItemFilter. get() resolves each provider at the moment
 * it is called and hands all five to ServiceModule.provideController. It then rejects a null
 * result. Nothing is cached here, so every get() reaches the module again.
 */
package app.playback.inject2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import app.history.HistoryTrackDao;
import app.playback.ui.Player;
import metadata.Titled;
import queue.history.HistoryStateManager;
import queue.history.StreamInfoFactory;
import app.playback.filter.ItemFilter;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HistoryManagerFactory implements Factory<HistoryStateManager> {
  private final Provider<Player> playbackManagerProvider;

  private final Provider<HistoryTrackDao> historyDaoProvider;

  private final Provider<Titled> userIdProvider;

  private final Provider<StreamInfoFactory> historyConverterProvider;

  private final Provider<ItemFilter> queueMediaItemHelperProvider;

  /**
   * Providers are stored unresolved, so none of the five dependencies is created until get() runs.
   */
  public HistoryManagerFactory(Provider<Player> playbackManagerProvider,
      Provider<HistoryTrackDao> historyDaoProvider, Provider<Titled> userIdProvider,
      Provider<StreamInfoFactory> historyConverterProvider,
      Provider<ItemFilter> queueMediaItemHelperProvider) {
    this.playbackManagerProvider = playbackManagerProvider;
    this.historyDaoProvider = historyDaoProvider;
    this.userIdProvider = userIdProvider;
    this.historyConverterProvider = historyConverterProvider;
    this.queueMediaItemHelperProvider = queueMediaItemHelperProvider;
  }

  @Override
  public HistoryStateManager get() {
    // Arguments are evaluated left to right, so an exception from one provider stops the later
    // ones from being asked. Their order must match provideHistoryManager's parameters.
    return provideHistoryManager(playbackManagerProvider.get(), historyDaoProvider.get(), userIdProvider.get(), historyConverterProvider.get(), queueMediaItemHelperProvider.get());
  }

  public static HistoryManagerFactory create(Provider<Player> playbackManagerProvider,
      Provider<HistoryTrackDao> historyDaoProvider, Provider<Titled> userIdProvider,
      Provider<StreamInfoFactory> historyConverterProvider,
      Provider<ItemFilter> queueMediaItemHelperProvider) {
    return new HistoryManagerFactory(playbackManagerProvider, historyDaoProvider, userIdProvider, historyConverterProvider, queueMediaItemHelperProvider);
  }

  public static HistoryStateManager provideHistoryManager(Player playbackManager,
      HistoryTrackDao historyDao, Titled userIdProvider, StreamInfoFactory historyConverter,
      ItemFilter queueMediaItemHelper) {
    // Hands the five values to provideController unchanged and in the same order; a null result
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideController(playbackManager, historyDao, userIdProvider, historyConverter, queueMediaItemHelper));
  }
}
