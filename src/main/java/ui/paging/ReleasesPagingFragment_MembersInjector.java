/*
 * Fills the four injected fields of a ReleasesPagingFragment. injectMembers resolves each provider
 * once per call and assigns the results in a fixed order. The offline status manager and
 * Pathfinder are set through MviFragmentMembersInjector's static methods. The dialog helper and
 * the view-model factory are then written directly by the two static methods here, which can also
 * be called on their own with ready values.
 */
package ui.paging;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import navigation.Pathfinder;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.backstack.OfflineStatusManager;
import app.hilt.fragment.DownloadDialogHelper;
import app.fragment3.MviFragmentMembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class ReleasesPagingFragment_MembersInjector implements MembersInjector<ReleasesPagingFragment> {
  private final Provider<OfflineStatusManager> offlineStatusManagerProvider;

  private final Provider<Pathfinder> pathfinderProvider;

  private final Provider<DownloadDialogHelper> alertDialogHelperProvider;

  /**
   * Yields a ViewModelFactoryProvider, whose create(listMode) returns a ReleasesPagingViewModel.
   */
  private final Provider<ViewModelFactoryProvider> viewModelAssistedFactoryProvider;

  public ReleasesPagingFragment_MembersInjector(
      Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<Pathfinder> pathfinderProvider,
      Provider<DownloadDialogHelper> alertDialogHelperProvider,
      Provider<ViewModelFactoryProvider> viewModelAssistedFactoryProvider) {
    this.offlineStatusManagerProvider = offlineStatusManagerProvider;
    this.pathfinderProvider = pathfinderProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.viewModelAssistedFactoryProvider = viewModelAssistedFactoryProvider;
  }

  public static MembersInjector<ReleasesPagingFragment> create(
      Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<Pathfinder> pathfinderProvider,
      Provider<DownloadDialogHelper> alertDialogHelperProvider,
      Provider<ViewModelFactoryProvider> viewModelAssistedFactoryProvider) {
    return new ReleasesPagingFragment_MembersInjector(offlineStatusManagerProvider, pathfinderProvider, alertDialogHelperProvider, viewModelAssistedFactoryProvider);
  }

  @Override
  public void injectMembers(ReleasesPagingFragment instance) {
    // Calls each provider's get() once and assigns without checking the current value, so a second
    // call on the same fragment overwrites all four fields.
    MviFragmentMembersInjector.injectOfflineStatusManager(instance, offlineStatusManagerProvider.get());
    MviFragmentMembersInjector.injectPathfinder(instance, pathfinderProvider.get());
    injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectViewModelAssistedFactory(instance, viewModelAssistedFactoryProvider.get());
  }

  /**
   * Writes the field directly, so alertDialogHelper must stay non-private in
   * ReleasesPagingFragment; the annotation records which field this method targets.
   */
  @InjectedFieldSignature("net.bravatec.livephish.ui.paging.ReleasesPagingFragment.alertDialogHelper")
  public static void injectAlertDialogHelper(ReleasesPagingFragment instance,
      DownloadDialogHelper alertDialogHelper) {
    instance.alertDialogHelper = alertDialogHelper;
  }

  /**
   * Same direct write for viewModelAssistedFactory. The value comes from
   * viewModelAssistedFactoryProvider in injectMembers, or from any other caller of this static
   * method.
   */
  @InjectedFieldSignature("net.bravatec.livephish.ui.paging.ReleasesPagingFragment.viewModelAssistedFactory")
  public static void injectViewModelAssistedFactory(ReleasesPagingFragment instance,
      ViewModelFactoryProvider viewModelAssistedFactory) {
    instance.viewModelAssistedFactory = viewModelAssistedFactory;
  }
}
