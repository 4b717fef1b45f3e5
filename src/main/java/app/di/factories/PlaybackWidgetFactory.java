/*
 * Assembles the widget.WidgetPlayerListener from five inputs (application Context,
 * UserPreferences, Player, PlaybackWidgetUpdater and WidgetActionReceiver) through
 * PlayerModule.providePlaybackService. WidgetActionReceiver is the type PlaybackControllerFactory
 * produces, and WidgetPlayerListener is the input WidgetUpdaterProviderFactory wraps into an
 * AudioTracker. create stores all five providers, which are read only when get runs.
 */
package app.di.factories;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.playback.ui.Player;
import app.preferences.UserPreferences;
import javax.inject.Provider;
import player.widget.PlaybackWidgetUpdater;
import widget.WidgetActionReceiver;

/**
 * The qualifier metadata marks the Context dependency as the application context, so the component
 * must supply that qualified binding, not an activity or service context.
 */
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class PlaybackWidgetFactory implements Factory<widget.WidgetPlayerListener> {
  private final Provider<Context> contextProvider;

  private final Provider<UserPreferences> userStorageProvider;

  private final Provider<Player> playbackManagerProvider;

  private final Provider<PlaybackWidgetUpdater> playbackWidgetUpdaterProvider;

  private final Provider<WidgetActionReceiver> widgetActionReceiverProvider;

  public PlaybackWidgetFactory(Provider<Context> contextProvider,
      Provider<UserPreferences> userStorageProvider, Provider<Player> playbackManagerProvider,
      Provider<PlaybackWidgetUpdater> playbackWidgetUpdaterProvider,
      Provider<WidgetActionReceiver> widgetActionReceiverProvider) {
    this.contextProvider = contextProvider;
    this.userStorageProvider = userStorageProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.playbackWidgetUpdaterProvider = playbackWidgetUpdaterProvider;
    this.widgetActionReceiverProvider = widgetActionReceiverProvider;
  }

  @Override
  public widget.WidgetPlayerListener get() {
    // All five are resolved on every call, left to right in constructor order.
    return provide(contextProvider.get(), userStorageProvider.get(), playbackManagerProvider.get(), playbackWidgetUpdaterProvider.get(), widgetActionReceiverProvider.get());
  }

  public static PlaybackWidgetFactory create(Provider<Context> contextProvider,
      Provider<UserPreferences> userStorageProvider, Provider<Player> playbackManagerProvider,
      Provider<PlaybackWidgetUpdater> playbackWidgetUpdaterProvider,
      Provider<WidgetActionReceiver> widgetActionReceiverProvider) {
    return new PlaybackWidgetFactory(contextProvider, userStorageProvider, playbackManagerProvider, playbackWidgetUpdaterProvider, widgetActionReceiverProvider);
  }

  public static widget.WidgetPlayerListener provide(Context context, UserPreferences userStorage,
      Player playbackManager, PlaybackWidgetUpdater playbackWidgetUpdater,
      widget.WidgetActionReceiver widgetActionReceiver) {
    // Rejects a null listener with NullPointerException; callers that already hold all five
    // objects can call this directly without a factory.
    return Preconditions.checkNotNullFromProvides(PlayerModule.INSTANCE.providePlaybackService(context, userStorage, playbackManager, playbackWidgetUpdater, widgetActionReceiver));
  }
}
