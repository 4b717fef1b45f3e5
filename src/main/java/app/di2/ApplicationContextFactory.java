package app.di2;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.google.android.gms.cast.framework.CastContext;

/**
 * Marked Singleton, like PlaybackFactory, which takes this CastContext as its first input.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ApplicationContextFactory implements Factory<CastContext> {
  private final Provider<Context> contextProvider;

  public ApplicationContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CastContext get() {
    return provideAppComponent(contextProvider.get());
  }

  public static ApplicationContextFactory create(Provider<Context> contextProvider) {
    return new ApplicationContextFactory(contextProvider);
  }

  /**
   * Delegates to AppModule.provideCastContext and passes on only the Context.
   */
  public static CastContext provideAppComponent(Context context) {
    return Preconditions.checkNotNullFromProvides(
        AppModule.INSTANCE.provideCastContext(context));
  }
}
