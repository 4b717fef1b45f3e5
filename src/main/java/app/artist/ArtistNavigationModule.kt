/*
 * Hilt module that builds the artist screens' navigator inside the fragment component, passing the
 * fragment and the injected services to DefaultArtistNavigator.
 */
package app.artist

import androidx.fragment.app.Fragment
import app.analytics4.AnalyticsTracker
import app.download.Owner
import app.hilt.fragment.DownloadDialogHelper
import app.playback.ui.Player
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import navigation.Pathfinder
import subscription.SubscriptionProvider
import java.lang.ref.WeakReference

/** The artist screens' navigator, bound to the fragment it serves. */
@Module
@InstallIn(FragmentComponent::class)
object ArtistNavigationModule {

    /**
     * Has no scope annotation, so each injection point gets a new navigator. The fragment is held
     * through a WeakReference, so the navigator does not keep it reachable, and the reference may
     * be cleared once the fragment is gone.
     */
    @Provides
    fun provideArtistNavigator(
        fragment: Fragment,
        owner: Owner,
        sony360Gate: Sony360Gate,
        analytics: AnalyticsTracker,
        player: Player,
        subscriptionProvider: SubscriptionProvider,
        pathfinder: Pathfinder,
        downloadDialogHelper: DownloadDialogHelper,
    ): ArtistNavigator = DefaultArtistNavigator(
        owner,
        sony360Gate,
        WeakReference(fragment),
        analytics,
        player,
        subscriptionProvider,
        pathfinder,
        downloadDialogHelper,
    )
}
