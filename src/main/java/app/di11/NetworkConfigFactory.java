/*
 * Provides a Dispatcher with no dependencies by calling the module's provideDispatcher through a
 * null check; create() returns one shared factory instead of a new one.
 */
package app.di11;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import okhttp3.Dispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkConfigFactory implements Factory<Dispatcher> {
  @Override
  public Dispatcher get() {
    return provideNetworkConfig();
  }

  public static NetworkConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Dispatcher provideNetworkConfig() {
    return Preconditions.checkNotNullFromProvides(HttpClientModule.INSTANCE.provideDispatcher());
  }

  /**
   * The holder class is loaded only on the first create(), so the shared factory is built lazily
   * and, by JVM class-initialisation rules, only once.
   */
  private static final class InstanceHolder {
    private static final NetworkConfigFactory INSTANCE = new NetworkConfigFactory();
  }
}
