/*
 * Hilt bindings scoped to one fragment for the video player screen. They supply
 * DefaultErrorStrategy as the StateRenderer. They also supply a PlayerOverlay.Factory that builds
 * a DefaultPlayerViewStrategy for whatever container View it is given. The last binding is a
 * PlayerHost that names the player layout and MainActivity. The factory captures its injected
 * dependencies once per fragment scope and reuses them for every overlay it builds, so all
 * overlays from one factory share the same player, cast, state-manager and chapter objects.
 */
package di

import android.content.Context
import android.view.View
import app.cast.session.CastSessionManager
import app.player.controls.PlayerOverlay
import app.player.controls.StateRenderer
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.multiband.R
import net.bravatec.video.VideoPlayerFragment
import app.pip.PipController2
import app.playback.ui.Player
import app.video.error.DefaultErrorStrategy
import app.video.error.DefaultPlayerViewStrategy
import app.video.error.VideoChaptersAdapter
import pip.VideoPlayerStateManager
import video.util.VideoDebugAnalyticsHelper
import video.util.VideoStatsPreferences

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent::class)
internal object PlayerModule {

    /**
     * Returns the concrete DefaultErrorStrategy typed as StateRenderer, so consumers depend only
     * on the interface.
     */
    @dagger.Provides
    @dagger.hilt.android.scopes.FragmentScoped
    public fun provideFactory(@dagger.hilt.android.qualifiers.ApplicationContext context: Context, pipController: PipController2)
        : StateRenderer {
        return DefaultErrorStrategy(context, pipController)
    }

    @dagger.Provides
    @dagger.hilt.android.scopes.FragmentScoped
    public fun provideViewFactory(
        player: Player,
        castSessionManager: CastSessionManager,
        pipController: PipController2,
        playerStateManager: VideoPlayerStateManager,
        dependency: androidx.mediarouter.app.MediaRouteDialogFactory,
        chaptersAdapter: VideoChaptersAdapter,
        videoStatsPreferences: VideoStatsPreferences,
        debugAnalyticsHelper: VideoDebugAnalyticsHelper,
        @dagger.hilt.android.qualifiers.ApplicationContext context: Context
    ): PlayerOverlay.Factory {
        // The factory is a lambda whose single argument, it, is the container View supplied when
        // an overlay is requested. Each call constructs a new DefaultPlayerViewStrategy around
        // that view.
        return PlayerOverlay.Factory {
            createViewModel(
                player = player,
                castSessionManager = castSessionManager,
                pipController = pipController,
                playerStateManager = playerStateManager,
                dependency = dependency,
                chaptersAdapter = chaptersAdapter,
                videoStatsPreferences = videoStatsPreferences,
                debugAnalyticsHelper = debugAnalyticsHelper,
                context = context,
                view = it
            )
        }
    }

    /**
     * Maps module names onto differently named constructor parameters. For example,
     * castSessionManager goes to castController, pipController to timerController, dependency to
     * thumbnailFactory, and debugAnalyticsHelper to videoStats. When adding or reordering
     * arguments, match them by name rather than by type.
     */
    private fun createViewModel(
        view: View,
        player: Player,
        castSessionManager: CastSessionManager,
        pipController: PipController2,
        playerStateManager: VideoPlayerStateManager,
        dependency: androidx.mediarouter.app.MediaRouteDialogFactory,
        chaptersAdapter: VideoChaptersAdapter,
        videoStatsPreferences: VideoStatsPreferences,
        debugAnalyticsHelper: VideoDebugAnalyticsHelper,
        context: Context
    ): PlayerOverlay {
        return DefaultPlayerViewStrategy(
            containerView = view,
            player = player,
            castController = castSessionManager,
            timerController = pipController,
            playerManager = playerStateManager,
            thumbnailFactory = dependency,
            chapterAdapter = chaptersAdapter,
            debugSettings = videoStatsPreferences,
            videoStats = debugAnalyticsHelper,
            context = context
        )
    }

    @dagger.Provides
    @dagger.hilt.android.scopes.FragmentScoped
    public fun providePlayerConfig(): VideoPlayerFragment.PlayerHost {
        // PlayerFragmentConfig holds no state, so each fragment scope simply gets its own
        // instance.
        return PlayerFragmentConfig()
    }

    /**
     * Both getters recompute on each access but always return the same values: the
     * video_player_fragment layout resource and the MainActivity class.
     */
    public class PlayerFragmentConfig : VideoPlayerFragment.PlayerHost {
        public override val layoutId: Int get() {
            return R.layout.video_player_fragment
        }

        public override val activityClass: Class<MainActivity> get() {
            return MainActivity::class.java
        }
    }
}
