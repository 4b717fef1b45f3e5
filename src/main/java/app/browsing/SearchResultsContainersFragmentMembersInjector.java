/*
 * Fills every injected field of a SearchResultsContainersFragment from eleven providers, working
 * down the class chain from the top. injectMembers first hands four values to
 * BaseFragment_MembersInjector for BaseFragment's fields, then one to
 * BrowseBaseFragmentMembersInjector for BrowseBaseFragment.playContainerManager. Finally it writes
 * this class's six fields through its own static setters. Each setter assigns exactly one field
 * directly, so those fields must be reachable from this package. Each provider's get() runs once
 * per injectMembers call, and whether the value is fresh or shared is up to the provider.
 */
package app.browsing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import api.service.ApiService;
import javax.inject.Provider;
import navigation.Pathfinder;
import app.preferences.UserPreferences;
import app.util4.ConnectivityMonitor;
import app.util4.PlayContainerManager;
import app.core.LogoutHandler;
import dagger.MembersInjector;
import fragments2.BaseFragment_MembersInjector;
import app.backstack.OfflineStatusManager;
import app.analytics4.AnalyticsTracker;
import app.api2.ContainerApi;

@DaggerGenerated
@QualifierMetadata
public final class SearchResultsContainersFragmentMembersInjector
        implements MembersInjector<SearchResultsContainersFragment> {
    /**
     * The fields mirror the constructor parameters one to one; the first five feed superclass
     * fields, and the rest feed this class's own.
     */
    private final Provider<AnalyticsTracker> analyticsServiceProvider;

    private final Provider<PlayContainerManager> playContainerManagerProvider;

    private final Provider<LogoutHandler> appLogoutHandlerProvider;

    private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

    /**
     * Same type as playContainerManagerProvider but a different target: this one supplies
     * BrowseBaseFragment.playContainerManager, the earlier one BaseFragment's field.
     */
    private final Provider<PlayContainerManager> playContainerManagerProvider2;

    private final Provider<UserPreferences> userStorageProvider;

    private final Provider<ContainerApi> catalogRepositoryProvider;

    private final Provider<OfflineStatusManager> offlineStatusManagerProvider;

    private final Provider<Pathfinder> pathfinderProvider;

    /**
     * Same type as connectivityMonitorProvider; this one serves the field named in
     * injectConnectivityMonitor's annotation, the earlier one BaseFragment's field.
     */
    private final Provider<ConnectivityMonitor> connectivityMonitorProvider2;

    private final Provider<ApiService> legacyCatalogServiceProvider;

    /**
     * Eleven parameters with two pairs of identical types, PlayContainerManager and
     * ConnectivityMonitor; swapping a pair still compiles, so keep the order identical to create
     * and to injectMembers.
     */
    public SearchResultsContainersFragmentMembersInjector(
            Provider<AnalyticsTracker> analyticsServiceProvider,
            Provider<PlayContainerManager> playContainerManagerProvider,
            Provider<LogoutHandler> appLogoutHandlerProvider,
            Provider<ConnectivityMonitor> connectivityMonitorProvider,
            Provider<PlayContainerManager> playContainerManagerProvider2,
            Provider<UserPreferences> userStorageProvider,
            Provider<ContainerApi> catalogRepositoryProvider,
            Provider<OfflineStatusManager> offlineStatusManagerProvider,
            Provider<Pathfinder> pathfinderProvider,
            Provider<ConnectivityMonitor> connectivityMonitorProvider2,
            Provider<ApiService> legacyCatalogServiceProvider) {
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.playContainerManagerProvider = playContainerManagerProvider;
        this.appLogoutHandlerProvider = appLogoutHandlerProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.playContainerManagerProvider2 = playContainerManagerProvider2;
        this.userStorageProvider = userStorageProvider;
        this.catalogRepositoryProvider = catalogRepositoryProvider;
        this.offlineStatusManagerProvider = offlineStatusManagerProvider;
        this.pathfinderProvider = pathfinderProvider;
        this.connectivityMonitorProvider2 = connectivityMonitorProvider2;
        this.legacyCatalogServiceProvider = legacyCatalogServiceProvider;
    }

    /**
     * Static factory with the same parameter list, forwarding each argument unchanged to the
     * constructor.
     */
    public static MembersInjector<SearchResultsContainersFragment> create(
            Provider<AnalyticsTracker> analyticsServiceProvider,
            Provider<PlayContainerManager> playContainerManagerProvider,
            Provider<LogoutHandler> appLogoutHandlerProvider,
            Provider<ConnectivityMonitor> connectivityMonitorProvider,
            Provider<PlayContainerManager> playContainerManagerProvider2,
            Provider<UserPreferences> userStorageProvider,
            Provider<ContainerApi> catalogRepositoryProvider,
            Provider<OfflineStatusManager> offlineStatusManagerProvider,
            Provider<Pathfinder> pathfinderProvider,
            Provider<ConnectivityMonitor> connectivityMonitorProvider2,
            Provider<ApiService> legacyCatalogServiceProvider) {
        return new SearchResultsContainersFragmentMembersInjector(
                analyticsServiceProvider,
                playContainerManagerProvider,
                appLogoutHandlerProvider,
                connectivityMonitorProvider,
                playContainerManagerProvider2,
                userStorageProvider,
                catalogRepositoryProvider,
                offlineStatusManagerProvider,
                pathfinderProvider,
                connectivityMonitorProvider2,
                legacyCatalogServiceProvider);
    }

    @Override
    public void injectMembers(SearchResultsContainersFragment instance) {
        // Superclass fields come first: BaseFragment's four, then BrowseBaseFragment's
        // playContainerManager, then this class's six.
        BaseFragment_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
        BaseFragment_MembersInjector.injectPlayContainerManager(
                instance, playContainerManagerProvider.get());
        BaseFragment_MembersInjector.injectAppLogoutHandler(instance, appLogoutHandlerProvider.get());
        BaseFragment_MembersInjector.injectConnectivityMonitor(
                instance, connectivityMonitorProvider.get());
        // Reuses the parent injector's public static setter for the inherited field instead of
        // writing it here.
        BrowseBaseFragmentMembersInjector.injectPlayContainerManager(
                instance, playContainerManagerProvider2.get());
        injectUserStorage(instance, userStorageProvider.get());
        injectCatalogRepository(instance, catalogRepositoryProvider.get());
        injectOfflineStatusManager(instance, offlineStatusManagerProvider.get());
        injectPathfinder(instance, pathfinderProvider.get());
        // Unqualified, so this calls this class's injectConnectivityMonitor, not
        // BaseFragment_MembersInjector's; if both end up writing the same field, this later value
        // is the one kept.
        injectConnectivityMonitor(instance, connectivityMonitorProvider2.get());
        injectLegacyCatalogService(instance, legacyCatalogServiceProvider.get());
    }

    /**
     * Each static setter is public so other injectors can call it, and it writes its field without
     * checks, so a null from a provider is stored as is.
     */
    @InjectedFieldSignature("net.bravatec.livephish.fragments.browsing.SearchResultsContainersFragment.userStorage")
    public static void injectUserStorage(
            SearchResultsContainersFragment instance, UserPreferences userStorage) {
        instance.userStorage = userStorage;
    }

    @InjectedFieldSignature("net.bravatec.livephish.fragments.browsing.SearchResultsContainersFragment.catalogRepository")
    public static void injectCatalogRepository(
            SearchResultsContainersFragment instance, ContainerApi catalogRepository) {
        instance.catalogRepository = catalogRepository;
    }

    @InjectedFieldSignature("net.bravatec.livephish.fragments.browsing.SearchResultsContainersFragment.offlineStatusManager")
    public static void injectOfflineStatusManager(
            SearchResultsContainersFragment instance, OfflineStatusManager offlineStatusManager) {
        instance.offlineStatusManager = offlineStatusManager;
    }

    @InjectedFieldSignature("net.bravatec.livephish.fragments.browsing.SearchResultsContainersFragment.pathfinder")
    public static void injectPathfinder(
            SearchResultsContainersFragment instance, Pathfinder pathfinder) {
        instance.pathfinder = pathfinder;
    }

    /**
     * Writes connectivityMonitor as seen through a SearchResultsContainersFragment reference; the
     * annotation names that class as the field's owner.
     */
    @InjectedFieldSignature("net.bravatec.livephish.fragments.browsing.SearchResultsContainersFragment.connectivityMonitor")
    public static void injectConnectivityMonitor(
            SearchResultsContainersFragment instance, ConnectivityMonitor connectivityMonitor) {
        instance.connectivityMonitor = connectivityMonitor;
    }

    /**
     * This is the last field written in injectMembers. Adding a field means adding a provider, a
     * constructor and create parameter, a setter and a call there, all in matching order.
     */
    @InjectedFieldSignature("net.bravatec.livephish.fragments.browsing.SearchResultsContainersFragment.legacyCatalogService")
    public static void injectLegacyCatalogService(
            SearchResultsContainersFragment instance, ApiService legacyCatalogService) {
        instance.legacyCatalogService = legacyCatalogService;
    }
}
