package app.livestream.details;

import app.livestream.stash.ExclusiveLoaderStrategy;
import app.livestream.stash.FreeAudioLoaderStrategy;
import app.livestream.stash.FreeVideoLoaderStrategy;
import app.livestream.stash.LoaderStrategyFactory;
import app.livestream.stash.PayPerViewLoaderStrategy;
import app.livestream.stash.StashLoaderStrategy;
import as.h_2;
import du.c_2;
import tq.e_2;

/**
 * Scoped to a ViewModel by the annotation string. The factory it builds receives all five loader
 * strategies.
 */
@as.e_2
@as.w_2
@as.x_2("dagger.hilt.android.scopes.ViewModelScoped")
public final class LivestreamLoaderStrategyFactory implements h_2<LoaderStrategyFactory> {
  private final c_2<ExclusiveLoaderStrategy> exclusiveLoaderStrategyProvider;

  private final c_2<FreeAudioLoaderStrategy> freeAudioLoaderStrategyProvider;

  private final c_2<FreeVideoLoaderStrategy> freeVideoLoaderStrategyProvider;

  private final c_2<PayPerViewLoaderStrategy> payPerViewLoaderStrategyProvider;

  private final c_2<StashLoaderStrategy> stashLoaderStrategyProvider;

  public LivestreamLoaderStrategyFactory(
      c_2<ExclusiveLoaderStrategy> exclusiveLoaderStrategyProvider,
      c_2<FreeAudioLoaderStrategy> freeAudioLoaderStrategyProvider,
      c_2<FreeVideoLoaderStrategy> freeVideoLoaderStrategyProvider,
      c_2<PayPerViewLoaderStrategy> payPerViewLoaderStrategyProvider,
      c_2<StashLoaderStrategy> stashLoaderStrategyProvider) {
    this.exclusiveLoaderStrategyProvider = exclusiveLoaderStrategyProvider;
    this.freeAudioLoaderStrategyProvider = freeAudioLoaderStrategyProvider;
    this.freeVideoLoaderStrategyProvider = freeVideoLoaderStrategyProvider;
    this.payPerViewLoaderStrategyProvider = payPerViewLoaderStrategyProvider;
    this.stashLoaderStrategyProvider = stashLoaderStrategyProvider;
  }

  @Override
  public LoaderStrategyFactory get() {
    // Unlike the other factories, get() is not called on these holders here. Each goes through
    // as.g_2.b, so provide takes e_2 values rather than the strategies themselves.
    return provide(as.g_2.b(exclusiveLoaderStrategyProvider), as.g_2.b(freeAudioLoaderStrategyProvider), as.g_2.b(freeVideoLoaderStrategyProvider), as.g_2.b(payPerViewLoaderStrategyProvider), as.g_2.b(stashLoaderStrategyProvider));
  }

  public static LivestreamLoaderStrategyFactory create(
      c_2<ExclusiveLoaderStrategy> exclusiveLoaderStrategyProvider,
      c_2<FreeAudioLoaderStrategy> freeAudioLoaderStrategyProvider,
      c_2<FreeVideoLoaderStrategy> freeVideoLoaderStrategyProvider,
      c_2<PayPerViewLoaderStrategy> payPerViewLoaderStrategyProvider,
      c_2<StashLoaderStrategy> stashLoaderStrategyProvider) {
    return new LivestreamLoaderStrategyFactory(exclusiveLoaderStrategyProvider, freeAudioLoaderStrategyProvider, freeVideoLoaderStrategyProvider, payPerViewLoaderStrategyProvider, stashLoaderStrategyProvider);
  }

  /**
   * The order is exclusive, free audio, free video, pay-per-view, stash, matching
   * FollowModule.INSTANCE.provideCoordinator positionally. Each e_2 has a distinct type argument,
   * so a reordered call does not compile.
   */
  public static LoaderStrategyFactory provide(
      e_2<ExclusiveLoaderStrategy> exclusiveLoaderStrategy,
      e_2<FreeAudioLoaderStrategy> freeAudioLoaderStrategy,
      e_2<FreeVideoLoaderStrategy> freeVideoLoaderStrategy,
      e_2<PayPerViewLoaderStrategy> payPerViewLoaderStrategy,
      e_2<StashLoaderStrategy> stashLoaderStrategy) {
    return as.s_2.f(FollowModule.INSTANCE.provideCoordinator(exclusiveLoaderStrategy, freeAudioLoaderStrategy, freeVideoLoaderStrategy, payPerViewLoaderStrategy, stashLoaderStrategy));
  }
}
