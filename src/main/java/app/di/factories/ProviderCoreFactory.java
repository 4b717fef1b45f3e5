/*
 * Supplies the media-router MediaRouteDialogFactory from AnalyticsModule.provideFragmentFactory,
 * which takes no arguments. The factory is stateless, so create shares a single instance; the
 * Singleton scope recorded in the metadata is what limits how many dialog factories the component
 * keeps.
 */
package app.di.factories;

import androidx.mediarouter.app.MediaRouteDialogFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Produces androidx.mediarouter.app.MediaRouteDialogFactory, a different type from the AnalyticsListener used by other factories here.
 */
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class ProviderCoreFactory implements Factory<MediaRouteDialogFactory> {
  @Override
  public MediaRouteDialogFactory get() {
    return provide();
  }

  public static ProviderCoreFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MediaRouteDialogFactory provide() {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideFragmentFactory());
  }

  /**
   * Initialized on first access to the holder, not when ProviderCoreFactory itself loads.
   */
  private static final class InstanceHolder {
    private static final ProviderCoreFactory INSTANCE = new ProviderCoreFactory();
  }
}
