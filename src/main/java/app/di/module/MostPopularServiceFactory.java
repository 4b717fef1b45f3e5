/*
 * Adapts a PassService into a CategoryRepository through SourceModule.provideSourceG, resolving
 * the service only when get() runs.
 */
package app.di.module;

import automotive.CategoryRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import pass.service.PassService;

/**
 * ServiceScoped is metadata only. This class stores no instance, so every get() calls the module
 * again.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class MostPopularServiceFactory implements Factory<CategoryRepository> {
  private final Provider<PassService> mostPopularServiceProvider;

  public MostPopularServiceFactory(Provider<PassService> mostPopularServiceProvider) {
    this.mostPopularServiceProvider = mostPopularServiceProvider;
  }

  @Override
  public CategoryRepository get() {
    // Each call fetches the PassService afresh from its provider.
    return provideMostPopularService(mostPopularServiceProvider.get());
  }

  public static MostPopularServiceFactory create(
      Provider<PassService> mostPopularServiceProvider) {
    return new MostPopularServiceFactory(mostPopularServiceProvider);
  }

  public static CategoryRepository provideMostPopularService(PassService mostPopularService) {
    // Rejects a null repository from provideSourceG with NullPointerException.
    return Preconditions.checkNotNullFromProvides(SourceModule.INSTANCE.provideSourceG(mostPopularService));
  }
}
