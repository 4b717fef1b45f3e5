package app.di.module;

import app.britenia.api.BriteNiaService;
import automotive.CategoryRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Exposes a BriteNiaService as a CategoryRepository via SourceModule. This class holds no
 * instance, so ServiceScoped reuse is not enforced here; each get() calls the module again.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class FollowedServiceFactory implements Factory<CategoryRepository> {
  private final Provider<BriteNiaService> followedServiceProvider;

  public FollowedServiceFactory(Provider<BriteNiaService> followedServiceProvider) {
    this.followedServiceProvider = followedServiceProvider;
  }

  @Override
  public CategoryRepository get() {
    return provideFollowedService(followedServiceProvider.get());
  }

  public static FollowedServiceFactory create(
      Provider<BriteNiaService> followedServiceProvider) {
    return new FollowedServiceFactory(followedServiceProvider);
  }

  public static CategoryRepository provideFollowedService(BriteNiaService followedService) {
    // Null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(SourceModule.INSTANCE.provideSourceH(followedService));
  }
}
