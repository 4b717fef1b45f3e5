/*
 * Produces a MediaJsonMapper from a DefaultCastCustomDataProvider for Dagger: get() reads the
 * provider's value and passes it to the static provide, which calls
 * SearchModule.INSTANCE.provideSearchHandle and checks the result against null.
 */
package app.di.module;

import cast.DefaultCastCustomDataProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import castutil.MediaJsonMapper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CastCustomDataFactory implements Factory<MediaJsonMapper> {
  private final Provider<DefaultCastCustomDataProvider> provider;

  public CastCustomDataFactory(Provider<DefaultCastCustomDataProvider> provider) {
    this.provider = provider;
  }

  @Override
  public MediaJsonMapper get() {
    // The factory stores only the provider, so each call yields whatever provideSearchHandle
    // builds for the current dependency.
    return provide(provider.get());
  }

  public static CastCustomDataFactory create(Provider<DefaultCastCustomDataProvider> provider) {
    return new CastCustomDataFactory(provider);
  }

  /**
   * This can be called directly with a ready DefaultCastCustomDataProvider, skipping the Provider;
   * it throws if the module returns null.
   */
  public static MediaJsonMapper provide(DefaultCastCustomDataProvider provider) {
    return Preconditions.checkNotNullFromProvides(SearchModule.INSTANCE.provideSearchHandle(provider));
  }
}
