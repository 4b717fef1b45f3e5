package analytics.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import playback.PlaybackAnalyticsMetadata;
import playback.PlaybackAnalyticsSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PlaybackAnalyticsMetadataFactory implements Factory<PlaybackAnalyticsMetadata> {
  private final Provider<PlaybackAnalyticsSource> playbackAnalyticsMetadataProvider;

  public PlaybackAnalyticsMetadataFactory(
      Provider<PlaybackAnalyticsSource> playbackAnalyticsMetadataProvider) {
    this.playbackAnalyticsMetadataProvider = playbackAnalyticsMetadataProvider;
  }

  @Override
  public PlaybackAnalyticsMetadata get() {
    return providePlaybackAnalyticsMetadata(playbackAnalyticsMetadataProvider.get());
  }

  public static PlaybackAnalyticsMetadataFactory create(
      Provider<PlaybackAnalyticsSource> playbackAnalyticsMetadataProvider) {
    return new PlaybackAnalyticsMetadataFactory(playbackAnalyticsMetadataProvider);
  }

  /**
   * The parameter is the source, not metadata. A null result from AppModule throws
   * NullPointerException.
   */
  public static PlaybackAnalyticsMetadata providePlaybackAnalyticsMetadata(
      PlaybackAnalyticsSource playbackAnalyticsMetadataProvider) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCache(playbackAnalyticsMetadataProvider));
  }
}
