package net.bravatec.livephish.ui.activity.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.analytics4.AnalyticsTracker;
import app.authorization.TokenSource;
import billing2.BillingManager;
import billing2.SubscriptionUpgradeNotifier;
import app.deeplink.handler.DeeplinkHandler;
import castutil.KeyEventListener;
import app.di5.ConcurrentPlaybackWrapper;
import app.britenia.api.BriteNiaService;
import app.core.LogoutHandler;
import deeplinks.DeeplinkContentLoaderImpl;
import app.hilt.fragment.DownloadDialogHelper;
import app.download.LocalPlayListsController;
import app.download.TeldaViaProvider;
import app.download.WebcastLiveController;
import javax.inject.Provider;
import app.playback.error.PlaybackErrorListener;
import renmefen.RenmeFenProvider;
import app.lifecycle.AuthorizedUserLifecycleService;
import app.navigation3.MainNavigator;
import app.navigation3.RouterHolder;
import app.observer.LifecycleCleanup;
import app.observer.StorageTransferObserver;
import app.backstack.OfflineStatusManager;
import permission.PermissionManager;
import app.playback.queue2.PlaybackStateManager;
import app.playback.ui.Player;
import player.PlayerStateRepository;
import app.playlist.UserStashRepository;
import app.playlist.WebcastRepository;
import app.preferences.UserPreferences;
import app.queue2.QueueStateManager;
import app.playback3.PlaybackAnalyticsListener;
import playback.remote.DeviceScanner;
import sharing.ShareService;
import app.permission.PermissionRequester;
import session.SessionStore;
import subscription.SubscriptionProvider;
import app.navigation.tabs.BackStack;
import app.navigation.tabs.TabBarNavigator;
import dagger.MembersInjector;
import app.playback.track.MiniPlayerVisibilityManager;
import tracking.TabTracker;
import app.alviria.SdCardStateListenerManager;
import playback.wrapper.PlaybackManagerWrapper;

/**
 * Fills the 42 injectable fields of a MainActivity, each from its own Provider source. The sources are
 * fixed at construction and read again on every injectMembers call, so one injector can serve any
 * number of activity instances.
 */
@DaggerGenerated
@QualifierMetadata
public final class MainActivityMembersInjector
  implements MembersInjector<MainActivity>
{
  /**
   * There is one final source per MainActivity field. Several names differ from the types they
   * carry: routerHolderProvider yields a MainNavigator, localCiceroneHolderProvider a
   * RouterHolder, and rateAppListenerProvider a PlaybackAnalyticsListener. Wire by type, not by
   * name.
   */
  private final Provider<TokenSource> accountInfoProvider;
  private final Provider<AnalyticsTracker> analyticsServiceProvider;
  private final Provider<DeviceScanner> sonyOptimizationManagerProvider;
  private final Provider<PermissionRequester> sonyPermissionsManagerProvider;
  private final Provider<PermissionManager> permissionManagerProvider;
  private final Provider<Player> playbackManagerProvider;
  private final Provider<PlaybackManagerWrapper> playbackManagerWrapperProvider;
  private final Provider<KeyEventListener> patchedVolumeButtonsHandlerProvider;
  private final Provider<MiniPlayerVisibilityManager> miniPlayerVisibilityManagerProvider;
  private final Provider<PlaybackErrorListener> errorListenerProvider;
  private final Provider<ConcurrentPlaybackWrapper> concurrentPlaybackWrapperProvider;
  private final Provider<UserStashRepository> userStashRepositoryProvider;
  private final Provider<PlaybackStateManager> playbackStateManagerProvider;
  private final Provider<PlayerStateRepository> playerStateRepositoryProvider;
  private final Provider<QueueStateManager> queueStateManagerProvider;
  private final Provider<PlaybackAnalyticsListener> rateAppListenerProvider;
  private final Provider<RouterHolder> localCiceroneHolderProvider;
  private final Provider<MainNavigator> routerHolderProvider;
  private final Provider<BackStack> tabNavBackStackProvider;
  private final Provider<TabBarNavigator> tabBarNavigatorProvider;
  private final Provider<DeeplinkHandler> bottomNavigatorProvider;
  private final Provider<TabTracker> tabTrackerProvider;
  private final Provider<WebcastLiveController> webcastLiveControllerProvider;
  private final Provider<AuthorizedUserLifecycleService> appLifecycleServiceProvider;
  private final Provider<BillingManager> billingManagerProvider;
  private final Provider<DeeplinkContentLoaderImpl> deeplinkContentLoaderProvider;
  private final Provider<RenmeFenProvider> renmeFenProvider;
  private final Provider<SessionStore> subscriberInfoUpdateTimerProvider;
  private final Provider<ShareService> shareServiceProvider;
  private final Provider<LifecycleCleanup> syncTracksObserverProvider;
  /**
   * billingNavigator is fed a SubscriptionUpgradeNotifier, a different type and source from the
   * BillingManager that billingManager receives.
   */
  private final Provider<SubscriptionUpgradeNotifier> billingNavigatorProvider;
  private final Provider<SubscriptionProvider> subscriptionProvider;
  private final Provider<TeldaViaProvider> teldaViaUserStatusProvider;
  private final Provider<BriteNiaService> followedServiceProvider;
  private final Provider<UserPreferences> userStorageProvider;
  private final Provider<LocalPlayListsController> localPlayListsControllerProvider;
  private final Provider<StorageTransferObserver> storageTransferObserverProvider;
  private final Provider<SdCardStateListenerManager> sdCardStateManagerProvider;
  private final Provider<LogoutHandler> appLogoutHandlerProvider;
  private final Provider<OfflineStatusManager> offlineStatusManagerProvider;
  private final Provider<DownloadDialogHelper> alertDialogHelperProvider;
  private final Provider<WebcastRepository> webcastRepositoryProvider;
  
  /**
   * Arguments are positional and must follow the field order above. Every parameter has a distinct
   * type argument, so swapping two of them fails to compile instead of wiring a dependency into
   * the wrong field. Nothing is checked for null here. A null source fails only later, with a
   * NullPointerException when injectMembers calls get() on it.
   */
  public MainActivityMembersInjector(Provider<TokenSource> accountInfoProvider, Provider<AnalyticsTracker> analyticsServiceProvider, Provider<DeviceScanner> sonyOptimizationManagerProvider, Provider<PermissionRequester> sonyPermissionsManagerProvider, Provider<PermissionManager> permissionManagerProvider, Provider<Player> playbackManagerProvider, Provider<PlaybackManagerWrapper> playbackManagerWrapperProvider, Provider<KeyEventListener> patchedVolumeButtonsHandlerProvider, Provider<MiniPlayerVisibilityManager> miniPlayerVisibilityManagerProvider, Provider<PlaybackErrorListener> errorListenerProvider, Provider<ConcurrentPlaybackWrapper> concurrentPlaybackWrapperProvider, Provider<UserStashRepository> userStashRepositoryProvider, Provider<PlaybackStateManager> playbackStateManagerProvider, Provider<PlayerStateRepository> playerStateRepositoryProvider, Provider<QueueStateManager> queueStateManagerProvider, Provider<PlaybackAnalyticsListener> rateAppListenerProvider, Provider<RouterHolder> localCiceroneHolderProvider, Provider<MainNavigator> routerHolderProvider, Provider<BackStack> tabNavBackStackProvider, Provider<TabBarNavigator> tabBarNavigatorProvider, Provider<DeeplinkHandler> bottomNavigatorProvider, Provider<TabTracker> tabTrackerProvider, Provider<WebcastLiveController> webcastLiveControllerProvider, Provider<AuthorizedUserLifecycleService> appLifecycleServiceProvider, Provider<BillingManager> billingManagerProvider, Provider<DeeplinkContentLoaderImpl> deeplinkContentLoaderProvider, Provider<RenmeFenProvider> renmeFenProvider, Provider<SessionStore> subscriberInfoUpdateTimerProvider, Provider<ShareService> shareServiceProvider, Provider<LifecycleCleanup> syncTracksObserverProvider, Provider<SubscriptionUpgradeNotifier> billingNavigatorProvider, Provider<SubscriptionProvider> subscriptionProvider, Provider<TeldaViaProvider> teldaViaUserStatusProvider, Provider<BriteNiaService> followedServiceProvider, Provider<UserPreferences> userStorageProvider, Provider<LocalPlayListsController> localPlayListsControllerProvider, Provider<StorageTransferObserver> storageTransferObserverProvider, Provider<SdCardStateListenerManager> sdCardStateManagerProvider, Provider<LogoutHandler> appLogoutHandlerProvider, Provider<OfflineStatusManager> offlineStatusManagerProvider, Provider<DownloadDialogHelper> alertDialogHelperProvider, Provider<WebcastRepository> webcastRepositoryProvider)
  {
    // Each source is stored as given, with no copy and no null check. Every later get() goes to
    // these exact objects.
    this.accountInfoProvider = accountInfoProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.sonyOptimizationManagerProvider = sonyOptimizationManagerProvider;
    this.sonyPermissionsManagerProvider = sonyPermissionsManagerProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.playbackManagerWrapperProvider = playbackManagerWrapperProvider;
    this.patchedVolumeButtonsHandlerProvider = patchedVolumeButtonsHandlerProvider;
    this.miniPlayerVisibilityManagerProvider = miniPlayerVisibilityManagerProvider;
    this.errorListenerProvider = errorListenerProvider;
    this.concurrentPlaybackWrapperProvider = concurrentPlaybackWrapperProvider;
    this.userStashRepositoryProvider = userStashRepositoryProvider;
    this.playbackStateManagerProvider = playbackStateManagerProvider;
    this.playerStateRepositoryProvider = playerStateRepositoryProvider;
    this.queueStateManagerProvider = queueStateManagerProvider;
    this.rateAppListenerProvider = rateAppListenerProvider;
    this.localCiceroneHolderProvider = localCiceroneHolderProvider;
    this.routerHolderProvider = routerHolderProvider;
    this.tabNavBackStackProvider = tabNavBackStackProvider;
    this.tabBarNavigatorProvider = tabBarNavigatorProvider;
    this.bottomNavigatorProvider = bottomNavigatorProvider;
    this.tabTrackerProvider = tabTrackerProvider;
    this.webcastLiveControllerProvider = webcastLiveControllerProvider;
    this.appLifecycleServiceProvider = appLifecycleServiceProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.deeplinkContentLoaderProvider = deeplinkContentLoaderProvider;
    this.renmeFenProvider = renmeFenProvider;
    this.subscriberInfoUpdateTimerProvider = subscriberInfoUpdateTimerProvider;
    this.shareServiceProvider = shareServiceProvider;
    this.syncTracksObserverProvider = syncTracksObserverProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.teldaViaUserStatusProvider = teldaViaUserStatusProvider;
    this.followedServiceProvider = followedServiceProvider;
    this.userStorageProvider = userStorageProvider;
    this.localPlayListsControllerProvider = localPlayListsControllerProvider;
    this.storageTransferObserverProvider = storageTransferObserverProvider;
    this.sdCardStateManagerProvider = sdCardStateManagerProvider;
    this.appLogoutHandlerProvider = appLogoutHandlerProvider;
    this.offlineStatusManagerProvider = offlineStatusManagerProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.webcastRepositoryProvider = webcastRepositoryProvider;
  }
  
  /**
   * Static factory taking the same 42 parameters in the same order as the constructor. It returns
   * a new injector on every call and caches nothing, so a caller that wants one shared injector
   * must keep the result.
   */
  public static MembersInjector<MainActivity> create(Provider<TokenSource> accountInfoProvider, Provider<AnalyticsTracker> analyticsServiceProvider, Provider<DeviceScanner> sonyOptimizationManagerProvider, Provider<PermissionRequester> sonyPermissionsManagerProvider, Provider<PermissionManager> permissionManagerProvider, Provider<Player> playbackManagerProvider, Provider<PlaybackManagerWrapper> playbackManagerWrapperProvider, Provider<KeyEventListener> patchedVolumeButtonsHandlerProvider, Provider<MiniPlayerVisibilityManager> miniPlayerVisibilityManagerProvider, Provider<PlaybackErrorListener> errorListenerProvider, Provider<ConcurrentPlaybackWrapper> concurrentPlaybackWrapperProvider, Provider<UserStashRepository> userStashRepositoryProvider, Provider<PlaybackStateManager> playbackStateManagerProvider, Provider<PlayerStateRepository> playerStateRepositoryProvider, Provider<QueueStateManager> queueStateManagerProvider, Provider<PlaybackAnalyticsListener> rateAppListenerProvider, Provider<RouterHolder> localCiceroneHolderProvider, Provider<MainNavigator> routerHolderProvider, Provider<BackStack> tabNavBackStackProvider, Provider<TabBarNavigator> tabBarNavigatorProvider, Provider<DeeplinkHandler> bottomNavigatorProvider, Provider<TabTracker> tabTrackerProvider, Provider<WebcastLiveController> webcastLiveControllerProvider, Provider<AuthorizedUserLifecycleService> appLifecycleServiceProvider, Provider<BillingManager> billingManagerProvider, Provider<DeeplinkContentLoaderImpl> deeplinkContentLoaderProvider, Provider<RenmeFenProvider> renmeFenProvider, Provider<SessionStore> subscriberInfoUpdateTimerProvider, Provider<ShareService> shareServiceProvider, Provider<LifecycleCleanup> syncTracksObserverProvider, Provider<SubscriptionUpgradeNotifier> billingNavigatorProvider, Provider<SubscriptionProvider> subscriptionProvider, Provider<TeldaViaProvider> teldaViaUserStatusProvider, Provider<BriteNiaService> followedServiceProvider, Provider<UserPreferences> userStorageProvider, Provider<LocalPlayListsController> localPlayListsControllerProvider, Provider<StorageTransferObserver> storageTransferObserverProvider, Provider<SdCardStateListenerManager> sdCardStateManagerProvider, Provider<LogoutHandler> appLogoutHandlerProvider, Provider<OfflineStatusManager> offlineStatusManagerProvider, Provider<DownloadDialogHelper> alertDialogHelperProvider, Provider<WebcastRepository> webcastRepositoryProvider)
  {
    return new MainActivityMembersInjector(accountInfoProvider, analyticsServiceProvider, sonyOptimizationManagerProvider, sonyPermissionsManagerProvider, permissionManagerProvider, playbackManagerProvider, playbackManagerWrapperProvider, patchedVolumeButtonsHandlerProvider, miniPlayerVisibilityManagerProvider, errorListenerProvider, concurrentPlaybackWrapperProvider, userStashRepositoryProvider, playbackStateManagerProvider, playerStateRepositoryProvider, queueStateManagerProvider, rateAppListenerProvider, localCiceroneHolderProvider, routerHolderProvider, tabNavBackStackProvider, tabBarNavigatorProvider, bottomNavigatorProvider, tabTrackerProvider, webcastLiveControllerProvider, appLifecycleServiceProvider, billingManagerProvider, deeplinkContentLoaderProvider, renmeFenProvider, subscriberInfoUpdateTimerProvider, shareServiceProvider, syncTracksObserverProvider, billingNavigatorProvider, subscriptionProvider, teldaViaUserStatusProvider, followedServiceProvider, userStorageProvider, localPlayListsControllerProvider, storageTransferObserverProvider, sdCardStateManagerProvider, appLogoutHandlerProvider, offlineStatusManagerProvider, alertDialogHelperProvider, webcastRepositoryProvider);
  }
  
  /**
   * Each setter writes the MainActivity field directly. Those fields must not be private, and this
   * class must stay in MainActivity's package unless the fields are public. The InjectedFieldSignature string is the
   * fully qualified name of the field assigned below, so keep the string, the setter name and the
   * field in step when renaming. A null value is stored as given. Being public and static, a
   * setter can also assign a single field without going through injectMembers. The setters are
   * sorted by field name, while the fields and injectMembers follow constructor order.
   */
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.preferenceStore")
  public static void setAccountInfo(MainActivity instance, TokenSource accountInfo)
  {
    instance.preferenceStore = accountInfo;
  }
  
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.checkoutFlow")
  public static void setAlertDialogHelper(MainActivity instance, DownloadDialogHelper alertDialogHelper)
  {
    instance.checkoutFlow = alertDialogHelper;
  }
  
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.userSession")
  public static void setAnalyticsService(MainActivity instance, AnalyticsTracker analyticsService)
  {
    instance.userSession = analyticsService;
  }
  
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.dialogQueue")
  public static void setAppLifecycleService(MainActivity instance, AuthorizedUserLifecycleService appLifecycleService)
  {
    instance.dialogQueue = appLifecycleService;
  }
  
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.lifecycleHook")
  public static void setAppLogoutHandler(MainActivity instance, LogoutHandler appLogoutHandler)
  {
    instance.lifecycleHook = appLogoutHandler;
  }
  
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.featureFlags")
  public static void setBillingManager(MainActivity instance, BillingManager billingManager)
  {
    instance.featureFlags = billingManager;
  }
  
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.loginFlow")
  public static void setBillingNavigator(MainActivity instance, SubscriptionUpgradeNotifier billingNavigator)
  {
    instance.loginFlow = billingNavigator;
  }
  
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.playbackNavigator")
  public static void setBottomNavigator(MainActivity instance, DeeplinkHandler bottomNavigator)
  {
    instance.playbackNavigator = bottomNavigator;
  }
  
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.playerAuth")
  public static void setConcurrentPlaybackWrapper(MainActivity instance, ConcurrentPlaybackWrapper concurrentPlaybackWrapper)
  {
    instance.playerAuth = concurrentPlaybackWrapper;
  }
  
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.sonyOptimizer")
  public static void setDeeplinkContentLoader(MainActivity instance, DeeplinkContentLoaderImpl deeplinkContentLoader)
  {
    instance.sonyOptimizer = deeplinkContentLoader;
  }
  
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.mainModule")
  public static void setErrorListener(MainActivity instance, PlaybackErrorListener errorListener)
  {
    instance.mainModule = errorListener;
  }
  
  /**
   * In this static method the parameter is the RenmeFenProvider value itself, not the
   * injector field with the same name.
   */
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.renmeFenProvider")
  public static void setRenmeFenProvider(MainActivity instance, RenmeFenProvider renmeFenProvider)
  {
    instance.renmeFenProvider = renmeFenProvider;
  }
  
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.permissionsHelper")
  public static void setFollowedService(MainActivity instance, BriteNiaService followedService)
  {
    instance.permissionsHelper = followedService;
  }
  
  /**
   * Receives the RouterHolder. The MainNavigator is assigned to routerHolder, so keep these two
   * apart when rewiring.
   */
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.navigationSink")
  public static void setLocalCiceroneHolder(MainActivity instance, RouterHolder localCiceroneHolder)
  {
    instance.navigationSink = localCiceroneHolder;
  }
  
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.profileStore")
  public static void setLocalPlayListsController(MainActivity instance, LocalPlayListsController localPlayListsController)
  {
    instance.profileStore = localPlayListsController;
  }
  
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.lifecycleObserver")
  public static void setMiniPlayerVisibilityManager(MainActivity instance, MiniPlayerVisibilityManager miniPlayerVisibilityManager)
  {
    instance.lifecycleObserver = miniPlayerVisibilityManager;
  }
  
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.playerService")
  public static void setOfflineStatusManager(MainActivity instance, OfflineStatusManager offlineStatusManager)
  {
    instance.playerService = offlineStatusManager;
  }
  
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.keyHandler")
  public static void setPatchedVolumeButtonsHandler(MainActivity instance, KeyEventListener patchedVolumeButtonsHandler)
  {
    instance.keyHandler = patchedVolumeButtonsHandler;
  }
  
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.dataFetcher")
  public static void setPermissionManager(MainActivity instance, PermissionManager permissionManager)
  {
    instance.dataFetcher = permissionManager;
  }
  
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.eventBus")
  public static void setPlaybackManager(MainActivity instance, Player playbackManager)
  {
    instance.eventBus = playbackManager;
  }
  
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.consentStore")
  public static void setPlaybackManagerWrapper(MainActivity instance, PlaybackManagerWrapper playbackManagerWrapper)
  {
    instance.consentStore = playbackManagerWrapper;
  }
  
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.analyticsTracker")
  public static void setPlaybackStateManager(MainActivity instance, PlaybackStateManager playbackStateManager)
  {
    instance.analyticsTracker = playbackStateManager;
  }
  
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.sessionManager")
  public static void setPlayerStateRepository(MainActivity instance, PlayerStateRepository playerStateRepository)
  {
    instance.sessionManager = playerStateRepository;
  }
  
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.mainFragmentRouter")
  public static void setQueueStateManager(MainActivity instance, QueueStateManager queueStateManager)
  {
    instance.mainFragmentRouter = queueStateManager;
  }
  
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.networkMonitor")
  public static void setRateAppListener(MainActivity instance, PlaybackAnalyticsListener rateAppListener)
  {
    instance.networkMonitor = rateAppListener;
  }
  
  /**
   * The field is typed MainNavigator. The RouterHolder value goes to localCiceroneHolder instead.
   */
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.screenHost")
  public static void setRouterHolder(MainActivity instance, MainNavigator routerHolder)
  {
    instance.screenHost = routerHolder;
  }
  
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.connectivityRegistry")
  public static void setSdCardStateManager(MainActivity instance, SdCardStateListenerManager sdCardStateManager)
  {
    instance.connectivityRegistry = sdCardStateManager;
  }
  
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.activityResultHandler")
  public static void setShareService(MainActivity instance, ShareService shareService)
  {
    instance.activityResultHandler = shareService;
  }
  
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.showToast")
  public static void setTeldaViaUserStatusProvider(MainActivity instance, TeldaViaProvider teldaViaUserStatusProvider)
  {
    instance.showToast = teldaViaUserStatusProvider;
  }
  
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.featureToggles")
  public static void setSonyOptimizationManager(MainActivity instance, DeviceScanner sonyOptimizationManager)
  {
    instance.featureToggles = sonyOptimizationManager;
  }
  
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.notificationHelper")
  public static void setSonyPermissionsManager(MainActivity instance, PermissionRequester sonyPermissionsManager)
  {
    instance.notificationHelper = sonyPermissionsManager;
  }
  
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.cookieSetup")
  public static void setStorageTransferObserver(MainActivity instance, StorageTransferObserver storageTransferObserver)
  {
    instance.cookieSetup = storageTransferObserver;
  }
  
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.sessionStore")
  public static void setSubscriberInfoUpdateTimer(MainActivity instance, SessionStore subscriberInfoUpdateTimer)
  {
    instance.sessionStore = subscriberInfoUpdateTimer;
  }
  
  /**
   * As in setRenmeFenProvider, the parameter is the value to store, not the injector's source
   * of the same name.
   */
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.deferredLinkRegistry")
  public static void setSubscriptionProvider(MainActivity instance, SubscriptionProvider subscriptionProvider)
  {
    instance.deferredLinkRegistry = subscriptionProvider;
  }
  
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.startupTasks")
  public static void setSyncTracksObserver(MainActivity instance, LifecycleCleanup syncTracksObserver)
  {
    instance.startupTasks = syncTracksObserver;
  }
  
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.playerComponent")
  public static void setTabBarNavigator(MainActivity instance, TabBarNavigator tabBarNavigator)
  {
    instance.playerComponent = tabBarNavigator;
  }
  
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.permissionCoordinator")
  public static void setTabNavBackStack(MainActivity instance, BackStack tabNavBackStack)
  {
    instance.permissionCoordinator = tabNavBackStack;
  }
  
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.navigationAnalytics")
  public static void setTabTracker(MainActivity instance, TabTracker tabTracker)
  {
    instance.navigationAnalytics = tabTracker;
  }
  
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.lifecycleController")
  public static void setUserStashRepository(MainActivity instance, UserStashRepository userStashRepository)
  {
    instance.lifecycleController = userStashRepository;
  }
  
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.appState")
  public static void setUserStorage(MainActivity instance, UserPreferences userStorage)
  {
    instance.appState = userStorage;
  }
  
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.deepLinkRouter")
  public static void setWebcastLiveController(MainActivity instance, WebcastLiveController webcastLiveController)
  {
    instance.deepLinkRouter = webcastLiveController;
  }
  
  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.startupHelper")
  public static void setWebcastRepository(MainActivity instance, WebcastRepository webcastRepository)
  {
    instance.startupHelper = webcastRepository;
  }
  
  /**
   * Assigns all 42 fields in constructor order. Each source's get() runs exactly once per call,
   * immediately before its setter. If a get() throws, the fields before it are already set and the
   * later ones keep their previous values, so the activity is left partly injected. A null
   * instance throws at the first setter, after accountInfoProvider.get() has already run. A second
   * call on the same activity runs every get() again and overwrites all 42 fields.
   */
  @Override
  public void injectMembers(MainActivity instance)
  {
    setAccountInfo(instance, accountInfoProvider.get());
    setAnalyticsService(instance, analyticsServiceProvider.get());
    setSonyOptimizationManager(instance, sonyOptimizationManagerProvider.get());
    setSonyPermissionsManager(instance, sonyPermissionsManagerProvider.get());
    setPermissionManager(instance, permissionManagerProvider.get());
    // playbackManager (a Player) and playbackManagerWrapper, assigned next, come from separate
    // sources and land in separate fields.
    setPlaybackManager(instance, playbackManagerProvider.get());
    setPlaybackManagerWrapper(instance, playbackManagerWrapperProvider.get());
    setPatchedVolumeButtonsHandler(instance, patchedVolumeButtonsHandlerProvider.get());
    setMiniPlayerVisibilityManager(instance, miniPlayerVisibilityManagerProvider.get());
    setErrorListener(instance, errorListenerProvider.get());
    setConcurrentPlaybackWrapper(instance, concurrentPlaybackWrapperProvider.get());
    setUserStashRepository(instance, userStashRepositoryProvider.get());
    setPlaybackStateManager(instance, playbackStateManagerProvider.get());
    setPlayerStateRepository(instance, playerStateRepositoryProvider.get());
    setQueueStateManager(instance, queueStateManagerProvider.get());
    setRateAppListener(instance, rateAppListenerProvider.get());
    setLocalCiceroneHolder(instance, localCiceroneHolderProvider.get());
    setRouterHolder(instance, routerHolderProvider.get());
    setTabNavBackStack(instance, tabNavBackStackProvider.get());
    setTabBarNavigator(instance, tabBarNavigatorProvider.get());
    setBottomNavigator(instance, bottomNavigatorProvider.get());
    setTabTracker(instance, tabTrackerProvider.get());
    setWebcastLiveController(instance, webcastLiveControllerProvider.get());
    setAppLifecycleService(instance, appLifecycleServiceProvider.get());
    setBillingManager(instance, billingManagerProvider.get());
    setDeeplinkContentLoader(instance, deeplinkContentLoaderProvider.get());
    // renmeFenProvider here is this injector's Provider field. The MainActivity field of the same
    // name is reached only through the setter.
    setRenmeFenProvider(instance, renmeFenProvider.get());
    setSubscriberInfoUpdateTimer(instance, subscriberInfoUpdateTimerProvider.get());
    setShareService(instance, shareServiceProvider.get());
    // syncTracksObserver is typed LifecycleCleanup. Storage transfers have their own source and
    // field, assigned a few lines below.
    setSyncTracksObserver(instance, syncTracksObserverProvider.get());
    setBillingNavigator(instance, billingNavigatorProvider.get());
    // Same overlap as renmeFenProvider: subscriptionProvider on the right is this injector's
    // source, not the activity field.
    setSubscriptionProvider(instance, subscriptionProvider.get());
    // This is again the injector's own source field; its name matches the activity field it feeds.
    setTeldaViaUserStatusProvider(instance, teldaViaUserStatusProvider.get());
    setFollowedService(instance, followedServiceProvider.get());
    // userStorage receives the UserPreferences instance. Match it by type when moving this line.
    setUserStorage(instance, userStorageProvider.get());
    setLocalPlayListsController(instance, localPlayListsControllerProvider.get());
    setStorageTransferObserver(instance, storageTransferObserverProvider.get());
    setSdCardStateManager(instance, sdCardStateManagerProvider.get());
    setAppLogoutHandler(instance, appLogoutHandlerProvider.get());
    setOfflineStatusManager(instance, offlineStatusManagerProvider.get());
    setAlertDialogHelper(instance, alertDialogHelperProvider.get());
    // Last assignment. Only after this returns are all 42 fields set from the current sources.
    setWebcastRepository(instance, webcastRepositoryProvider.get());
  }
}
