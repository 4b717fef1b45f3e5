/*
 * Builds the media notification for the playback service. The custom action receiver, the
 * description adapter and the foreground listener created here all go into
 * PlaybackNotificationManager.Builder. The notification channel is created before the manager is
 * built. The standard play/pause, next, previous, fast-forward and rewind buttons are switched
 * off, and the player is attached only once PlaybackTransferManager reports one ready.
 */
package app.di2

import android.app.Service
import android.content.Context
import app.cast.NotificationConfigurator
import app.cast.session.CastSessionManager
import app.playback.notification.DefaultActionReceiver
import app.playback.notification.DefaultMediaDescriptionAdapter
import app.playback.notification.ForegroundStateListener
import app.playback.notification.MediaButtonHandler
import app.playback.notification.PlaybackControls
import app.playback.notification.PlaybackNotificationManager
import app.playback.notification.ArtworkSource
import app.playback.queue3.QueueAwarePlayer
import audio.focus.FocusAware
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ServiceScoped
import androidx.core.app.NotificationManagerCompat
import net.bravatec.playback2.session.PlaybackService
import playback.transfer.PlaybackTransferManager
import java.lang.ref.WeakReference

/*
* PlayerUiModule - Hilt module providing player UI components.
*
*
*/
@Module
@InstallIn(ServiceComponent::class)
internal object PlayerUiModule {

  /**
   * This private extension lets the whenPlayerReady callback pass a QueueAwarePlayer to setPlayer.
   */
  private fun PlayerNotificationManager.attachListener(listener: QueueAwarePlayer) {
    setPlayer(listener)
  }

  @ServiceScoped
  @Provides
  fun provideViewBinder(
    @ApplicationContext context: Context,
    castSessionManager: CastSessionManager,
    controls: PlaybackControls
  ): PlayerNotificationManager.CustomActionReceiver {
    return DefaultActionReceiver(context, castSessionManager, controls)
  }

  @ServiceScoped
  @Provides
  fun provideNotificationBuilder(
    @ApplicationContext context: Context,
    config: NotificationConfigurator
  ): MediaButtonHandler {
    return MediaButtonHandler(context, config)
  }

  @ServiceScoped
  @Provides
  fun provideControlDispatcher(
    config: NotificationConfigurator,
    artwork: ArtworkSource
  ): PlayerNotificationManager.MediaDescriptionAdapter {
    return DefaultMediaDescriptionAdapter(config, artwork)
  }

  @ServiceScoped
  @Provides
  fun provideServiceBinder(
    service: Service,
    @ApplicationContext context: Context,
    focus: FocusAware,
  ): ForegroundStateListener {
    // check throws IllegalStateException unless the component's Service is a PlaybackService.
    // After it, a smart cast types service as PlaybackService.
    check(service is PlaybackService)
    // The WeakReference lets the service be garbage-collected even while this service-scoped
    // listener still refers to it.
    return ForegroundStateListener(
      WeakReference(service),
      NotificationManagerCompat.from(context),
      focus
    )
  }

  @ServiceScoped
  @Provides
  fun providePlayerView(
    @ApplicationContext context: Context,
    config: NotificationConfigurator,
    foregroundListener: ForegroundStateListener,
    descriptionAdapter: PlayerNotificationManager.MediaDescriptionAdapter,
    viewBinder: PlayerNotificationManager.CustomActionReceiver,
    transferManager: PlaybackTransferManager
  ): PlayerNotificationManager {
    // The channel must exist before notifications are posted to it. config.getTitle() is the first
    // string argument both here and in the Builder below.
    com.google.android.exoplayer2.util.NotificationUtil.createNotificationChannel(
      context,
      config.getTitle(),
      config.getBadgeIconResId(),
      config.getAccentColorResId(),
      2
    )
    return PlaybackNotificationManager.Builder(
      context,
      config.getPriority(),
      config.getTitle()
    )
      .setNotificationListener(foregroundListener)
      .setMediaDescriptionAdapter(descriptionAdapter)
      .setCustomActionReceiver(viewBinder)
      .build().apply {
        // Every built-in transport button is disabled in both the full and compact views, which
        // leaves only the custom actions from viewBinder.
        setUsePlayPauseActions(false)
        setUseNextAction(false)
        setUseNextActionInCompactView(false)
        setUsePreviousAction(false)
        setUsePreviousActionInCompactView(false)
        setUseFastForwardAction(false)
        setUseFastForwardActionInCompactView(false)
        setUseRewindAction(false)
        setUseRewindActionInCompactView(false)
        setSmallIcon(config.getLargeIconResId())
        // Until this callback runs, the manager has no player set and so shows no media
        // notification. The callback then attaches whichever player PlaybackTransferManager
        // supplies.
        transferManager.whenPlayerReady { listener ->
          attachListener(listener)
        }
      }
  }
}
