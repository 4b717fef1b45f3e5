package billing.plan;

import as.k_2;

import du.c_2;

import pathfinder.Pathfinder;

import app.core.LogoutHandler;

import app.fragment3.MviFragmentMembersInjector;

import app.analytics4.AnalyticsTracker;

import app.hilt.fragment.DownloadDialogHelper;

import app.backstack.OfflineStatusManager;

import app.preferences.UserPreferences;

import subscription.SubscriptionProvider;

/**
 * Fills SubscriptionPlansFragment fields from providers. Each provider's get() is called on every
 * injectMembers call, so whether instances are shared depends on how each provider is bound.
 */
@as.e_2
@as.w_2
public final class SubscriptionPlansMembersInjector implements tq.g_2<SubscriptionPlansFragment> {
  private final c_2<OfflineStatusManager> offlineStatusManagerProvider;

  private final c_2<Pathfinder> pathfinderProvider;

  private final c_2<AnalyticsTracker> analyticsServiceProvider;

  private final c_2<PaywallViewModelFactory> viewModelAssistedFactoryProvider;

  private final c_2<UserPreferences> userStorageProvider;

  private final c_2<PlanActions> navigatorProvider;

  private final c_2<DownloadDialogHelper> alertDialogHelperProvider;

  private final c_2<SubscriptionProvider> subscriptionProvider;

  private final c_2<LogoutHandler> appLogoutHandlerProvider;

  /**
   * Argument order matches the order of fields set in injectMembers. create takes the same order.
   */
  public SubscriptionPlansMembersInjector(
      c_2<OfflineStatusManager> offlineStatusManagerProvider,
      c_2<Pathfinder> pathfinderProvider,
      c_2<AnalyticsTracker> analyticsServiceProvider,
      c_2<PaywallViewModelFactory> viewModelAssistedFactoryProvider,
      c_2<UserPreferences> userStorageProvider,
      c_2<PlanActions> navigatorProvider,
      c_2<DownloadDialogHelper> alertDialogHelperProvider,
      c_2<SubscriptionProvider> subscriptionProvider,
      c_2<LogoutHandler> appLogoutHandlerProvider) {
    this.offlineStatusManagerProvider = offlineStatusManagerProvider;
    this.pathfinderProvider = pathfinderProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.viewModelAssistedFactoryProvider = viewModelAssistedFactoryProvider;
    this.userStorageProvider = userStorageProvider;
    this.navigatorProvider = navigatorProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.appLogoutHandlerProvider = appLogoutHandlerProvider;
  }

  /**
   * Static counterpart of the constructor, with identical arguments in identical order.
   */
  public static tq.g_2<SubscriptionPlansFragment> create(
      c_2<OfflineStatusManager> offlineStatusManagerProvider,
      c_2<Pathfinder> pathfinderProvider,
      c_2<AnalyticsTracker> analyticsServiceProvider,
      c_2<PaywallViewModelFactory> viewModelAssistedFactoryProvider,
      c_2<UserPreferences> userStorageProvider,
      c_2<PlanActions> navigatorProvider,
      c_2<DownloadDialogHelper> alertDialogHelperProvider,
      c_2<SubscriptionProvider> subscriptionProvider,
      c_2<LogoutHandler> appLogoutHandlerProvider) {
    return new SubscriptionPlansMembersInjector(offlineStatusManagerProvider, pathfinderProvider, analyticsServiceProvider, viewModelAssistedFactoryProvider, userStorageProvider, navigatorProvider, alertDialogHelperProvider, subscriptionProvider, appLogoutHandlerProvider);
  }

  @Override
  public void injectMembers(SubscriptionPlansFragment instance) {
    // The first two fields belong to MviFragment and are set through its injector. The remaining
    // seven are fields of SubscriptionPlansFragment itself.
    MviFragmentMembersInjector.injectOfflineStatusManager(instance, offlineStatusManagerProvider.get());
    MviFragmentMembersInjector.injectPathfinder(instance, pathfinderProvider.get());
    // These fields are assigned directly, so they must stay non-private and visible within this
    // package.
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectViewModelAssistedFactory(instance, viewModelAssistedFactoryProvider.get());
    injectUserStorage(instance, userStorageProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectSubscriptionProvider(instance, subscriptionProvider.get());
    injectAppLogoutHandler(instance, appLogoutHandlerProvider.get());
  }

  /**
   * The annotation string ends with the name of the field this method assigns. It must change if
   * the field is renamed.
   */
  @k_2("net.bravatec.livephish.ui.subscriptions.SubscriptionPlansFragment.analyticsService")
  public static void injectAnalyticsService(SubscriptionPlansFragment instance,
      AnalyticsTracker analyticsService) {
    // The argument is stored as given, with no null check. A later call overwrites the earlier
    // value.
    instance.analyticsService = analyticsService;
  }

  @k_2("net.bravatec.livephish.ui.subscriptions.SubscriptionPlansFragment.viewModelAssistedFactory")
  public static void injectViewModelAssistedFactory(SubscriptionPlansFragment instance,
      PaywallViewModelFactory viewModelAssistedFactory) {
    instance.viewModelAssistedFactory = viewModelAssistedFactory;
  }

  @k_2("net.bravatec.livephish.ui.subscriptions.SubscriptionPlansFragment.userStorage")
  public static void injectUserStorage(SubscriptionPlansFragment instance,
      UserPreferences userStorage) {
    instance.userStorage = userStorage;
  }

  @k_2("net.bravatec.livephish.ui.subscriptions.SubscriptionPlansFragment.navigator")
  public static void injectNavigator(SubscriptionPlansFragment instance, PlanActions navigator) {
    instance.navigator = navigator;
  }

  @k_2("net.bravatec.livephish.ui.subscriptions.SubscriptionPlansFragment.alertDialogHelper")
  public static void injectAlertDialogHelper(SubscriptionPlansFragment instance,
      DownloadDialogHelper alertDialogHelper) {
    instance.alertDialogHelper = alertDialogHelper;
  }

  @k_2("net.bravatec.livephish.ui.subscriptions.SubscriptionPlansFragment.subscriptionProvider")
  public static void injectSubscriptionProvider(SubscriptionPlansFragment instance,
      SubscriptionProvider subscriptionProvider) {
    instance.subscriptionProvider = subscriptionProvider;
  }

  @k_2("net.bravatec.livephish.ui.subscriptions.SubscriptionPlansFragment.appLogoutHandler")
  public static void injectAppLogoutHandler(SubscriptionPlansFragment instance,
      LogoutHandler appLogoutHandler) {
    instance.appLogoutHandler = appLogoutHandler;
  }
}
