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

@tq.h_2
@vq.e_2(xq.c_2::class)
internal object PlayerModule {

    @tq.i_2
    @kr.c_2
    public fun provideFactory(@jr.b_2 context: Context, pipController: PipController2)
        : StateRenderer {
        // Bound as StateRenderer, although the concrete class is DefaultErrorStrategy.
        return DefaultErrorStrategy(context, pipController)
    }

    /**
     * All dependencies except the View are injected once, when this factory is created.
     */
    @tq.i_2
    @kr.c_2
    public fun provideViewFactory(
        player: Player,
        castSessionManager: CastSessionManager,
        pipController: PipController2,
        playerStateManager: VideoPlayerStateManager,
        dependency: c6.b_2,
        chaptersAdapter: VideoChaptersAdapter,
        videoStatsPreferences: VideoStatsPreferences,
        debugAnalyticsHelper: VideoDebugAnalyticsHelper,
        @jr.b_2 context: Context
    ): PlayerOverlay.Factory {
        // The lambda captures those dependencies, and each call builds a new
        // DefaultPlayerViewStrategy for the View it receives.
        return PlayerOverlay.Factory {
            // it is the View passed to the factory, supplied as view.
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
     * Named arguments let the call above pass view last, even though this parameter list puts it
     * first.
     */
    private fun createViewModel(
        view: View,
        player: Player,
        castSessionManager: CastSessionManager,
        pipController: PipController2,
        playerStateManager: VideoPlayerStateManager,
        dependency: c6.b_2,
        chaptersAdapter: VideoChaptersAdapter,
        videoStatsPreferences: VideoStatsPreferences,
        debugAnalyticsHelper: VideoDebugAnalyticsHelper,
        context: Context
    ): PlayerOverlay {
        return DefaultPlayerViewStrategy(
            view = view,
            player = player,
            castSessionManager = castSessionManager,
            pipController = pipController,
            playerStateManager = playerStateManager,
            dependency = dependency,
            chaptersAdapter = chaptersAdapter,
            videoStatsPreferences = videoStatsPreferences,
            debugAnalyticsHelper = debugAnalyticsHelper,
            context = context
        )
    }

    @tq.i_2
    @kr.c_2
    public fun providePlayerConfig(): VideoPlayerFragment.Config {
        // Each call returns a new config, and it holds no state.
        return PlayerFragmentConfig()
    }

    /**
     * Returns only constants, so every instance yields the same layout and activity class.
     */
    public class PlayerFragmentConfig : VideoPlayerFragment.Config {
        public override fun getLayoutResId(): Int {
            return R.layout.video_player_fragment
        }

        public override fun getActivityClass(): Class<MainActivity> {
            return MainActivity::class.java
        }
    }
}
