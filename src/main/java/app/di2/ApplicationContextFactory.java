package app.di2;

import android.content.Context;
import as.DaggerGenerated;
import as.Factory;
import as.Preconditions;
import as.QualifierMetadata;
import as.ScopeMetadata;
import du.Provider;
import ye.c_2;

/**
 * Marked Singleton, like PlaybackFactory, which takes this c_2 as its first input.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ApplicationContextFactory implements Factory<c_2> {
  private final Provider<Context> contextProvider;

  public ApplicationContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public c_2 get() {
    return provideAppComponent(contextProvider.get());
  }

  public static ApplicationContextFactory create(Provider<Context> contextProvider) {
    return new ApplicationContextFactory(contextProvider);
  }

  /**
   * Delegates to AppModule.provideCastContext and passes on only the Context.
   */
  public static c_2 provideAppComponent(Context context) {
    return Preconditions.f(
        AppModule.INSTANCE.provideCastContext(context));
  }
}
