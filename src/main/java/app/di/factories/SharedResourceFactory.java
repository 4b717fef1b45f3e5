/*
 * Supplies a MediaUriResolver from ContentModule.provideMediaUriResolver, which takes no
 * arguments. The factory therefore holds no providers, and one shared factory instance serves
 * every caller of create().
 */
package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import streaming.MediaUriResolver;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SharedResourceFactory implements Factory<MediaUriResolver> {
  @Override
  public MediaUriResolver get() {
    return provide();
  }

  /**
   * Returns the holder's single instance instead of allocating. The nested class is initialised on
   * first access, which the JVM performs once even under concurrent calls.
   */
  public static SharedResourceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call runs the module again, and a null resolver throws NullPointerException.
   */
  public static MediaUriResolver provide() {
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.provideMediaUriResolver());
  }

  private static final class InstanceHolder {
    private static final SharedResourceFactory INSTANCE = new SharedResourceFactory();
  }
}
