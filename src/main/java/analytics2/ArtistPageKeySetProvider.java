package analytics2;

import as.e_2;
import as.h_2;
import as.w_2;
import as.x_2;

/**
 * Supplies the Boolean for the HiltViewModelMap.KeySet entry named in its annotation. The value
 * comes from ArtistPageKeySetModule.isEnabled().
 */
@x_2
@w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@e_2
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ArtistPageKeySetProvider implements h_2<Boolean> {
  public static ArtistPageKeySetProvider getInstance() {
    return ArtistPageKeySetProvider_Holder.getInstance();
  }

  public static boolean isKeySetEnabled() {
    return ArtistPageHiltModule.ArtistPageKeySetModule.isEnabled();
  }

  @Override
  public Boolean get() {
    return isKeySetEnabled();
  }

  // Holder idiom. The JVM creates INSTANCE on the first getInstance() call, and class
  // initialisation guarantees that happens exactly once.
  private static final class ArtistPageKeySetProvider_Holder {
    private static final ArtistPageKeySetProvider INSTANCE = new ArtistPageKeySetProvider();

    static ArtistPageKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
