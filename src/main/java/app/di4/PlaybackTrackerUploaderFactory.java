/*
 * Supplies the PlaybackListener by passing five inputs to PlaybackTrackerModule.provideSyncer: the
 * PlaybackDatabase, the PlaybackApi service, a Titled value, an app name string and an upload
 * interval in minutes. The app name and the interval are bare String and Integer bindings, and the
 * qualifiers in the class metadata separate them from others of their type.
 */
package app.di4;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.api.PlaybackApi;
import app.playback5.PlaybackListener;
import javax.inject.Provider;
import metadata.Titled;

import net.bravatec.playbacktracker.db.PlaybackDatabase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "net.bravatec.app_common.di.qualifier.AppName",
    "net.bravatec.playbacktracker.di.PlaybackTrackerUploadIntervalMinutes"
})
@DaggerGenerated
public final class PlaybackTrackerUploaderFactory implements Factory<PlaybackListener> {
  private final Provider<PlaybackDatabase> playbackDbProvider;

  private final Provider<PlaybackApi> trackingServiceProvider;

  // Supplies the Titled value that is passed, unchanged, as the third argument to provideSyncer.
  private final Provider<Titled> userIdProvider;

  private final Provider<String> appNameProvider;

  // Boxed Integer provider. Its value is unboxed to int when passed to
  // providePlaybackTrackerUploader.
  private final Provider<Integer> uploadIntervalMinutesProvider;

  public PlaybackTrackerUploaderFactory(Provider<PlaybackDatabase> playbackDbProvider,
      Provider<PlaybackApi> trackingServiceProvider, Provider<Titled> userIdProvider,
      Provider<String> appNameProvider, Provider<Integer> uploadIntervalMinutesProvider) {
    this.playbackDbProvider = playbackDbProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.userIdProvider = userIdProvider;
    this.appNameProvider = appNameProvider;
    this.uploadIntervalMinutesProvider = uploadIntervalMinutesProvider;
  }

  @Override
  public PlaybackListener get() {
    // All five providers are queried left to right on each call. If the interval provider returned
    // null, unboxing to the int parameter would throw NullPointerException before the module is
    // reached.
    return providePlaybackTrackerUploader(playbackDbProvider.get(), trackingServiceProvider.get(), userIdProvider.get(), appNameProvider.get(), uploadIntervalMinutesProvider.get());
  }

  public static PlaybackTrackerUploaderFactory create(
      Provider<PlaybackDatabase> playbackDbProvider,
      Provider<PlaybackApi> trackingServiceProvider, Provider<Titled> userIdProvider,
      Provider<String> appNameProvider, Provider<Integer> uploadIntervalMinutesProvider) {
    return new PlaybackTrackerUploaderFactory(playbackDbProvider, trackingServiceProvider, userIdProvider, appNameProvider, uploadIntervalMinutesProvider);
  }

  public static PlaybackListener providePlaybackTrackerUploader(PlaybackDatabase playbackDb,
      PlaybackApi trackingService, Titled userIdProvider, String appName,
      int uploadIntervalMinutes) {
    // This class applies no range check to the interval, so a value such as 15, 0 or a negative
    // number passes straight to provideSyncer. A null listener result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(PlaybackTrackerModule.INSTANCE.provideSyncer(playbackDb, trackingService, userIdProvider, appName, uploadIntervalMinutes));
  }
}
