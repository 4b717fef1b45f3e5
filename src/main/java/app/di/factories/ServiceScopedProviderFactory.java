package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import mc.c_2;

/**
 * One stateless factory shared by every service component; the service scope limits c_2 instances,
 * not this factory.
 */
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@DaggerGenerated
public final class ServiceScopedProviderFactory implements Factory<c_2> {
  @Override
  public c_2 get() {
    return provide();
  }

  public static ServiceScopedProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static c_2 provide() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.NetworkProviders.provideServiceHolder());
  }

  /**
   * Lazy holder for the shared instance.
   */
  private static final class InstanceHolder {
    private static final ServiceScopedProviderFactory INSTANCE = new ServiceScopedProviderFactory();
  }
}
