/*
 * Wraps a MediaLibraryService.a_2 into the LibraryServiceHandler that the service scope injects,
 * delegating to ServiceModule.provideLibraryService.
 */
package app.di2;

import androidx.media2.session.MediaLibraryService;
import app.playback.inject.LibraryServiceHandler;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class LibraryServiceFactory implements Factory<LibraryServiceHandler> {
  /**
   * The value is fetched only when get() runs, never when the factory is constructed.
   */
  private final Provider<MediaLibraryService.a_2> serviceProvider;

  public LibraryServiceFactory(Provider<MediaLibraryService.a_2> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LibraryServiceHandler get() {
    // No handler is kept; each call asks the provider and the module again.
    return provideLibraryService(serviceProvider.get());
  }

  public static LibraryServiceFactory create(Provider<MediaLibraryService.a_2> serviceProvider) {
    return new LibraryServiceFactory(serviceProvider);
  }

  public static LibraryServiceHandler provideLibraryService(MediaLibraryService.a_2 service) {
    // The module's return value is null-checked before it is handed back.
    return Preconditions.checkNotNullFromProvides(
        ServiceModule.INSTANCE.provideLibraryService(service));
  }
}
