/*
 * Dagger factory for the singleton String qualified as RedirectUrl. It is taken from
 * UrlModule.INSTANCE.provideRedirectUrl, which needs no inputs.
 */
package app.di7;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.api.di.qualifier.RedirectUrl")
@DaggerGenerated
public final class RedirectUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return provideRedirectUrl();
  }

  public static RedirectUrlFactory create() {
    // With no dependencies there is nothing to store, so create() hands back the single lazily
    // built instance from InstanceHolder.
    return InstanceHolder.instance();
  }

  public static String provideRedirectUrl() {
    return Preconditions.checkNotNullFromProvides(UrlModule.INSTANCE.provideRedirectUrl());
  }

  private static final class InstanceHolder {
    private static final RedirectUrlFactory INSTANCE = new RedirectUrlFactory();

    static RedirectUrlFactory instance() {
      return INSTANCE;
    }
  }
}
