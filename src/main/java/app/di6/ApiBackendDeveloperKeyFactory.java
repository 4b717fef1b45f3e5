/*
 * Supplies the qualified developer-key String from AppConfig.INSTANCE.getApiSecret. create()
 * always returns the same stateless factory kept in InstanceHolder.
 */
package app.di6;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.api.di.qualifier.ApiBackendDeveloperKey")
@DaggerGenerated
public final class ApiBackendDeveloperKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideApiBackendDeveloperKey();
  }

  public static ApiBackendDeveloperKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideApiBackendDeveloperKey() {
    // Each get() reads the config again. A null result fails fast with a NullPointerException from
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(AppConfig.INSTANCE.getApiSecret());
  }

  private static final class InstanceHolder {
    private static final ApiBackendDeveloperKeyFactory INSTANCE = new ApiBackendDeveloperKeyFactory();
  }
}
