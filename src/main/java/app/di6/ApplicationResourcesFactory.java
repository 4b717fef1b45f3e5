/*
 * Supplies Resources by passing the injected Context to ResourcesModule.INSTANCE.provideResources.
 * The qualifier recorded for this binding is the application-context qualifier.
 */
package app.di6;

import android.content.Context;
import android.content.res.Resources;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ApplicationResourcesFactory implements Factory<Resources> {
  private final Provider<Context> contextProvider;

  public ApplicationResourcesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // The Context is resolved through the provider on each call, immediately before the module
    // call, rather than once at construction.
    return provideApplicationResources(contextProvider.get());
  }

  /**
   * create() returns a new factory each time because the factory must hold the given provider,
   * unlike the no-argument factories that share a single holder instance.
   */
  public static ApplicationResourcesFactory create(Provider<Context> contextProvider) {
    return new ApplicationResourcesFactory(contextProvider);
  }

  public static Resources provideApplicationResources(Context context) {
    // A null from provideResources is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ResourcesModule.INSTANCE.provideResources(context));
  }
}
