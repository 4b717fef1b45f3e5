/*
 * Supplies the authorization service URL string through one shared factory that has no fields,
 * reading AppConfig.INSTANCE.getIdentityUrl on every get call.
 */
package app.di6;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.api.di.qualifier.AuthorizationServiceUrl")
@DaggerGenerated
public final class AuthorizationServiceUrlProvider implements Factory<String> {
  @Override
  public String get() {
    return provideAuthorizationServiceUrl();
  }

  public static AuthorizationServiceUrlProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static String provideAuthorizationServiceUrl() {
    return Preconditions.checkNotNullFromProvides(AppConfig.INSTANCE.getIdentityUrl());
  }

  private static final class InstanceHolder {
    /**
     * This instance is created when InstanceHolder is first loaded, which happens on the first
     * getInstance call. The JVM initializes the holder class only once, so every caller shares
     * this object.
     */
    private static final AuthorizationServiceUrlProvider INSTANCE = new AuthorizationServiceUrlProvider();

    static AuthorizationServiceUrlProvider getInstance() {
      return InstanceHolder.INSTANCE;
    }
  }
}
