/*
 * Fills the injected fields of a BrowseBaseFragment from five providers. injectMembers first hands
 * four values to BaseFragment_MembersInjector's static setters for BaseFragment's fields, then
 * writes this class's own playContainerManager through injectPlayContainerManager. Each provider's
 * get() is called once per injectMembers call, so the instance receives whatever the providers
 * return at that moment. create is a static factory that passes the same arguments, in the same
 * order, to the constructor.
 */
package app.browsing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;
import app.util4.ConnectivityMonitor;
import app.util4.PlayContainerManager;
import app.core.LogoutHandler;
import dagger.MembersInjector;
import fragments2.BaseFragment_MembersInjector;
import app.analytics4.AnalyticsTracker;

@DaggerGenerated
@QualifierMetadata
public final class BrowseBaseFragmentMembersInjector implements MembersInjector<BrowseBaseFragment> {
    /**
     * Providers are only stored; nothing is fetched from them until injectMembers runs.
     */
    private final Provider<AnalyticsTracker> analyticsServiceProvider;

    private final Provider<PlayContainerManager> playContainerManagerProvider;

    private final Provider<LogoutHandler> appLogoutHandlerProvider;

    private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

    /**
     * A separate provider from playContainerManagerProvider: the first feeds BaseFragment's field,
     * this one feeds BrowseBaseFragment.playContainerManager.
     */
    private final Provider<PlayContainerManager> playContainerManagerProvider2;

    /**
     * Both PlayContainerManager parameters share a type, so swapping them at a call site still
     * compiles; keep the order aligned with create and injectMembers.
     */
    public BrowseBaseFragmentMembersInjector(
            Provider<AnalyticsTracker> analyticsServiceProvider,
            Provider<PlayContainerManager> playContainerManagerProvider,
            Provider<LogoutHandler> appLogoutHandlerProvider,
            Provider<ConnectivityMonitor> connectivityMonitorProvider,
            Provider<PlayContainerManager> playContainerManagerProvider2) {
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.playContainerManagerProvider = playContainerManagerProvider;
        this.appLogoutHandlerProvider = appLogoutHandlerProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.playContainerManagerProvider2 = playContainerManagerProvider2;
    }

    public static MembersInjector<BrowseBaseFragment> create(
            Provider<AnalyticsTracker> analyticsServiceProvider,
            Provider<PlayContainerManager> playContainerManagerProvider,
            Provider<LogoutHandler> appLogoutHandlerProvider,
            Provider<ConnectivityMonitor> connectivityMonitorProvider,
            Provider<PlayContainerManager> playContainerManagerProvider2) {
        return new BrowseBaseFragmentMembersInjector(
                analyticsServiceProvider,
                playContainerManagerProvider,
                appLogoutHandlerProvider,
                connectivityMonitorProvider,
                playContainerManagerProvider2);
    }

    @Override
    public void injectMembers(BrowseBaseFragment instance) {
        BaseFragment_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
        BaseFragment_MembersInjector.injectPlayContainerManager(
                instance, playContainerManagerProvider.get());
        BaseFragment_MembersInjector.injectAppLogoutHandler(instance, appLogoutHandlerProvider.get());
        BaseFragment_MembersInjector.injectConnectivityMonitor(
                instance, connectivityMonitorProvider.get());
        // Written after the four BaseFragment fields, following superclass-first order.
        injectPlayContainerManager(instance, playContainerManagerProvider2.get());
    }

    /**
     * Public and static so subclass injectors such as
     * SearchResultsContainersFragmentMembersInjector can reuse it for this inherited field; the
     * annotation records which field it writes.
     */
    @InjectedFieldSignature("net.bravatec.livephish.fragments.browsing.BrowseBaseFragment.playContainerManager")
    public static void injectPlayContainerManager(
            BrowseBaseFragment instance, PlayContainerManager playContainerManager) {
        instance.playContainerManager = playContainerManager;
    }
}
