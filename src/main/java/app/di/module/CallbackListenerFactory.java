package app.di.module;

import playback.session.t3_2;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Binds bc.b_2 from a t3_2.a_2 via PlaybackModule.provideCachedPlaybackListener; that input comes
 * from AmplitudeListenerCallbackFactory. Each get() calls the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CallbackListenerFactory implements Factory<bc.b_2> {
  private final Provider<t3_2.a_2> callbackProvider;

  public CallbackListenerFactory(Provider<t3_2.a_2> callbackProvider) {
    this.callbackProvider = callbackProvider;
  }

  @Override
  public bc.b_2 get() {
    return provideCallbackListener(callbackProvider.get());
  }

  public static CallbackListenerFactory create(Provider<t3_2.a_2> callbackProvider) {
    return new CallbackListenerFactory(callbackProvider);
  }

  /**
   * A null result throws NullPointerException.
   */
  public static bc.b_2 provideCallbackListener(t3_2.a_2 callback) {
    return Preconditions.checkNotNullFromProvides(PlaybackModule.INSTANCE.provideCachedPlaybackListener(callback));
  }
}
