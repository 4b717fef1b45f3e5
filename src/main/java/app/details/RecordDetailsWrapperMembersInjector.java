/*
 * Fills a RecordDetailsFragmentWrapper's injected fields from five providers, asking each one once
 * per injectMembers call. The first four values go to fields inherited from BaseFragment through
 * that class's own members injector. The fifth sets the wrapper's own connectivityMonitor field.
 */
package app.details;

import app.analytics4.AnalyticsTracker;
import fragments2.BaseFragment_MembersInjector;
import app.core.LogoutHandler;
import app.util4.ConnectivityMonitor;
import app.util4.PlayContainerManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RecordDetailsWrapperMembersInjector implements MembersInjector<RecordDetailsFragmentWrapper> {
  /**
   * Held as providers rather than values, so each injection fetches its values at that moment.
   */
  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  private final Provider<PlayContainerManager> playContainerManagerProvider;

  private final Provider<LogoutHandler> appLogoutHandlerProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * There are two ConnectivityMonitor providers because the base fragment and this wrapper each
   * declare their own injected field; whether they yield the same instance depends on how they are
   * bound.
   */
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider2;

  public RecordDetailsWrapperMembersInjector(Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<PlayContainerManager> playContainerManagerProvider,
      Provider<LogoutHandler> appLogoutHandlerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider2) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.playContainerManagerProvider = playContainerManagerProvider;
    this.appLogoutHandlerProvider = appLogoutHandlerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.connectivityMonitorProvider2 = connectivityMonitorProvider2;
  }

  /**
   * Arguments are positional and the last two share a type, so swapping them compiles but changes
   * which field each provider feeds.
   */
  public static MembersInjector<RecordDetailsFragmentWrapper> create(
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<PlayContainerManager> playContainerManagerProvider,
      Provider<LogoutHandler> appLogoutHandlerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider2) {
    return new RecordDetailsWrapperMembersInjector(analyticsServiceProvider, playContainerManagerProvider, appLogoutHandlerProvider, connectivityMonitorProvider, connectivityMonitorProvider2);
  }

  @Override
  public void injectMembers(RecordDetailsFragmentWrapper instance) {
    // Base-class fields are set first, then the subclass field, in superclass-to-subclass order.
    BaseFragment_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    BaseFragment_MembersInjector.injectPlayContainerManager(instance, playContainerManagerProvider.get());
    BaseFragment_MembersInjector.injectAppLogoutHandler(instance, appLogoutHandlerProvider.get());
    BaseFragment_MembersInjector.injectConnectivityMonitor(instance, connectivityMonitorProvider.get());
    injectConnectivityMonitor(instance, connectivityMonitorProvider2.get());
  }

  @InjectedFieldSignature("net.bravatec.livephish.fragments.details.RecordDetailsFragmentWrapper.connectivityMonitor")
  public static void injectConnectivityMonitor(RecordDetailsFragmentWrapper instance,
      ConnectivityMonitor connectivityMonitor) {
    // Assigns the package-visible field directly, which is why that field is not private and this
    // class sits in the same package.
    instance.connectivityMonitor = connectivityMonitor;
  }
}
