/*
 * Supplies the Singleton-scoped CacheComponent by calling AppModule.provideCacheComponent with no
 * inputs and rejecting a null result.
 */
package app.di2;

import app.cache.CacheComponent;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CacheComponentFactory implements Factory<CacheComponent> {
  @Override
  public CacheComponent get() {
    return provideCacheComponent();
  }

  public static CacheComponentFactory create() {
    // With no dependencies every factory would be identical, so create() hands out one shared
    // instance.
    return InstanceHolder.INSTANCE;
  }

  public static CacheComponent provideCacheComponent() {
    return Preconditions.checkNotNullFromProvides(
        AppModule.INSTANCE.provideCacheComponent());
  }

  /**
   * The holder class is initialized on first use of create(), and the JVM runs that initialization
   * once even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final CacheComponentFactory INSTANCE = new CacheComponentFactory();
  }
}
