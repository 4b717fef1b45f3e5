/*
 * Supplies the deep-link scheme name string by returning AppConfig.INSTANCE.getSourceName on every
 * call, through one shared factory that has no fields.
 */
package app.di6;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.analytics.di.qualifier.DeepLinkSchemeName")
@DaggerGenerated
public final class DeepLinkSchemeNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provideDeepLinkSchemeName();
  }

  public static DeepLinkSchemeNameProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static String provideDeepLinkSchemeName() {
    // The config is read on every call. Any reuse of one string across injections comes from the
    // component, not from this factory.
    return Preconditions.checkNotNullFromProvides(AppConfig.INSTANCE.getSourceName());
  }

  private static final class InstanceHolder {
    private static final DeepLinkSchemeNameProvider INSTANCE = new DeepLinkSchemeNameProvider();

    static DeepLinkSchemeNameProvider getInstance() {
      return InstanceHolder.INSTANCE;
    }
  }
}
