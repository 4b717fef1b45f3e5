/*
 * Assembles the activity-scoped LoaderStrategyGroup from three loader strategies, each handed over
 * as a dagger Lazy rather than an instance. get() wraps each Provider with DoubleCheck.lazy and
 * passes the three Lazy values to VideoModule.provideVideoPlayerFactory, so no loader is built
 * until the group asks for it.
 */
package app.di7;

import app.video.load.LivestreamLoaderStrategy;
import app.video.load.NugsTvLoader;
import app.video.load.SvodLoader;
import app.video.strategy.LoaderStrategyGroup;
import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
public final class LoaderStrategyGroupFactory implements Factory<LoaderStrategyGroup> {
  private final Provider<SvodLoader> svodLoaderStrategyProvider;

  private final Provider<LivestreamLoaderStrategy> livestreamLoaderStrategyProvider;

  private final Provider<NugsTvLoader> nugsTvLoaderStrategyProvider;

  public LoaderStrategyGroupFactory(Provider<SvodLoader> svodLoaderStrategyProvider,
      Provider<LivestreamLoaderStrategy> livestreamLoaderStrategyProvider,
      Provider<NugsTvLoader> nugsTvLoaderStrategyProvider) {
    this.svodLoaderStrategyProvider = svodLoaderStrategyProvider;
    this.livestreamLoaderStrategyProvider = livestreamLoaderStrategyProvider;
    this.nugsTvLoaderStrategyProvider = nugsTvLoaderStrategyProvider;
  }

  @Override
  public LoaderStrategyGroup get() {
    // DoubleCheck.lazy makes each Lazy create its loader at most once, on its first get(), under a
    // lock, and return that same instance afterwards. New Lazy wrappers are made on every call.
    // Two groups therefore share a loader only if the underlying provider is itself scoped.
    return provideLoaderStrategyGroup(DoubleCheck.lazy(svodLoaderStrategyProvider), DoubleCheck.lazy(livestreamLoaderStrategyProvider), DoubleCheck.lazy(nugsTvLoaderStrategyProvider));
  }

  public static LoaderStrategyGroupFactory create(Provider<SvodLoader> svodLoaderStrategyProvider,
      Provider<LivestreamLoaderStrategy> livestreamLoaderStrategyProvider,
      Provider<NugsTvLoader> nugsTvLoaderStrategyProvider) {
    return new LoaderStrategyGroupFactory(svodLoaderStrategyProvider, livestreamLoaderStrategyProvider, nugsTvLoaderStrategyProvider);
  }

  public static LoaderStrategyGroup provideLoaderStrategyGroup(Lazy<SvodLoader> svodLoaderStrategy,
      Lazy<LivestreamLoaderStrategy> livestreamLoaderStrategy,
      Lazy<NugsTvLoader> nugsTvLoaderStrategy) {
    // A null result throws NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(VideoModule.INSTANCE.provideVideoPlayerFactory(svodLoaderStrategy, livestreamLoaderStrategy, nugsTvLoaderStrategy));
  }
}
