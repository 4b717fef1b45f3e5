/*
 * Supplies the singleton-scoped performance monitor built by
 * UtilityModule.INSTANCE.provideUtility, which takes no arguments.
 */
package app.di6;

import app.performance.FirebasePerformanceMonitor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppServiceFactory implements Factory<FirebasePerformanceMonitor> {
  @Override
  public app.performance.FirebasePerformanceMonitor get() {
    // get() calls the module every time and does not keep the result, so any single-instance
    // behaviour has to come from a cache outside this class.
    return provideAppService();
  }

  public static AppServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebasePerformanceMonitor provideAppService() {
    // checkNotNullFromProvides turns a null from provideUtility into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UtilityModule.INSTANCE.provideUtility());
  }

  private static final class InstanceHolder {
    private static final AppServiceFactory INSTANCE = new AppServiceFactory();
  }
}
