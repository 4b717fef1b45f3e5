/*
 * Supplies the Boolean key-set entry for ArtistPageViewModel. Each get() calls
 * ArtistPageKeySetModule.isEnabled, which returns true.
 */
package analytics2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ArtistPageKeySetProvider implements Factory<Boolean> {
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

  // The nested holder keeps one shared instance, which the JVM creates when getInstance first
  // touches the holder class.
  private static final class ArtistPageKeySetProvider_Holder {
    private static final ArtistPageKeySetProvider INSTANCE = new ArtistPageKeySetProvider();

    static ArtistPageKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
