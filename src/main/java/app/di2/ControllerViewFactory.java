/*
 * Dagger factory that builds a MediaSessionPlayerListener by handing a PlayerNotificationManager
 * and a MediaSessionAccessManager to ServiceModule.provideSessionAdapter. get() resolves both
 * providers, then the static method runs the module call and rejects a null result. create and the
 * static method let callers either wrap providers or pass ready values directly.
 */
package app.di2;

import app.media.session.MediaSessionPlayerListener;
import app.playback.inject.MediaSessionAccessManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Takes the outer PlayerNotificationManager type, not the nested CustomActionReceiver type that
 * PlayerViewFactory supplies, so the two are separate bindings.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class ControllerViewFactory implements Factory<MediaSessionPlayerListener> {
  private final Provider<com.google.android.exoplayer2.ui.PlayerNotificationManager> viewProvider;

  /**
   * The MediaSessionAccessManager type is also the first input of PlaybackPresenterFactory.
   */
  private final Provider<MediaSessionAccessManager> controllerProvider;

  public ControllerViewFactory(Provider<com.google.android.exoplayer2.ui.PlayerNotificationManager> viewProvider,
      Provider<MediaSessionAccessManager> controllerProvider) {
    this.viewProvider = viewProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public MediaSessionPlayerListener get() {
    // The view is resolved first, then the controller. No instance is kept here, so every call
    // yields whatever the module method returns for freshly resolved inputs.
    return provideControllerView(viewProvider.get(), controllerProvider.get());
  }

  public static ControllerViewFactory create(
      Provider<com.google.android.exoplayer2.ui.PlayerNotificationManager> viewProvider,
      Provider<MediaSessionAccessManager> controllerProvider) {
    return new ControllerViewFactory(viewProvider, controllerProvider);
  }

  public static MediaSessionPlayerListener provideControllerView(
      com.google.android.exoplayer2.ui.PlayerNotificationManager view, MediaSessionAccessManager controller) {
    // checkNotNullFromProvides throws NullPointerException if provideSessionAdapter returns null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSessionAdapter(view, controller));
  }
}
