/*
 * Builds the ErrorInfoProvider for the service component from the application Context, the Player
 * and a SubscriptionProvider, through NetworkModule.provideErrorInfoProvider. create stores the
 * three providers, and get resolves them in that order each time it runs; the service scope in the
 * metadata means one result per service component.
 */
package app.di.factories;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.media.session.ErrorInfoProvider;
import app.playback.ui.Player;
import javax.inject.Provider;
import subscription.SubscriptionProvider;

/**
 * The application-context qualifier in the metadata belongs to the Context dependency, so the
 * component must bind that qualified Context for this factory to be wired.
 */
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@DaggerGenerated
public final class ServiceNotificationFactory implements Factory<ErrorInfoProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Player> playbackManagerProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  public ServiceNotificationFactory(Provider<Context> contextProvider,
      Provider<Player> playbackManagerProvider,
      Provider<SubscriptionProvider> subscriptionProvider) {
    this.contextProvider = contextProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public ErrorInfoProvider get() {
    return provide(contextProvider.get(), playbackManagerProvider.get(), subscriptionProvider.get());
  }

  public static ServiceNotificationFactory create(Provider<Context> contextProvider,
      Provider<Player> playbackManagerProvider,
      Provider<SubscriptionProvider> subscriptionProvider) {
    return new ServiceNotificationFactory(contextProvider, playbackManagerProvider, subscriptionProvider);
  }

  public static ErrorInfoProvider provide(Context context, Player playbackManager,
      SubscriptionProvider subscriptionProvider) {
    // A null ErrorInfoProvider from the module is refused with NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideErrorInfoProvider(context, playbackManager, subscriptionProvider));
  }
}
