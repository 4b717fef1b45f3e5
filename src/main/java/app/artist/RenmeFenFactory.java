/*
 * Supplies Audio360Gate instances for Dagger injection. Each get() call asks the held Provider for
 * a RenmeFenProvider and hands it to newInstance, which builds a fresh gate, so nothing is cached
 * here. create and the constructor only store the provider, and nothing is fetched from it until
 * get() runs.
 */
package app.artist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import renmefen.RenmeFenProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RenmeFenFactory implements Factory<Audio360Gate> {
  private final Provider<RenmeFenProvider> renmeFenProvider;

  public RenmeFenFactory(Provider<RenmeFenProvider> renmeFenProvider) {
    this.renmeFenProvider = renmeFenProvider;
  }

  @Override
  public Audio360Gate get() {
    return newInstance(renmeFenProvider.get());
  }

  public static RenmeFenFactory create(
      Provider<RenmeFenProvider> renmeFenProvider) {
    return new RenmeFenFactory(renmeFenProvider);
  }

  public static Audio360Gate newInstance(RenmeFenProvider renmeFenProvider) {
    return new Audio360Gate(renmeFenProvider);
  }
}
