/*
 * Provides a PlayerViewHelper for each Hilt fragment graph, wrapping the PlaybackManager that
 * RepositoryModule binds as Player.
 */
package app.di2

import app.playback.ui.Player
import app.playback.util.PlayerViewHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn

@Module
@InstallIn(dagger.hilt.android.components.FragmentComponent::class)
object ChapterModule {
    @Provides
    fun provideChapterController(player: Player): PlayerViewHelper {
        return PlayerViewHelper(playerControls = player)
    }
}
