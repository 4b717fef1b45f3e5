/*
 * Supplies the Cast framework's CastContext from the application Context through AppModule,
 * turning a null module result into a NullPointerException. Nothing is cached here, so each get()
 * resolves the Context provider and calls the module again.
 */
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
public final class CastContextFactory implements Factory<CastContext> {
  /**
   * Bound with the ApplicationContext qualifier, so the CastContext is built from the application
   * rather than from an activity or service Context.
   */
  private final Provider<Context> contextProvider;

  public CastContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CastContext get() {
    return provideCastContext(contextProvider.get());
  }

  public static CastContextFactory create(Provider<Context> contextProvider) {
    return new CastContextFactory(contextProvider);
  }

  /**
   * Delegates to AppModule.provideCastContext and passes on only the Context.
   */
  public static CastContext provideCastContext(Context context) {
    return Preconditions.checkNotNullFromProvides(
        AppModule.INSTANCE.provideCastContext(context));
  }
}
