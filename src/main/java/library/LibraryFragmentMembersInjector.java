/*
 * Fills the injected fields of a MyLibraryFragment from seven providers. The offline status
 * manager and the pathfinder go through MviFragmentMembersInjector's setters. The other five go
 * through this class's static setters, which assign the fragment's fields directly. The static
 * setters can also be called on their own with ready values, skipping the providers.
 */
package library;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.analytics4.AnalyticsTracker;
import app.backstack.OfflineStatusManager;
import app.fragment3.MviFragmentMembersInjector;

import calendar2.AddToCalendarManager;

import javax.inject.Provider;

import navigation.Pathfinder;

import dranebex.DraneBexManager;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class LibraryFragmentMembersInjector implements MembersInjector<MyLibraryFragment> {
  /**
   * Each field holds a provider, not a value, so every lookup is put off until injectMembers.
   */
  private final Provider<OfflineStatusManager> offlineStatusManager;

  private final Provider<Pathfinder> pathfinder;

  private final Provider<LibraryActions> navigator;

  private final Provider<PlayerFacade> contentPolicy;

  private final Provider<DraneBexManager> preloadManager;

  private final Provider<AnalyticsTracker> analyticsService;

  private final Provider<AddToCalendarManager> addToCalendarManager;

  /**
   * Only stores the providers; no dependency is fetched until injectMembers runs.
   */
  public LibraryFragmentMembersInjector(
      Provider<OfflineStatusManager> offlineStatusManager, Provider<Pathfinder> pathfinder,
      Provider<LibraryActions> navigator, Provider<PlayerFacade> contentPolicy,
      Provider<DraneBexManager> preloadManager, Provider<AnalyticsTracker> analyticsService,
      Provider<AddToCalendarManager> addToCalendarManager) {
    this.offlineStatusManager = offlineStatusManager;
    this.pathfinder = pathfinder;
    this.navigator = navigator;
    this.contentPolicy = contentPolicy;
    this.preloadManager = preloadManager;
    this.analyticsService = analyticsService;
    this.addToCalendarManager = addToCalendarManager;
  }

  /**
   * Same as the constructor, but returned as the MembersInjector interface type.
   */
  public static MembersInjector<MyLibraryFragment> create(
      Provider<OfflineStatusManager> offlineStatusManager, Provider<Pathfinder> pathfinder,
      Provider<LibraryActions> navigator, Provider<PlayerFacade> contentPolicy,
      Provider<DraneBexManager> preloadManager, Provider<AnalyticsTracker> analyticsService,
      Provider<AddToCalendarManager> addToCalendarManager) {
    return new LibraryFragmentMembersInjector(offlineStatusManager, pathfinder, navigator, contentPolicy, preloadManager, analyticsService, addToCalendarManager);
  }

  /**
   * Each call fetches from every provider anew rather than reusing earlier results. The base-class
   * fields are set before this fragment's own ones, in the fixed order shown.
   */
  @Override
  public void injectMembers(MyLibraryFragment instance) {
    MviFragmentMembersInjector.injectOfflineStatusManager(instance, offlineStatusManager.get());
    MviFragmentMembersInjector.injectPathfinder(instance, pathfinder.get());
    injectNavigator(instance, navigator.get());
    injectContentPolicy(instance, contentPolicy.get());
    injectPreloadManager(instance, preloadManager.get());
    injectAnalyticsService(instance, analyticsService.get());
    injectAddToCalendarManager(instance, addToCalendarManager.get());
  }

  /**
   * The annotation records the field this setter writes. The field must be reachable from this
   * package, since it is assigned directly.
   */
  @InjectedFieldSignature("net.bravatec.livephish.ui.library.MyLibraryFragment.navigator")
  public static void injectNavigator(MyLibraryFragment instance, LibraryActions navigator) {
    // Overwrites any value already in the field; the same holds for the setters below.
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.library.MyLibraryFragment.contentPolicy")
  public static void injectContentPolicy(MyLibraryFragment instance, PlayerFacade contentPolicy) {
    instance.contentPolicy = contentPolicy;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.library.MyLibraryFragment.preloadManager")
  public static void injectPreloadManager(MyLibraryFragment instance,
      DraneBexManager preloadManager) {
    instance.preloadManager = preloadManager;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.library.MyLibraryFragment.analyticsService")
  public static void injectAnalyticsService(MyLibraryFragment instance,
      AnalyticsTracker analyticsService) {
    instance.analyticsService = analyticsService;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.library.MyLibraryFragment.addToCalendarManager")
  public static void injectAddToCalendarManager(MyLibraryFragment instance,
      AddToCalendarManager addToCalendarManager) {
    instance.addToCalendarManager = addToCalendarManager;
  }
}
