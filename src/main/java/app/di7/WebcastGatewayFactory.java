/*
 * Provides the singleton MyWebcastRepository by passing a WebcastRepository to
 * AppServicesModule.provideRemoteSource.
 */
package app.di7;

import app.playlist.MyWebcastRepository;
import app.playlist.WebcastRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class WebcastGatewayFactory implements Factory<MyWebcastRepository> {
  private final Provider<WebcastRepository> webcastRepositoryProvider;

  public WebcastGatewayFactory(Provider<WebcastRepository> webcastRepositoryProvider) {
    this.webcastRepositoryProvider = webcastRepositoryProvider;
  }

  @Override
  public MyWebcastRepository get() {
    // The repository provider is resolved on every call and nothing is cached, so singleton reuse
    // must come from the component.
    return provideWebcastGateway(webcastRepositoryProvider.get());
  }

  public static WebcastGatewayFactory create(
      Provider<WebcastRepository> webcastRepositoryProvider) {
    return new WebcastGatewayFactory(webcastRepositoryProvider);
  }

  public static MyWebcastRepository provideWebcastGateway(WebcastRepository webcastRepository) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppServicesModule.INSTANCE.provideRemoteSource(webcastRepository));
  }
}
