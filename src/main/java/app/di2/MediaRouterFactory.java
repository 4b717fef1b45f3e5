/*
 * Supplies the androidx MediaRouter that AppModule builds from the application Context, and turns
 * a null module result into a NullPointerException. No instance is stored, so each get() calls the
 * module again.
 */
package app.di2;

import android.content.Context;
import androidx.mediarouter.media.MediaRouter;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Returns the MediaRouter from AppModule.provideMediaRouter.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MediaRouterFactory implements Factory<MediaRouter> {
  /**
   * Carries the ApplicationContext-qualified binding named in the qualifier metadata.
   */
  private final Provider<Context> contextProvider;

  public MediaRouterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaRouter get() {
    return provideMediaRouter(contextProvider.get());
  }

  /**
   * Wraps the provider without resolving it; resolution waits for get().
   */
  public static MediaRouterFactory create(Provider<Context> contextProvider) {
    return new MediaRouterFactory(contextProvider);
  }

  /**
   * Needs only the application context.
   */
  public static MediaRouter provideMediaRouter(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMediaRouter(context));
  }
}
