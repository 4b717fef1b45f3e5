package app.home;

import as.h_2;
import du.c_2;
import renmefen.RenmeFenProvider;

/**
 * Dagger provider for HomeOrderingHelper.
 */
@as.e_2
@as.w_2
@as.x_2
public final class RenmeFenFactory implements h_2<HomeOrderingHelper> {
  private final c_2<RenmeFenProvider> renmeFenProvider;

  public RenmeFenFactory(c_2<RenmeFenProvider> renmeFenProvider) {
    this.renmeFenProvider = renmeFenProvider;
  }

  @Override
  public HomeOrderingHelper get() {
    return provide(renmeFenProvider.get());
  }

  public static RenmeFenFactory create(
      c_2<RenmeFenProvider> renmeFenProvider) {
    return new RenmeFenFactory(renmeFenProvider);
  }

  public static HomeOrderingHelper provide(RenmeFenProvider renmeFenProvider) {
    // Every call returns a new HomeOrderingHelper. Unlike the other factories, the result is
    // returned without a wrapping call.
    return new HomeOrderingHelper(renmeFenProvider);
  }
}
