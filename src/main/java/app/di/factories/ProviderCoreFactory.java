package app.di.factories;

import c6.b_2;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Produces c6.b_2, a different type from the playback.session.b_2 used by other factories here.
 */
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class ProviderCoreFactory implements Factory<b_2> {
  @Override
  public b_2 get() {
    return provide();
  }

  public static ProviderCoreFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static b_2 provide() {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.AnalyticsProviders.provideCoreProvider());
  }

  /**
   * Lazy holder for the shared instance.
   */
  private static final class InstanceHolder {
    private static final ProviderCoreFactory INSTANCE = new ProviderCoreFactory();
  }
}
