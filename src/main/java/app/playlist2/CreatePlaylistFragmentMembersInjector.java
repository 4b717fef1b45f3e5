package app.playlist2;

import as.e_2;
import as.w_2;

import app.fragment3.MviFragmentMembersInjector;

import app.hilt.fragment.DownloadDialogHelper;

import du.c_2;

import app.backstack.OfflineStatusManager;

import pathfinder.Pathfinder;

import tq.g_2;

/**
 * Fills the fields of a CreatePlaylistFragment. Every call takes a new get() from each provider,
 * so whether instances are shared depends on how each provider is scoped.
 */
@e_2
@w_2
public final class CreatePlaylistFragmentMembersInjector implements g_2<CreatePlaylistFragment> {
  private final c_2<OfflineStatusManager> offlineStatusManagerProvider;

  private final c_2<Pathfinder> pathfinderProvider;

  private final c_2<DownloadDialogHelper> alertDialogHelperProvider;

  private final c_2<TracksAddedListener> createPlaylistNavigatorProvider;

  public CreatePlaylistFragmentMembersInjector(
      c_2<OfflineStatusManager> offlineStatusManagerProvider,
      c_2<Pathfinder> pathfinderProvider, c_2<DownloadDialogHelper> alertDialogHelperProvider,
      c_2<TracksAddedListener> createPlaylistNavigatorProvider) {
    this.offlineStatusManagerProvider = offlineStatusManagerProvider;
    this.pathfinderProvider = pathfinderProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.createPlaylistNavigatorProvider = createPlaylistNavigatorProvider;
  }

  public static g_2<CreatePlaylistFragment> create(
      c_2<OfflineStatusManager> offlineStatusManagerProvider,
      c_2<Pathfinder> pathfinderProvider, c_2<DownloadDialogHelper> alertDialogHelperProvider,
      c_2<TracksAddedListener> createPlaylistNavigatorProvider) {
    return new CreatePlaylistFragmentMembersInjector(offlineStatusManagerProvider, pathfinderProvider, alertDialogHelperProvider, createPlaylistNavigatorProvider);
  }

  @Override
  public void injectMembers(CreatePlaylistFragment instance) {
    // Fields declared in the parent are filled first through MviFragmentMembersInjector, then this
    // class's own two fields.
    MviFragmentMembersInjector.injectOfflineStatusManager(instance, offlineStatusManagerProvider.get());
    MviFragmentMembersInjector.injectPathfinder(instance, pathfinderProvider.get());
    injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectCreatePlaylistNavigator(instance, createPlaylistNavigatorProvider.get());
  }

  /**
   * The string names the field that is written. The method is static so other members injectors
   * can reuse it without an instance of this class.
   */
  @as.k_2("net.bravatec.livephish.ui.playlist.create.CreatePlaylistFragment.alertDialogHelper")
  public static void injectAlertDialogHelper(CreatePlaylistFragment instance,
      DownloadDialogHelper alertDialogHelper) {
    // Assigns the field directly, so it must not be private and must be visible from this package.
    instance.alertDialogHelper = alertDialogHelper;
  }

  @as.k_2("net.bravatec.livephish.ui.playlist.create.CreatePlaylistFragment.createPlaylistNavigator")
  public static void injectCreatePlaylistNavigator(CreatePlaylistFragment instance,
      TracksAddedListener createPlaylistNavigator) {
    // The field keeps its name while holding a TracksAddedListener. The field's declared type must
    // accept that type.
    instance.createPlaylistNavigator = createPlaylistNavigator;
  }
}
