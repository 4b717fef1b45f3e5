/*
 * Dagger factory that turns a Context, a CastSessionManager and PlaybackControls into a
 * CustomActionReceiver. get() pulls the three inputs in that order and hands them to the static
 * providePlayerView, which can also be called on its own with ready values. CastSessionManager is
 * shared with MediaLibrarySessionFactory and PlaybackControls with ServicePlaybackHolderFactory.
 * The same kinds of objects therefore feed both the notification actions and the session side.
 */
package app.di2;

import android.content.Context;
import app.cast.session.CastSessionManager;
import app.playback.notification.PlaybackControls;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Builds the CustomActionReceiver object through PlayerUiModule.provideViewBinder. The module method runs on every
 * get(), and the service scope listed here is not enforced by this class.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PlayerViewFactory implements Factory<com.google.android.exoplayer2.ui.PlayerNotificationManager.CustomActionReceiver> {
  private final Provider<Context> contextProvider;

  private final Provider<CastSessionManager> configProvider;

  /**
   * Supplies PlaybackControls, the same type ServicePlaybackHolderFactory reads through its
   * cacheProvider field.
   */
  private final Provider<PlaybackControls> repositoryProvider;

  public PlayerViewFactory(Provider<Context> contextProvider,
      Provider<CastSessionManager> configProvider,
      Provider<PlaybackControls> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public com.google.android.exoplayer2.ui.PlayerNotificationManager.CustomActionReceiver get() {
    return providePlayerView(contextProvider.get(), configProvider.get(), repositoryProvider.get());
  }

  public static PlayerViewFactory create(Provider<Context> contextProvider,
      Provider<CastSessionManager> configProvider,
      Provider<PlaybackControls> repositoryProvider) {
    return new PlayerViewFactory(contextProvider, configProvider, repositoryProvider);
  }

  public static com.google.android.exoplayer2.ui.PlayerNotificationManager.CustomActionReceiver providePlayerView(Context context,
      CastSessionManager config, PlaybackControls repository) {
    // checkNotNullFromProvides makes a null receiver fail here with NullPointerException rather
    // than at the place that injects it.
    return Preconditions.checkNotNullFromProvides(PlayerUiModule.INSTANCE.provideViewBinder(context, config, repository));
  }
}
