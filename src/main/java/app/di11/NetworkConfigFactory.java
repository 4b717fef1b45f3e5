package app.di11;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import gj0.p_2;

/**
 * Has no dependencies, so create() always hands out the same factory instead of allocating one.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkConfigFactory implements Factory<p_2> {
  @Override
  public p_2 get() {
    return provideNetworkConfig();
  }

  public static NetworkConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static p_2 provideNetworkConfig() {
    return Preconditions.f(HttpClientModule.INSTANCE.provideConnectionSpec());
  }

  /**
   * The holder class delays building that instance until create() first runs, with no explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final NetworkConfigFactory INSTANCE = new NetworkConfigFactory();
  }
}
