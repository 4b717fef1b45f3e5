/*
 * Dagger factory that builds a ForegroundStateListener from the Service, a Context and a
 * FocusAware via PlayerUiModule.provideServiceBinder. The module receives the Service and a
 * Context as separate arguments. get() resolves them and the FocusAware in that order, and the
 * static method rejects a null result.
 */
package app.di2;

import android.app.Service;
import android.content.Context;
import app.playback.notification.ForegroundStateListener;
import audio.focus.FocusAware;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ServiceNotificationFactory implements Factory<ForegroundStateListener> {
  private final Provider<Service> serviceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FocusAware> builderProvider;

  public ServiceNotificationFactory(Provider<Service> serviceProvider,
      Provider<Context> contextProvider, Provider<FocusAware> builderProvider) {
    this.serviceProvider = serviceProvider;
    this.contextProvider = contextProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public ForegroundStateListener get() {
    // There is no caching: every call re-resolves all three providers and runs
    // provideServiceBinder again. This yields one listener per call unless the component scopes
    // the binding.
    return provideServiceNotification(serviceProvider.get(), contextProvider.get(), builderProvider.get());
  }

  public static ServiceNotificationFactory create(Provider<Service> serviceProvider,
      Provider<Context> contextProvider, Provider<FocusAware> builderProvider) {
    return new ServiceNotificationFactory(serviceProvider, contextProvider, builderProvider);
  }

  public static ForegroundStateListener provideServiceNotification(Service service,
      Context context, FocusAware builder) {
    return Preconditions.checkNotNullFromProvides(PlayerUiModule.INSTANCE.provideServiceBinder(service, context, builder));
  }
}
