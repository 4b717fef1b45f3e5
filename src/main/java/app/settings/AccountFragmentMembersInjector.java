/*
 * Dagger members injector that fills an AccountFragment's fields after construction. It holds one
 * provider per field, resolves each once per injectMembers call, and writes the results through
 * static helpers. The offline-status manager and Pathfinder go through
 * MviFragmentMembersInjector's helpers, and the other two through this class's own. The helpers
 * are public and static, so other injectors can reuse them.
 */
package app.settings;

import app.backstack.OfflineStatusManager;
import app.core.LogoutHandler;
import app.fragment3.MviFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import navigation.Pathfinder;

@QualifierMetadata
@DaggerGenerated
public final class AccountFragmentMembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<OfflineStatusManager> offlineStatusManagerProvider;

  private final Provider<Pathfinder> pathfinderProvider;

  private final Provider<LogoutHandler> appLogoutHandlerProvider;

  private final Provider<ReleaseViewModelFactory> viewModelFactoryProvider;

  public AccountFragmentMembersInjector(
      Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<Pathfinder> pathfinderProvider, Provider<LogoutHandler> appLogoutHandlerProvider,
      Provider<ReleaseViewModelFactory> viewModelFactoryProvider) {
    this.offlineStatusManagerProvider = offlineStatusManagerProvider;
    this.pathfinderProvider = pathfinderProvider;
    this.appLogoutHandlerProvider = appLogoutHandlerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AccountFragment> create(
      Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<Pathfinder> pathfinderProvider, Provider<LogoutHandler> appLogoutHandlerProvider,
      Provider<ReleaseViewModelFactory> viewModelFactoryProvider) {
    return new AccountFragmentMembersInjector(offlineStatusManagerProvider, pathfinderProvider, appLogoutHandlerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // Fields set through MviFragmentMembersInjector's helpers come first, then this class's own
    // two. Each provider is resolved freshly here, so two injected fragments share a dependency
    // only if its binding is scoped.
    MviFragmentMembersInjector.injectOfflineStatusManager(instance, offlineStatusManagerProvider.get());
    MviFragmentMembersInjector.injectPathfinder(instance, pathfinderProvider.get());
    injectAppLogoutHandler(instance, appLogoutHandlerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.settings.account.AccountFragment.appLogoutHandler")
  public static void injectAppLogoutHandler(AccountFragment instance,
      LogoutHandler appLogoutHandler) {
    // Go by this assignment: the LogoutHandler ends up in the fragment's navigator field, which
    // must therefore accept a LogoutHandler.
    instance.navigator = appLogoutHandler;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.settings.account.AccountFragment.viewModelFactory")
  public static void injectViewModelFactory(AccountFragment instance,
      ReleaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
