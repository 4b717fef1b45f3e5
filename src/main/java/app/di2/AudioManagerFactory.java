package app.di2;

import android.content.Context;
import androidx.mediarouter.media.MediaRouter;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Returns a SystemComponent from AppModule.provideWorkManager. Neither the class nor the method
 * name matches that call, so trace it by the module method.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AudioManagerFactory implements Factory<MediaRouter> {
  private final Provider<Context> contextProvider;

  public AudioManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaRouter get() {
    return provideAudioManager(contextProvider.get());
  }

  public static AudioManagerFactory create(Provider<Context> contextProvider) {
    return new AudioManagerFactory(contextProvider);
  }

  /**
   * Needs only the application context.
   */
  public static MediaRouter provideAudioManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWorkManager(context));
  }
}
