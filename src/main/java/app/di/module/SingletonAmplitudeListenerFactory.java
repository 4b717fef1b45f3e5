/*
 * Supplies an AnalyticsListener from PlaybackModule.provideDefaultPlaybackListener, which takes no
 * inputs. The factory therefore holds no providers, and one shared instance serves every caller of
 * create().
 */
package app.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SingletonAmplitudeListenerFactory implements Factory<com.google.android.exoplayer2.analytics.AnalyticsListener> {
  @Override
  public com.google.android.exoplayer2.analytics.AnalyticsListener get() {
    return provideSingletonAmplitudeListener();
  }

  public static SingletonAmplitudeListenerFactory create() {
    // Returns the holder's single instance instead of a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static com.google.android.exoplayer2.analytics.AnalyticsListener provideSingletonAmplitudeListener() {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(PlaybackModule.INSTANCE.provideDefaultPlaybackListener());
  }

  /**
   * The holder class is initialized on first access to INSTANCE, so the factory is created lazily
   * and only once.
   */
  private static final class InstanceHolder {
    private static final SingletonAmplitudeListenerFactory INSTANCE = new SingletonAmplitudeListenerFactory();
  }
}
