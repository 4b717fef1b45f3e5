/*
 * Provides one PipController per activity, exposed as PipController2. It combines the player, the
 * cast session, the remote actions and the application context. The activity itself goes in only
 * as a WeakReference, while the application context is passed directly.
 */
package app.di7

import android.app.Activity
import android.content.Context
import app.cast.session.CastSessionManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ActivityScoped
import java.lang.ref.WeakReference
import app.pip.PipController
import app.pip.PipController2
import app.pip.RemoteActionsSource
import app.playback.ui.Player

/**
 * Hilt module that provides the activity's PipController.
 */
@Module
@InstallIn(ActivityComponent::class)
object ActivityPresenterModule {

    @Provides
    @ActivityScoped
    fun provideActivityPresenter(
        activity: Activity,
        player: Player,
        castSessionManager: CastSessionManager,
        remoteActionManager: RemoteActionsSource,
        @ApplicationContext context: Context
    ): PipController2 {
        return PipController(
            WeakReference(activity),
            player,
            castSessionManager,
            remoteActionManager,
            context
        )
    }
}
