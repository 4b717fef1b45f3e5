/*
 * Turns an UpdateListener into a PlaybackTracker by passing it to AppModule.INSTANCE.provideCache.
 * This happens either from get(), which reads the listener from its provider, or from the static
 * providePlaybackAnalyticsMetadata. UpdateListener is the type that
 * SwitchingAudioPlaybackTrackerFactory produces, so together the two factories lead from a
 * PlaybackListener to a PlaybackTracker.
 */
package analytics.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import app.tracking.PlaybackTracker;
import app.tracking.UpdateListener;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PlaybackAnalyticsMetadataFactory implements Factory<PlaybackTracker> {
  private final Provider<UpdateListener> playbackAnalyticsMetadataProvider;

  public PlaybackAnalyticsMetadataFactory(
      Provider<UpdateListener> playbackAnalyticsMetadataProvider) {
    this.playbackAnalyticsMetadataProvider = playbackAnalyticsMetadataProvider;
  }

  @Override
  public PlaybackTracker get() {
    return providePlaybackAnalyticsMetadata(playbackAnalyticsMetadataProvider.get());
  }

  public static PlaybackAnalyticsMetadataFactory create(
      Provider<UpdateListener> playbackAnalyticsMetadataProvider) {
    return new PlaybackAnalyticsMetadataFactory(playbackAnalyticsMetadataProvider);
  }

  public static PlaybackTracker providePlaybackAnalyticsMetadata(
      UpdateListener playbackAnalyticsMetadataProvider) {
    // The module's result is checked for null, so a null PlaybackTracker throws
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCache(playbackAnalyticsMetadataProvider));
  }
}
