/*
 * Dagger factory that builds a MediaButtonHandler from a Context and a NotificationConfigurator by
 * delegating to PlayerUiModule.provideNotificationBuilder. get() resolves both providers in that
 * order and passes them to the static method.
 */
package app.di2;

import android.content.Context;
import app.cast.NotificationConfigurator;
import app.playback.notification.MediaButtonHandler;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MediaNotificationFactory implements Factory<MediaButtonHandler> {
  private final Provider<Context> contextProvider;

  /**
   * The NotificationConfigurator type is shared with PlayerViewBinderFactory, which takes it as
   * its first input.
   */
  private final Provider<NotificationConfigurator> configProvider;

  public MediaNotificationFactory(Provider<Context> contextProvider,
      Provider<NotificationConfigurator> configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public MediaButtonHandler get() {
    // Nothing is cached here despite the service-scope metadata. The module method runs on every
    // call, and a null result ends in NullPointerException from checkNotNullFromProvides.
    return provideMediaNotification(contextProvider.get(), configProvider.get());
  }

  public static MediaNotificationFactory create(Provider<Context> contextProvider,
      Provider<NotificationConfigurator> configProvider) {
    return new MediaNotificationFactory(contextProvider, configProvider);
  }

  public static MediaButtonHandler provideMediaNotification(Context context,
      NotificationConfigurator config) {
    return Preconditions.checkNotNullFromProvides(PlayerUiModule.INSTANCE.provideNotificationBuilder(context, config));
  }
}
