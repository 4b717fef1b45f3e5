/*
 * Fills the injectable fields of a CreatePlaylistFragment from four providers. injectMembers takes
 * one value from each provider per call. The offline-status and Pathfinder values go through
 * MviFragmentMembersInjector's static setters for fields declared higher up, and the other two go
 * through this class's own static setters. create is a static factory with the same effect as the
 * constructor.
 */
package app.playlist2;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import app.fragment3.MviFragmentMembersInjector;

import app.hilt.fragment.DownloadDialogHelper;

import javax.inject.Provider;

import app.backstack.OfflineStatusManager;

import navigation.Pathfinder;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class CreatePlaylistFragmentMembersInjector implements MembersInjector<CreatePlaylistFragment> {
  private final Provider<OfflineStatusManager> offlineStatusManagerProvider;

  private final Provider<Pathfinder> pathfinderProvider;

  private final Provider<DownloadDialogHelper> alertDialogHelperProvider;

  /**
   * The provider and parameter names here differ from the field names: this value ends up in
   * tracksListener.
   */
  private final Provider<TracksAddedListener> createPlaylistNavigatorProvider;

  public CreatePlaylistFragmentMembersInjector(
      Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<Pathfinder> pathfinderProvider, Provider<DownloadDialogHelper> alertDialogHelperProvider,
      Provider<TracksAddedListener> createPlaylistNavigatorProvider) {
    this.offlineStatusManagerProvider = offlineStatusManagerProvider;
    this.pathfinderProvider = pathfinderProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.createPlaylistNavigatorProvider = createPlaylistNavigatorProvider;
  }

  public static MembersInjector<CreatePlaylistFragment> create(
      Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<Pathfinder> pathfinderProvider, Provider<DownloadDialogHelper> alertDialogHelperProvider,
      Provider<TracksAddedListener> createPlaylistNavigatorProvider) {
    return new CreatePlaylistFragmentMembersInjector(offlineStatusManagerProvider, pathfinderProvider, alertDialogHelperProvider, createPlaylistNavigatorProvider);
  }

  @Override
  public void injectMembers(CreatePlaylistFragment instance) {
    // The inherited fields are set first. If any provider's get() throws, the fields after it stay
    // unset, so the fragment is only partly injected.
    MviFragmentMembersInjector.injectOfflineStatusManager(instance, offlineStatusManagerProvider.get());
    MviFragmentMembersInjector.injectPathfinder(instance, pathfinderProvider.get());
    injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectCreatePlaylistNavigator(instance, createPlaylistNavigatorProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("net.bravatec.livephish.ui.playlist.create.CreatePlaylistFragment.alertDialogHelper")
  public static void injectAlertDialogHelper(CreatePlaylistFragment instance,
      DownloadDialogHelper alertDialogHelper) {
    // This setter writes dialogLauncher, not a field named alertDialogHelper, and makes no null
    // check; the field must be visible to this package.
    instance.dialogLauncher = alertDialogHelper;
  }

  @dagger.internal.InjectedFieldSignature("net.bravatec.livephish.ui.playlist.create.CreatePlaylistFragment.createPlaylistNavigator")
  public static void injectCreatePlaylistNavigator(CreatePlaylistFragment instance,
      TracksAddedListener createPlaylistNavigator) {
    // Writes tracksListener directly, so renaming that field means changing this setter too.
    instance.tracksListener = createPlaylistNavigator;
  }
}
