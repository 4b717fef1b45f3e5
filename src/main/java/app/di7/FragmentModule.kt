/*
 * Creates the per-fragment helpers; each gets its fragment through a WeakReference and lasts as
 * long as the fragment's component. The Pathfinder built here is the same instance later passed
 * into PlayContainerManager, which also draws on app-wide services such as BrimeRexManager and the
 * ContainerApi.
 */
package app.di7

import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.scopes.FragmentScoped
import playback.wrapper.PlaybackManagerWrapper
import app.analytics4.AnalyticsTracker
import app.util4.ConnectivityMonitor
import app.util4.PlayContainerManager
import app.api2.ContainerApi
import app.hilt.fragment.DownloadDialogHelper
import dranebex.DraneBexManager
import playback.liveaudio.BrimeRexManager
import app.menu.PopupMenuManager
import navigation.Pathfinder
import tracking.TabTracker
import app.playback.analytics.AudioPerformanceMonitor
import app.playback.ui.Player
import radio.RadioManager

@Module
@InstallIn(FragmentComponent::class)
object FragmentModule {

    /**
     * Takes nothing but the weakly held fragment.
     */
    @FragmentScoped
    @Provides
    fun provideFragmentRef(fragment: Fragment): DraneBexManager =
        DraneBexManager(WeakReference(fragment))

    /**
     * Fragment-scoped, so PlayContainerManager in the same fragment gets this exact Pathfinder
     * instead of a second one.
     */
    @FragmentScoped
    @Provides
    fun provideFragmentHelper(
        fragment: Fragment,
        preloadRef: TabTracker
    ): Pathfinder = Pathfinder(WeakReference(fragment), preloadRef)

    /**
     * Combines fragment-scoped parts with app-wide ones such as BrimeRexManager; only the
     * fragment itself is held weakly.
     */
    @FragmentScoped
    @Provides
    fun provideFragmentController(
        fragment: Fragment,
        playbackManager: Player,
        radioManager: PlaybackManagerWrapper,
        containerDelegate: RadioManager,
        pathfinder: Pathfinder,
        audioPlayer: BrimeRexManager,
        analytics: AnalyticsTracker,
        performanceMonitor: AudioPerformanceMonitor,
        dialogHelper: DownloadDialogHelper,
        connectivityMonitor: ConnectivityMonitor,
        containerApi: ContainerApi
    ): PlayContainerManager =
        PlayContainerManager(
            WeakReference(fragment),
            playbackManager,
            radioManager,
            containerDelegate,
            pathfinder,
            audioPlayer,
            analytics,
            performanceMonitor,
            dialogHelper,
            connectivityMonitor,
            containerApi
        )

    /**
     * Each provider makes its own WeakReference, so the four objects here never share one
     * reference object.
     */
    @FragmentScoped
    @Provides
    fun provideFragmentObserver(fragment: Fragment): PopupMenuManager = PopupMenuManager(WeakReference(fragment))
}
