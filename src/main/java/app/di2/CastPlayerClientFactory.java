/*
 * Supplies a CastPlayerClient from the application Context and a deferred PatchedCastPlayer
 * through AppModule.provideCastPlayerClient. The Context is resolved on each get(), but the player
 * provider is wrapped in a Lazy. Building the client therefore never builds the player, which is
 * created only when the client first calls get() on that Lazy and is then kept by it.
 */
package app.di2;

import android.content.Context;
import app.cast3.CastPlayerClient;
import app.playback.cast.PatchedCastPlayer;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import dagger.Lazy;

/**
 * Marked Singleton, yet the PatchedCastPlayer is not resolved when the client is built.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class CastPlayerClientFactory implements Factory<CastPlayerClient> {
  private final Provider<Context> contextProvider;

  /**
   * Passed on unresolved, so resolving it is left to the Lazy built in get().
   */
  private final Provider<PatchedCastPlayer> castPlayerProvider;

  public CastPlayerClientFactory(Provider<Context> contextProvider,
      Provider<PatchedCastPlayer> castPlayerProvider) {
    this.contextProvider = contextProvider;
    this.castPlayerProvider = castPlayerProvider;
  }

  @Override
  public CastPlayerClient get() {
    // castPlayerProvider.get() is never called here. Instead the provider goes to DoubleCheck.lazy,
    // which produces the Lazy the module expects.
    return provideCastPlayerClient(contextProvider.get(), DoubleCheck.lazy(castPlayerProvider));
  }

  public static CastPlayerClientFactory create(Provider<Context> contextProvider,
      Provider<PatchedCastPlayer> castPlayerProvider) {
    return new CastPlayerClientFactory(contextProvider, castPlayerProvider);
  }

  /**
   * Delegates to AppModule.provideCastPlayerClient.
   */
  public static CastPlayerClient provideCastPlayerClient(Context context,
      Lazy<PatchedCastPlayer> lazyCastPlayer) {
    return Preconditions.checkNotNullFromProvides(
        AppModule.INSTANCE.provideCastPlayerClient(context, lazyCastPlayer));
  }
}
