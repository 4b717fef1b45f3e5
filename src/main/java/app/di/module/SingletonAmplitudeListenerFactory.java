package app.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Has no dependencies, so one shared factory instance serves every caller.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SingletonAmplitudeListenerFactory implements Factory<bc.b_2> {
  @Override
  public bc.b_2 get() {
    return provideSingletonAmplitudeListener();
  }

  public static SingletonAmplitudeListenerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static bc.b_2 provideSingletonAmplitudeListener() {
    return Preconditions.checkNotNullFromProvides(PlaybackModule.INSTANCE.provideDefaultPlaybackListener());
  }

  /**
   * The JVM initialises this holder once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final SingletonAmplitudeListenerFactory INSTANCE = new SingletonAmplitudeListenerFactory();
  }
}
