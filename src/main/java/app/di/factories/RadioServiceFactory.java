/*
 * Produces a MetadataProvider by passing a Context, a SessionApi, a SubscriptionProvider and a
 * Player to ControllerModule.provideMetadataProvider. Its inputs match LiveRadioServiceFactory's,
 * except that a SubscriptionProvider sits in the slot where that factory takes a MetadataManager.
 * get() resolves the four providers left to right and forwards them to the static provide, which
 * rejects a null result with NullPointerException.
 */
package app.di.factories;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.api2.SessionApi;
import app.playback.ui.Player;
import javax.inject.Provider;
import metadata.live.MetadataProvider;
import subscription.SubscriptionProvider;

/**
 * Singleton scope and the ApplicationContext qualifier are recorded for the component. This class
 * itself caches nothing and calls the module on each get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RadioServiceFactory implements Factory<MetadataProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionApi> radioRepositoryProvider;

  /**
   * The field holds a Provider of SubscriptionProvider, and get() unwraps it to the
   * SubscriptionProvider the module receives.
   */
  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<Player> playbackManagerProvider;

  public RadioServiceFactory(Provider<Context> contextProvider,
      Provider<SessionApi> radioRepositoryProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<Player> playbackManagerProvider) {
    this.contextProvider = contextProvider;
    this.radioRepositoryProvider = radioRepositoryProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.playbackManagerProvider = playbackManagerProvider;
  }

  @Override
  public MetadataProvider get() {
    // Context is resolved first and Player last. An exception from any provider leaves the module
    // uncalled.
    return provide(contextProvider.get(), radioRepositoryProvider.get(), subscriptionProvider.get(), playbackManagerProvider.get());
  }

  public static RadioServiceFactory create(Provider<Context> contextProvider,
      Provider<SessionApi> radioRepositoryProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<Player> playbackManagerProvider) {
    return new RadioServiceFactory(contextProvider, radioRepositoryProvider, subscriptionProvider, playbackManagerProvider);
  }

  public static MetadataProvider provide(Context context, SessionApi radioRepository,
      SubscriptionProvider subscriptionProvider, Player playbackManager) {
    // A null MetadataProvider from the module throws here, before it can be injected anywhere.
    return Preconditions.checkNotNullFromProvides(ControllerModule.INSTANCE.provideMetadataProvider(context, radioRepository, subscriptionProvider, playbackManager));
  }
}
