/*
 * Builds one PlaybackManagerWrapper per activity. It is made from the player, the media item
 * converter, the active container provider, the concurrency helper and the local playlists
 * controller, plus the activity. Every screen of that activity that injects the wrapper receives
 * the same instance.
 */
package app.di6

import android.app.Activity
import androidx.activity.ComponentActivity
import app.download.LocalPlayListsController
import app.playback.ui.Player
import app.playback3.ConcurrencyHelper
import app.playback3.MediaItemConverter
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped
import java.lang.ref.WeakReference
import playback.wrapper.ActiveContainerProvider
import playback.wrapper.PlaybackManagerWrapper

/**
 * What the activity's screens play through; the activity is held weakly.
 */
@Module
@InstallIn(ActivityComponent::class)
object NowPlayingModule {

    /**
     * The activity must be a ComponentActivity or the cast throws. It is passed weakly and the
     * other five dependencies strongly, in the constructor's positional order.
     */
    @ActivityScoped
    @Provides
    fun provideNowPlayingPresenter(
        playbackManager: Player,
        mediaItemConverter: MediaItemConverter,
        activeContainerProvider: ActiveContainerProvider,
        concurrencyHelper: ConcurrencyHelper,
        localPlaylistsController: LocalPlayListsController,
        activity: Activity
    ): PlaybackManagerWrapper = PlaybackManagerWrapper(
        playbackManager, mediaItemConverter, activeContainerProvider, concurrencyHelper,
        localPlaylistsController, WeakReference(activity as ComponentActivity)
    )
}
