/*
 * Supplies the ReadyCheck binding by handing a ConnectivityMonitor to
 * AnalyticsModule.provideReadyCheck. get resolves the monitor from its provider at call time and
 * delegates to the static provide, which the component can also call directly.
 */
package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.playback.util.ReadyCheck;
import app.util4.ConnectivityMonitor;
import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class ConnectivityMonitorFactory implements Factory<ReadyCheck> {
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  public ConnectivityMonitorFactory(
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  @Override
  public ReadyCheck get() {
    return provide(connectivityMonitorProvider.get());
  }

  public static ConnectivityMonitorFactory create(
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    return new ConnectivityMonitorFactory(connectivityMonitorProvider);
  }

  public static ReadyCheck provide(ConnectivityMonitor connectivityMonitor) {
    // A null from the module is rejected here with a NullPointerException, so consumers of
    // ReadyCheck never receive null.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideReadyCheck(connectivityMonitor));
  }
}
