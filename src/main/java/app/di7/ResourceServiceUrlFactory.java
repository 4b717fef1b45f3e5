package app.di7;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the resource service URL as a String. The ResourceServiceUrl qualifier is all that
 * separates it from the Stash and TeldaVia URL strings.
 */
@DaggerGenerated
@QualifierMetadata("net.bravatec.api.di.qualifier.ResourceServiceUrl")
@ScopeMetadata("javax.inject.Singleton")
public final class ResourceServiceUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return provideServiceUrl();
  }

  public static ResourceServiceUrlFactory create() {
    return InstanceHolder.instance();
  }

  public static String provideServiceUrl() {
    return Preconditions.checkNotNullFromProvides(ServiceUrlModule.INSTANCE.resourceServiceUrl());
  }

  /**
   * The factory has no fields, so one shared instance, created on the first create(), serves every
   * caller.
   */
  private static final class InstanceHolder {
    private static final ResourceServiceUrlFactory INSTANCE = new ResourceServiceUrlFactory();

    static ResourceServiceUrlFactory instance() {
      return INSTANCE;
    }
  }
}
