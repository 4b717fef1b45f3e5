/*
 * Supplies an AudioTracker built from a RecentlyPlayedListener: get() takes the listener from the
 * stored provider and passes it to the static provide, which delegates to
 * PlayerActionModule.INSTANCE.provideActionD.
 */
package app.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import tracking.AudioTracker;
import recents.RecentlyPlayedListener;

/**
 * The Singleton scope is recorded here but not enforced by this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RecentlyPlayedListenerFactory implements Factory<AudioTracker> {
  private final Provider<RecentlyPlayedListener> provider;

  public RecentlyPlayedListenerFactory(Provider<RecentlyPlayedListener> provider) {
    this.provider = provider;
  }

  @Override
  public AudioTracker get() {
    // No caching happens here; every call resolves the listener and calls the module again.
    return provide(provider.get());
  }

  public static RecentlyPlayedListenerFactory create(Provider<RecentlyPlayedListener> provider) {
    return new RecentlyPlayedListenerFactory(provider);
  }

  public static AudioTracker provide(RecentlyPlayedListener recentlyPlayedListener) {
    // If provideActionD returns null, checkNotNullFromProvides throws instead of returning it.
    return Preconditions.checkNotNullFromProvides(PlayerActionModule.INSTANCE.provideActionD(recentlyPlayedListener));
  }
}
