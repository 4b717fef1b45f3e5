/*
 * Supplies the qualified app-name String from AppConfig.INSTANCE.getAppName and rejects null
 * through checkNotNullFromProvides.
 */
package app.di6;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.app_common.di.qualifier.AppName")
@DaggerGenerated
public final class AppNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provideAppName();
  }

  /**
   * Returns the lazily created shared instance. The factory has no state, so one instance can
   * serve every caller.
   */
  public static AppNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideAppName() {
    return Preconditions.checkNotNullFromProvides(AppConfig.INSTANCE.getAppName());
  }

  private static final class InstanceHolder {
    private static final AppNameFactory INSTANCE = new AppNameFactory();
  }
}
