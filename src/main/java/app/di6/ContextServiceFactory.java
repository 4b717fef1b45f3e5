/*
 * Supplies a singleton-scoped MediaBitmapLoader built by
 * ServiceModule.INSTANCE.provideNetworkService from the injected Context.
 */
package app.di6;

import android.content.Context;
import app.playback3.MediaBitmapLoader;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ContextServiceFactory implements Factory<MediaBitmapLoader> {
  private final Provider<Context> contextProvider;

  public ContextServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public app.playback3.MediaBitmapLoader get() {
    // Each call resolves the Context again and invokes the module again; no earlier loader is
    // reused by this factory.
    return provideContextService(contextProvider.get());
  }

  public static ContextServiceFactory create(Provider<Context> contextProvider) {
    return new ContextServiceFactory(contextProvider);
  }

  public static MediaBitmapLoader provideContextService(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if provideNetworkService returns
    // null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideNetworkService(context));
  }
}
