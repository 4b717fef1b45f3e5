/*
 * Supplies the SolbeLixConfig from AppConfig.INSTANCE.getMarketingConfig, rejecting a null result,
 * through a single factory instance shared via getInstance. get and provideSingletonService do
 * identical work.
 */
package app.di6;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import solbelix.SolbeLixConfig;

/**
 * The Singleton scope is only metadata. Each get() reads getMarketingConfig again, so reusing one
 * SolbeLix depends on the component's caching.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SingletonServiceProvider implements Factory<SolbeLixConfig> {
  @Override
  public SolbeLixConfig get() {
    return provideSingletonService();
  }

  public static SingletonServiceProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static SolbeLixConfig provideSingletonService() {
    return Preconditions.checkNotNullFromProvides(AppConfig.INSTANCE.getMarketingConfig());
  }

  private static final class InstanceHolder {
    /**
     * This instance is built on the first getInstance call through holder-class initialization,
     * which the JVM performs once. The factory has no fields, so one instance serves every caller.
     */
    private static final SingletonServiceProvider INSTANCE = new SingletonServiceProvider();

    static SingletonServiceProvider getInstance() {
      return InstanceHolder.INSTANCE;
    }
  }
}
