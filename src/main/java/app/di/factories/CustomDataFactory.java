/*
 * Each get resolves the mapper anew from its provider and runs the module's converter method on
 * it. Whether the same converter comes back twice depends on the component applying the Singleton
 * scope, not on this class.
 */
package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.google.android.exoplayer2.ext.cast.MediaItemConverter;
import castutil.MediaJsonMapper;

/**
 * Produces the cast extension's MediaItemConverter from a MediaJsonMapper through provideCustomData.
 */
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class CustomDataFactory implements Factory<MediaItemConverter> {
  /**
   * Provider of the MediaJsonMapper, read only inside get.
   */
  private final Provider<MediaJsonMapper> customDataProvider;

  public CustomDataFactory(Provider<MediaJsonMapper> customDataProvider) {
    this.customDataProvider = customDataProvider;
  }

  @Override
  public MediaItemConverter get() {
    return provide(customDataProvider.get());
  }

  public static CustomDataFactory create(Provider<MediaJsonMapper> customDataProvider) {
    return new CustomDataFactory(customDataProvider);
  }

  /**
   * The parameter shares the field's name but is the resolved mapper, not a provider; a null
   * converter from the module throws NullPointerException.
   */
  public static MediaItemConverter provide(MediaJsonMapper customDataProvider) {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideCastMediaItemConverter(customDataProvider));
  }
}
