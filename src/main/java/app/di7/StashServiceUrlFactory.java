/*
 * Supplies the StashServiceUrl-qualified String from ServiceUrlModule.stashServiceUrl. The factory
 * has no dependencies, so create() returns one shared instance.
 */
package app.di7;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("net.bravatec.api.di.qualifier.StashServiceUrl")
@ScopeMetadata("javax.inject.Singleton")
public final class StashServiceUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return provideStashServiceUrl();
  }

  /**
   * Returns the same stateless instance on every call instead of allocating a new factory.
   */
  public static StashServiceUrlFactory create() {
    return InstanceHolder.instance();
  }

  public static String provideStashServiceUrl() {
    return Preconditions.checkNotNullFromProvides(ServiceUrlModule.INSTANCE.stashServiceUrl());
  }

  /**
   * The holder class is initialized on first use, so the JVM creates the instance lazily and only
   * once.
   */
  private static final class InstanceHolder {
    private static final StashServiceUrlFactory INSTANCE = new StashServiceUrlFactory();

    static StashServiceUrlFactory instance() {
      return INSTANCE;
    }
  }
}
