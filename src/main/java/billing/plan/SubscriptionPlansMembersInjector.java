/*
 * Fills the injectable fields of a SubscriptionPlansFragment from nine providers, calling each
 * provider's get once per injectMembers call. Two values go through static setters of
 * MviFragmentMembersInjector. The other seven go through this class's own static setters, each of
 * which assigns one field directly. Providers are only stored at construction, so an injector can
 * exist before any of its dependencies has been created.
 */
package billing.plan;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import navigation.Pathfinder;

import app.core.LogoutHandler;

import app.fragment3.MviFragmentMembersInjector;

import app.analytics4.AnalyticsTracker;

import app.hilt.fragment.DownloadDialogHelper;

import app.backstack.OfflineStatusManager;

import app.preferences.UserPreferences;

import subscription.SubscriptionProvider;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class SubscriptionPlansMembersInjector implements dagger.MembersInjector<SubscriptionPlansFragment> {
  /**
   * Each provider here is resolved once per injectMembers call and never at construction.
   */
  private final Provider<OfflineStatusManager> offlineStatusManagerProvider;

  private final Provider<Pathfinder> pathfinderProvider;

  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  private final Provider<PaywallViewModelFactory> viewModelAssistedFactoryProvider;

  private final Provider<UserPreferences> userStorageProvider;

  private final Provider<PlanActions> navigatorProvider;

  private final Provider<DownloadDialogHelper> alertDialogHelperProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<LogoutHandler> appLogoutHandlerProvider;

  /**
   * Keeps the providers unresolved; the parameter order matches create.
   */
  public SubscriptionPlansMembersInjector(
      Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<Pathfinder> pathfinderProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<PaywallViewModelFactory> viewModelAssistedFactoryProvider,
      Provider<UserPreferences> userStorageProvider,
      Provider<PlanActions> navigatorProvider,
      Provider<DownloadDialogHelper> alertDialogHelperProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<LogoutHandler> appLogoutHandlerProvider) {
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
   * Same argument order as the constructor; the result is returned typed as a
   * dagger.MembersInjector.
   */
  public static dagger.MembersInjector<SubscriptionPlansFragment> create(
      Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<Pathfinder> pathfinderProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<PaywallViewModelFactory> viewModelAssistedFactoryProvider,
      Provider<UserPreferences> userStorageProvider,
      Provider<PlanActions> navigatorProvider,
      Provider<DownloadDialogHelper> alertDialogHelperProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<LogoutHandler> appLogoutHandlerProvider) {
    return new SubscriptionPlansMembersInjector(offlineStatusManagerProvider, pathfinderProvider, analyticsServiceProvider, viewModelAssistedFactoryProvider, userStorageProvider, navigatorProvider, alertDialogHelperProvider, subscriptionProvider, appLogoutHandlerProvider);
  }

  /**
   * Providers are resolved in this order, and each result is assigned at once. If a provider
   * throws, the fields before it are already set and the later ones stay unassigned.
   */
  @Override
  public void injectMembers(SubscriptionPlansFragment instance) {
    // These two setters belong to MviFragmentMembersInjector, so those two fields are filled by
    // that class's code rather than by setters here.
    MviFragmentMembersInjector.injectOfflineStatusManager(instance, offlineStatusManagerProvider.get());
    MviFragmentMembersInjector.injectPathfinder(instance, pathfinderProvider.get());
    // The remaining seven values go through the static setters of this class below.
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectViewModelAssistedFactory(instance, viewModelAssistedFactoryProvider.get());
    injectUserStorage(instance, userStorageProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectSubscriptionProvider(instance, subscriptionProvider.get());
    injectAppLogoutHandler(instance, appLogoutHandlerProvider.get());
  }

  /**
   * The string records the field's qualified name. The setter then assigns the field directly,
   * which only compiles if the field is visible from this package.
   */
  @InjectedFieldSignature("net.bravatec.livephish.ui.subscriptions.SubscriptionPlansFragment.analyticsService")
  public static void injectAnalyticsService(SubscriptionPlansFragment instance,
      AnalyticsTracker analyticsService) {
    instance.analyticsService = analyticsService;
  }

  /**
   * Stores the PaywallViewModelFactory. When SubscriptionFlowAssistedFactory is the bound
   * implementation, its create builds a new PaywallViewModel through
   * SubscriptionFlowDelegateFactory.
   */
  @InjectedFieldSignature("net.bravatec.livephish.ui.subscriptions.SubscriptionPlansFragment.viewModelAssistedFactory")
  public static void injectViewModelAssistedFactory(SubscriptionPlansFragment instance,
      PaywallViewModelFactory viewModelAssistedFactory) {
    instance.viewModelAssistedFactory = viewModelAssistedFactory;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.subscriptions.SubscriptionPlansFragment.userStorage")
  public static void injectUserStorage(SubscriptionPlansFragment instance,
      UserPreferences userStorage) {
    instance.userStorage = userStorage;
  }

  /**
   * Each static setter sets one field and can be called without an injector instance.
   */
  @InjectedFieldSignature("net.bravatec.livephish.ui.subscriptions.SubscriptionPlansFragment.navigator")
  public static void injectNavigator(SubscriptionPlansFragment instance, PlanActions navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.subscriptions.SubscriptionPlansFragment.alertDialogHelper")
  public static void injectAlertDialogHelper(SubscriptionPlansFragment instance,
      DownloadDialogHelper alertDialogHelper) {
    instance.alertDialogHelper = alertDialogHelper;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.subscriptions.SubscriptionPlansFragment.subscriptionProvider")
  public static void injectSubscriptionProvider(SubscriptionPlansFragment instance,
      SubscriptionProvider subscriptionProvider) {
    instance.subscriptionProvider = subscriptionProvider;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.subscriptions.SubscriptionPlansFragment.appLogoutHandler")
  public static void injectAppLogoutHandler(SubscriptionPlansFragment instance,
      LogoutHandler appLogoutHandler) {
    instance.appLogoutHandler = appLogoutHandler;
  }
}
