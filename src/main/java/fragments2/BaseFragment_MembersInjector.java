package fragments2;

import as.e_2;
import as.k_2;
import as.w_2;

import app.analytics4.AnalyticsTracker;
import app.core.LogoutHandler;
import app.util4.ConnectivityMonitor;
import app.util4.PlayContainerManager;

import du.c_2;

import tq.g_2;

/**
 * Assigns the four injected BaseFragment fields. Each provider is read on every injectMembers
 * call.
 */
@e_2
@w_2
public final class BaseFragment_MembersInjector implements g_2<BaseFragment> {
  private final c_2<AnalyticsTracker> analyticsService;

  private final c_2<PlayContainerManager> playContainerManager;

  private final c_2<LogoutHandler> appLogoutHandler;

  private final c_2<ConnectivityMonitor> connectivityMonitor;

  /**
   * The providers are stored as given and not read until injectMembers.
   */
  public BaseFragment_MembersInjector(c_2<AnalyticsTracker> analyticsService,
      c_2<PlayContainerManager> playContainerManager, c_2<LogoutHandler> appLogoutHandler,
      c_2<ConnectivityMonitor> connectivityMonitor) {
    this.analyticsService = analyticsService;
    this.playContainerManager = playContainerManager;
    this.appLogoutHandler = appLogoutHandler;
    this.connectivityMonitor = connectivityMonitor;
  }

  public static g_2<BaseFragment> create(
      c_2<AnalyticsTracker> analyticsService,
      c_2<PlayContainerManager> playContainerManager, c_2<LogoutHandler> appLogoutHandler,
      c_2<ConnectivityMonitor> connectivityMonitor) {
    return new BaseFragment_MembersInjector(analyticsService, playContainerManager, appLogoutHandler, connectivityMonitor);
  }

  /**
   * The order is fixed, but no field depends on another. This must run before onStart, which
   * dereferences analyticsService and connectivityMonitor.
   */
  @Override
  public void injectMembers(BaseFragment instance) {
    injectAnalyticsService(instance, analyticsService.get());
    injectPlayContainerManager(instance, playContainerManager.get());
    injectAppLogoutHandler(instance, appLogoutHandler.get());
    injectConnectivityMonitor(instance, connectivityMonitor.get());
  }

  /**
   * Static, so it can fill a single field on its own. It works only because the target field is
   * public or package-private in the same package.
   */
  @k_2("net.bravatec.livephish.fragments.BaseFragment.analyticsService")
  public static void injectAnalyticsService(BaseFragment instance, AnalyticsTracker analyticsService) {
    instance.analyticsService = analyticsService;
  }

  @k_2("net.bravatec.livephish.fragments.BaseFragment.playContainerManager")
  public static void injectPlayContainerManager(BaseFragment instance,
      PlayContainerManager playContainerManager) {
    instance.playContainerManager = playContainerManager;
  }

  @k_2("net.bravatec.livephish.fragments.BaseFragment.appLogoutHandler")
  public static void injectAppLogoutHandler(BaseFragment instance, LogoutHandler appLogoutHandler) {
    instance.appLogoutHandler = appLogoutHandler;
  }

  @k_2("net.bravatec.livephish.fragments.BaseFragment.connectivityMonitor")
  public static void injectConnectivityMonitor(BaseFragment instance,
      ConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }
}
