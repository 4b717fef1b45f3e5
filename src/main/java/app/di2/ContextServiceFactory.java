/*
 * Builds the AndroidAutoSessionTracker for the service scope from a Context and a
 * PlaybackControls, delegating construction to AuthModule.provideAuthClient. get() pulls both
 * values from their providers at call time and routes them through the static provideService, so
 * the injected path and the direct path reach the module the same way.
 */
package app.di2;

import android.content.Context;
import app.androidauto.AndroidAutoSessionTracker;
import app.automotive.PlaybackControls;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ContextServiceFactory implements Factory<AndroidAutoSessionTracker> {
  /**
   * Fetched first in get(), before the PlaybackControls, because arguments are evaluated left to
   * right.
   */
  private final Provider<Context> contextProvider;

  /**
   * Resolved second; an exception from this provider aborts get() before the module is called.
   */
  private final Provider<PlaybackControls> binderProvider;

  public ContextServiceFactory(Provider<Context> contextProvider,
      Provider<PlaybackControls> binderProvider) {
    this.contextProvider = contextProvider;
    this.binderProvider = binderProvider;
  }

  @Override
  public AndroidAutoSessionTracker get() {
    return provideService(contextProvider.get(), binderProvider.get());
  }

  public static ContextServiceFactory create(Provider<Context> contextProvider,
      Provider<PlaybackControls> binderProvider) {
    return new ContextServiceFactory(contextProvider, binderProvider);
  }

  /**
   * Static so callers already holding both values can skip the providers. The result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static AndroidAutoSessionTracker provideService(Context context, PlaybackControls binder)
      {
    return Preconditions.checkNotNullFromProvides(
        AuthModule.INSTANCE.provideAuthClient(context, binder));
  }
}
