package app.di.module;

import app.api2.ContainerApi;
import app.playback.lifecycle.PlaybackContentInitializer;
import subscription.SubscriptionProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SubscriptionCatalogFactory implements Factory<PlaybackContentInitializer> {
  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<ContainerApi> catalogRepositoryProvider;

  public SubscriptionCatalogFactory(Provider<SubscriptionProvider> subscriptionProvider,
      Provider<ContainerApi> catalogRepositoryProvider) {
    this.subscriptionProvider = subscriptionProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  @Override
  public PlaybackContentInitializer get() {
    return provideSubscriptionCatalog(subscriptionProvider.get(), catalogRepositoryProvider.get());
  }

  public static SubscriptionCatalogFactory create(
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<ContainerApi> catalogRepositoryProvider) {
    return new SubscriptionCatalogFactory(subscriptionProvider, catalogRepositoryProvider);
  }

  public static PlaybackContentInitializer provideSubscriptionCatalog(
      SubscriptionProvider subscriptionProvider, ContainerApi catalogRepository) {
    return Preconditions.checkNotNullFromProvides(StreamModule.INSTANCE.provideStreamRepository(subscriptionProvider, catalogRepository));
  }
}
