/*
 * Supplies a singleton-scoped ConnectivityMonitor by handing the application-qualified Context to
 * ContextModule.INSTANCE.provideContextHelper.
 */
package app.di6;

import android.content.Context;
import app.util4.ConnectivityMonitor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ConnectivityMonitorFactory implements Factory<ConnectivityMonitor> {
  private final Provider<Context> contextProvider;

  public ConnectivityMonitorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public app.util4.ConnectivityMonitor get() {
    // The Context is obtained at call time and passed straight to the static provide method. That
    // method can also be called directly with a ready Context, without going through a Provider.
    return provideConnectivityMonitor(contextProvider.get());
  }

  public static ConnectivityMonitorFactory create(Provider<Context> contextProvider) {
    return new ConnectivityMonitorFactory(contextProvider);
  }

  public static ConnectivityMonitor provideConnectivityMonitor(Context context) {
    // A null from provideContextHelper throws a NullPointerException rather than reaching the
    // monitor's users.
    return Preconditions.checkNotNullFromProvides(ContextModule.INSTANCE.provideContextHelper(context));
  }
}
