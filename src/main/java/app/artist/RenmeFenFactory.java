package app.artist;

import as.e_2;
import as.h_2;
import as.w_2;
import as.x_2;

import du.c_2;

import renmefen.RenmeFenProvider;

@e_2
@w_2
@x_2
public final class RenmeFenFactory implements h_2<Audio360Gate> {
  private final c_2<RenmeFenProvider> renmeFenProvider;

  public RenmeFenFactory(c_2<RenmeFenProvider> renmeFenProvider) {
    this.renmeFenProvider = renmeFenProvider;
  }

  @Override
  public Audio360Gate get() {
    return newInstance(renmeFenProvider.get());
  }

  public static RenmeFenFactory create(
      c_2<RenmeFenProvider> renmeFenProvider) {
    return new RenmeFenFactory(renmeFenProvider);
  }

  /**
   * Builds an Audio360Gate directly from a provider, with no factory instance needed.
   */
  public static Audio360Gate newInstance(RenmeFenProvider renmeFenProvider) {
    return new Audio360Gate(renmeFenProvider);
  }
}
