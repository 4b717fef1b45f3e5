/*
 * Dagger factory for the singleton-scoped BannerListSource, obtained by passing a BriteNiaApi to
 * AppServicesModule.INSTANCE.provideCrashReporter.
 */
package app.di7;

import app.britenia.BriteNiaApi;

import banner.list.BannerListSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BriteNiaFactory implements Factory<BannerListSource> {
  private final Provider<BriteNiaApi> briteNiaServiceProvider;

  public BriteNiaFactory(Provider<BriteNiaApi> briteNiaServiceProvider) {
    this.briteNiaServiceProvider = briteNiaServiceProvider;
  }

  @Override
  public BannerListSource get() {
    // One BriteNiaApi is fetched per call and handed to the module; this class stores no result
    // between calls.
    return provideBriteNia(briteNiaServiceProvider.get());
  }

  public static BriteNiaFactory create(Provider<BriteNiaApi> briteNiaServiceProvider) {
    return new BriteNiaFactory(briteNiaServiceProvider);
  }

  public static BannerListSource provideBriteNia(BriteNiaApi briteNiaApi) {
    // The module method returns the BannerListSource itself, and Dagger's check throws if that
    // value is null.
    return Preconditions.checkNotNullFromProvides(AppServicesModule.INSTANCE.provideCrashReporter(briteNiaApi));
  }
}
