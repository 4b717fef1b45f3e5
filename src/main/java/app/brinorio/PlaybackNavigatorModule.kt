/*
 * Hilt supplies one PlaybackNavigator per fragment component: a FragmentPlaybackNavigator that
 * holds that fragment weakly, together with the injected ShareService.
 */
package app.brinorio

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.scopes.FragmentScoped
import java.lang.ref.WeakReference
import sharing.ShareService

@Module
@InstallIn(FragmentComponent::class)
object PlaybackNavigatorModule {
    @Provides
    @FragmentScoped
    fun providePlaybackNavigator(
        fragment: Fragment,
        dispatcher: ShareService
    ): PlaybackNavigator =
        FragmentPlaybackNavigator(WeakReference(fragment), dispatcher)
}
