/*
 * Dagger-generated field injector for BaseFragment: it keeps one provider per injected dependency,
 * and injectMembers asks each provider for an instance and writes it straight into the matching
 * field of the given fragment. The static inject methods perform the individual writes, so they
 * can also be called on their own. Injection must run before the fragment uses these fields, since
 * BaseFragment reads analyticsService and connectivityMonitor from onStart onward without null
 * checks.
 */
package fragments2;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.analytics4.AnalyticsTracker;
import app.core.LogoutHandler;
import app.util4.ConnectivityMonitor;
import app.util4.PlayContainerManager;

import javax.inject.Provider;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  /**
   * Providers are stored rather than instances, so get() is called again on every injectMembers
   * call; whether that yields a shared or a new object depends on the binding.
   */
  private final Provider<AnalyticsTracker> analyticsService;

  private final Provider<PlayContainerManager> playContainerManager;

  private final Provider<LogoutHandler> appLogoutHandler;

  private final Provider<ConnectivityMonitor> connectivityMonitor;

  public BaseFragment_MembersInjector(Provider<AnalyticsTracker> analyticsService,
      Provider<PlayContainerManager> playContainerManager, Provider<LogoutHandler> appLogoutHandler,
      Provider<ConnectivityMonitor> connectivityMonitor) {
    this.analyticsService = analyticsService;
    this.playContainerManager = playContainerManager;
    this.appLogoutHandler = appLogoutHandler;
    this.connectivityMonitor = connectivityMonitor;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<AnalyticsTracker> analyticsService,
      Provider<PlayContainerManager> playContainerManager, Provider<LogoutHandler> appLogoutHandler,
      Provider<ConnectivityMonitor> connectivityMonitor) {
    // Factory that just calls the constructor with the same four providers.
    return new BaseFragment_MembersInjector(analyticsService, playContainerManager, appLogoutHandler, connectivityMonitor);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Fields are set in declaration order; if a provider throws, the remaining fields stay unset.
    injectAnalyticsService(instance, analyticsService.get());
    injectPlayContainerManager(instance, playContainerManager.get());
    injectAppLogoutHandler(instance, appLogoutHandler.get());
    injectConnectivityMonitor(instance, connectivityMonitor.get());
  }

  @InjectedFieldSignature("net.bravatec.livephish.fragments.BaseFragment.analyticsService")
  public static void injectAnalyticsService(BaseFragment instance, AnalyticsTracker analyticsService) {
    // Direct assignment works because the injector sits in the same package as BaseFragment.
    instance.analyticsService = analyticsService;
  }

  @InjectedFieldSignature("net.bravatec.livephish.fragments.BaseFragment.playContainerManager")
  public static void injectPlayContainerManager(BaseFragment instance,
      PlayContainerManager playContainerManager) {
    instance.playContainerManager = playContainerManager;
  }

  @InjectedFieldSignature("net.bravatec.livephish.fragments.BaseFragment.appLogoutHandler")
  public static void injectAppLogoutHandler(BaseFragment instance, LogoutHandler appLogoutHandler) {
    instance.appLogoutHandler = appLogoutHandler;
  }

  @InjectedFieldSignature("net.bravatec.livephish.fragments.BaseFragment.connectivityMonitor")
  public static void injectConnectivityMonitor(BaseFragment instance,
      ConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }
}
