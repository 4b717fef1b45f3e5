/*
 * Creates the RadioManager by passing a Context, a SessionApi, a MetadataManager and a Player to
 * ControllerModule.provideRadioManager. The constructor stores the four providers untouched, and
 * get() resolves them together and forwards them to the static provide, which turns a null result
 * into a NullPointerException. RadioServiceFactory uses the same module with the same Context,
 * SessionApi and Player inputs, but takes a SubscriptionProvider where this factory takes the
 * MetadataManager.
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
import metadata.live.MetadataManager;
import radio.RadioManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LiveRadioServiceFactory implements Factory<RadioManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionApi> radioRepositoryProvider;

  private final Provider<MetadataManager> liveMetadataManagerProvider;

  private final Provider<Player> playbackManagerProvider;

  /**
   * Construction only stores the providers, so building the factory creates none of the four
   * dependencies.
   */
  public LiveRadioServiceFactory(Provider<Context> contextProvider,
      Provider<SessionApi> radioRepositoryProvider,
      Provider<MetadataManager> liveMetadataManagerProvider,
      Provider<Player> playbackManagerProvider) {
    this.contextProvider = contextProvider;
    this.radioRepositoryProvider = radioRepositoryProvider;
    this.liveMetadataManagerProvider = liveMetadataManagerProvider;
    this.playbackManagerProvider = playbackManagerProvider;
  }

  @Override
  public RadioManager get() {
    // Resolved in argument order, Context first and Player last. If one provider throws, the later
    // ones are not called.
    return provide(contextProvider.get(), radioRepositoryProvider.get(), liveMetadataManagerProvider.get(), playbackManagerProvider.get());
  }

  public static LiveRadioServiceFactory create(Provider<Context> contextProvider,
      Provider<SessionApi> radioRepositoryProvider,
      Provider<MetadataManager> liveMetadataManagerProvider,
      Provider<Player> playbackManagerProvider) {
    return new LiveRadioServiceFactory(contextProvider, radioRepositoryProvider, liveMetadataManagerProvider, playbackManagerProvider);
  }

  /**
   * Callable directly with ready objects. The arguments are forwarded to provideRadioManager in
   * this same order.
   */
  public static RadioManager provide(Context context, SessionApi radioRepository,
      MetadataManager liveMetadataManager, Player playbackManager) {
    return Preconditions.checkNotNullFromProvides(ControllerModule.INSTANCE.provideRadioManager(context, radioRepository, liveMetadataManager, playbackManager));
  }
}
