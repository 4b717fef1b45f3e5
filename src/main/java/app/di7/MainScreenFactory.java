/*
 * Builds the fragment-scoped PlayContainerManager binding through
 * FragmentModule.provideFragmentController, using the current Fragment and ten other dependencies.
 * Each dependency arrives as a provider through the constructor or create(). get() resolves all
 * eleven in declaration order and passes them straight through provideMainScreen. The
 * FragmentScoped metadata places the binding in a fragment-level component, which is where a
 * Fragment can be supplied. get() itself calls the module afresh each time, so any reuse within
 * one fragment's lifetime comes from outside this class.
 */
package app.di7;

import androidx.fragment.app.Fragment;
import app.analytics4.AnalyticsTracker;
import app.api2.ContainerApi;
import app.hilt.fragment.DownloadDialogHelper;
import navigation.Pathfinder;
import app.playback.analytics.AudioPerformanceMonitor;
import app.playback.ui.Player;
import app.util4.ConnectivityMonitor;
import app.util4.PlayContainerManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import playback.liveaudio.BrimeRexManager;
import playback.wrapper.PlaybackManagerWrapper;
import radio.RadioManager;

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class MainScreenFactory implements Factory<PlayContainerManager> {
  /**
   * Supplies the Fragment the controller is built for. It is the first value resolved in get().
   */
  private final Provider<Fragment> fragmentProvider;

  private final Provider<Player> playbackManagerProvider;

  private final Provider<PlaybackManagerWrapper> playbackManagerWrapperProvider;

  private final Provider<RadioManager> radioManagerProvider;

  private final Provider<Pathfinder> pathfinderProvider;

  private final Provider<BrimeRexManager> brimeRexManagerProvider;

  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  private final Provider<AudioPerformanceMonitor> performanceMonitorProvider;

  /**
   * Typed as DownloadDialogHelper despite its alertDialogHelper name. The value goes to the module
   * as its ninth argument.
   */
  private final Provider<DownloadDialogHelper> alertDialogHelperProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<ContainerApi> catalogRepositoryProvider;

  /**
   * The eleven parameters must keep the same order as in create(), get() and provideMainScreen,
   * because all of them pass the values by position.
   */
  public MainScreenFactory(Provider<Fragment> fragmentProvider,
      Provider<Player> playbackManagerProvider,
      Provider<PlaybackManagerWrapper> playbackManagerWrapperProvider,
      Provider<RadioManager> radioManagerProvider, Provider<Pathfinder> pathfinderProvider,
      Provider<BrimeRexManager> brimeRexManagerProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<AudioPerformanceMonitor> performanceMonitorProvider,
      Provider<DownloadDialogHelper> alertDialogHelperProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ContainerApi> catalogRepositoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.playbackManagerWrapperProvider = playbackManagerWrapperProvider;
    this.radioManagerProvider = radioManagerProvider;
    this.pathfinderProvider = pathfinderProvider;
    this.brimeRexManagerProvider = brimeRexManagerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.performanceMonitorProvider = performanceMonitorProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  @Override
  public PlayContainerManager get() {
    // Arguments are evaluated left to right, so fragmentProvider is queried first and
    // catalogRepositoryProvider last. An exception from any provider stops the remaining ones from
    // being queried, and the module method is never reached. Each successful call invokes the
    // module method again instead of reusing an earlier result.
    return provideMainScreen(fragmentProvider.get(), playbackManagerProvider.get(), playbackManagerWrapperProvider.get(), radioManagerProvider.get(), pathfinderProvider.get(), brimeRexManagerProvider.get(), analyticsServiceProvider.get(), performanceMonitorProvider.get(), alertDialogHelperProvider.get(), connectivityMonitorProvider.get(), catalogRepositoryProvider.get());
  }

  public static MainScreenFactory create(Provider<Fragment> fragmentProvider,
      Provider<Player> playbackManagerProvider,
      Provider<PlaybackManagerWrapper> playbackManagerWrapperProvider,
      Provider<RadioManager> radioManagerProvider, Provider<Pathfinder> pathfinderProvider,
      Provider<BrimeRexManager> brimeRexManagerProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<AudioPerformanceMonitor> performanceMonitorProvider,
      Provider<DownloadDialogHelper> alertDialogHelperProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ContainerApi> catalogRepositoryProvider) {
    // Static counterpart of the constructor, taking the same eleven providers in the same order.
    return new MainScreenFactory(fragmentProvider, playbackManagerProvider, playbackManagerWrapperProvider, radioManagerProvider, pathfinderProvider, brimeRexManagerProvider, analyticsServiceProvider, performanceMonitorProvider, alertDialogHelperProvider, connectivityMonitorProvider, catalogRepositoryProvider);
  }

  public static PlayContainerManager provideMainScreen(Fragment fragment, Player playbackManager,
      PlaybackManagerWrapper playbackManagerWrapper, RadioManager radioManager,
      Pathfinder pathfinder, BrimeRexManager brimeRexManager,
      AnalyticsTracker analyticsService, AudioPerformanceMonitor performanceMonitor,
      DownloadDialogHelper alertDialogHelper, ConnectivityMonitor connectivityMonitor,
      ContainerApi catalogRepository) {
    // All eleven resolved values go to provideFragmentController unchanged. A null result from the
    // module raises a NullPointerException here instead of reaching the fragment that injects it.
    return Preconditions.checkNotNullFromProvides(FragmentModule.INSTANCE.provideFragmentController(fragment, playbackManager, playbackManagerWrapper, radioManager, pathfinder, brimeRexManager, analyticsService, performanceMonitor, alertDialogHelper, connectivityMonitor, catalogRepository));
  }
}
