/*
 * Produces the LoaderStrategyFactory, view-model scoped in its metadata, from five loader
 * strategies. Their Providers are stored at construction. Each get() wraps every Provider in
 * dagger.internal.DoubleCheck.lazy and hands the five Lazy values to the static provide, which
 * calls FollowModule.INSTANCE.provideCoordinator. This class never builds a strategy itself: a
 * strategy is created only when get() is first called on its Lazy, and that Lazy then returns the
 * same object on later calls.
 */
package app.livestream.details;

import app.livestream.stash.ExclusiveLoaderStrategy;
import app.livestream.stash.FreeAudioLoaderStrategy;
import app.livestream.stash.FreeVideoLoaderStrategy;
import app.livestream.stash.LoaderStrategyFactory;
import app.livestream.stash.PayPerViewLoaderStrategy;
import app.livestream.stash.StashLoaderStrategy;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.Lazy;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
public final class LivestreamLoaderStrategyFactory implements Factory<LoaderStrategyFactory> {
  /**
   * Held as a Provider so that building the strategy can be deferred; the other four fields follow
   * the same pattern.
   */
  private final Provider<ExclusiveLoaderStrategy> exclusiveLoaderStrategyProvider;

  private final Provider<FreeAudioLoaderStrategy> freeAudioLoaderStrategyProvider;

  private final Provider<FreeVideoLoaderStrategy> freeVideoLoaderStrategyProvider;

  private final Provider<PayPerViewLoaderStrategy> payPerViewLoaderStrategyProvider;

  private final Provider<StashLoaderStrategy> stashLoaderStrategyProvider;

  public LivestreamLoaderStrategyFactory(
      Provider<ExclusiveLoaderStrategy> exclusiveLoaderStrategyProvider,
      Provider<FreeAudioLoaderStrategy> freeAudioLoaderStrategyProvider,
      Provider<FreeVideoLoaderStrategy> freeVideoLoaderStrategyProvider,
      Provider<PayPerViewLoaderStrategy> payPerViewLoaderStrategyProvider,
      Provider<StashLoaderStrategy> stashLoaderStrategyProvider) {
    this.exclusiveLoaderStrategyProvider = exclusiveLoaderStrategyProvider;
    this.freeAudioLoaderStrategyProvider = freeAudioLoaderStrategyProvider;
    this.freeVideoLoaderStrategyProvider = freeVideoLoaderStrategyProvider;
    this.payPerViewLoaderStrategyProvider = payPerViewLoaderStrategyProvider;
    this.stashLoaderStrategyProvider = stashLoaderStrategyProvider;
  }

  /**
   * A new set of Lazy wrappers is made on each get(), so caching is per returned
   * LoaderStrategyFactory. Two get() calls never share a cached strategy through these wrappers,
   * though a scoped Provider may still return the same object.
   */
  @Override
  public LoaderStrategyFactory get() {
    // Unlike the other factories, get() is not called on these holders here. Each goes through
    // dagger.internal.DoubleCheck.lazy, so provide takes Lazy values rather than the strategies themselves.
    return provide(dagger.internal.DoubleCheck.lazy(exclusiveLoaderStrategyProvider), dagger.internal.DoubleCheck.lazy(freeAudioLoaderStrategyProvider), dagger.internal.DoubleCheck.lazy(freeVideoLoaderStrategyProvider), dagger.internal.DoubleCheck.lazy(payPerViewLoaderStrategyProvider), dagger.internal.DoubleCheck.lazy(stashLoaderStrategyProvider));
  }

  public static LivestreamLoaderStrategyFactory create(
      Provider<ExclusiveLoaderStrategy> exclusiveLoaderStrategyProvider,
      Provider<FreeAudioLoaderStrategy> freeAudioLoaderStrategyProvider,
      Provider<FreeVideoLoaderStrategy> freeVideoLoaderStrategyProvider,
      Provider<PayPerViewLoaderStrategy> payPerViewLoaderStrategyProvider,
      Provider<StashLoaderStrategy> stashLoaderStrategyProvider) {
    // Equivalent to the constructor. No Provider's get() is called here, nor in get() below.
    return new LivestreamLoaderStrategyFactory(exclusiveLoaderStrategyProvider, freeAudioLoaderStrategyProvider, freeVideoLoaderStrategyProvider, payPerViewLoaderStrategyProvider, stashLoaderStrategyProvider);
  }

  /**
   * The order is exclusive, free audio, free video, pay-per-view, stash, matching
   * FollowModule.INSTANCE.provideCoordinator positionally. Each Lazy has a distinct type argument,
   * so a reordered call does not compile.
   */
  public static LoaderStrategyFactory provide(
      Lazy<ExclusiveLoaderStrategy> exclusiveLoaderStrategy,
      Lazy<FreeAudioLoaderStrategy> freeAudioLoaderStrategy,
      Lazy<FreeVideoLoaderStrategy> freeVideoLoaderStrategy,
      Lazy<PayPerViewLoaderStrategy> payPerViewLoaderStrategy,
      Lazy<StashLoaderStrategy> stashLoaderStrategy) {
    // checkNotNullFromProvides throws NullPointerException if provideCoordinator returns null, so
    // callers of get() never receive null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(FollowModule.INSTANCE.provideCoordinator(exclusiveLoaderStrategy, freeAudioLoaderStrategy, freeVideoLoaderStrategy, payPerViewLoaderStrategy, stashLoaderStrategy));
  }
}
