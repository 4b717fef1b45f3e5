package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.coroutines.CoroutineScope;

/**
 * Qualified binding for CoroutineScope; consumers must ask with the same qualifier to receive it. Stateless,
 * so a single holder instance is shared.
 */
@QualifierMetadata("net.bravatec.livephish.di.playback.ApplicationScope")
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class ApplicationScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provide();
  }

  public static ApplicationScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provide() {
    return Preconditions.checkNotNullFromProvides(CoroutineScopeModule.INSTANCE.provideAppCoroutineScope());
  }

  /**
   * Loaded on first create(), giving lazy one-time creation.
   */
  private static final class InstanceHolder {
    private static final ApplicationScopeFactory INSTANCE = new ApplicationScopeFactory();
  }
}
