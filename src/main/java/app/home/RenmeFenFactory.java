/*
 * Creates a HomeOrderingHelper from a RenmeFenProvider that is read from the stored Provider on
 * each get().
 */
package app.home;

import dagger.internal.Factory;
import javax.inject.Provider;
import renmefen.RenmeFenProvider;

/**
 * Dagger provider for HomeOrderingHelper.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class RenmeFenFactory implements Factory<HomeOrderingHelper> {
  private final Provider<RenmeFenProvider> renmeFenProvider;

  public RenmeFenFactory(Provider<RenmeFenProvider> renmeFenProvider) {
    this.renmeFenProvider = renmeFenProvider;
  }

  @Override
  public HomeOrderingHelper get() {
    return provide(renmeFenProvider.get());
  }

  public static RenmeFenFactory create(
      Provider<RenmeFenProvider> renmeFenProvider) {
    return new RenmeFenFactory(renmeFenProvider);
  }

  public static HomeOrderingHelper provide(RenmeFenProvider renmeFenProvider) {
    // Builds a new helper on every call, with no null check on the argument. No scope is named in
    // the class metadata, so the factory keeps no instance between calls.
    return new HomeOrderingHelper(renmeFenProvider);
  }
}
