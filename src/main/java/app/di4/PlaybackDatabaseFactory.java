/*
 * Obtains the PlaybackDatabase by handing an Android Context to
 * PlaybackTrackerModule.providePlaybackDatabase. The context comes from a provider bound with the
 * application-context qualifier recorded in the annotation metadata.
 */
package app.di4;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import net.bravatec.playbacktracker.db.PlaybackDatabase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PlaybackDatabaseFactory implements Factory<PlaybackDatabase> {
  private final Provider<Context> contextProvider;

  public PlaybackDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlaybackDatabase get() {
    // The context is looked up on each call, not at construction, so building this factory never
    // touches the context binding.
    return providePlaybackDatabase(contextProvider.get());
  }

  public static PlaybackDatabaseFactory create(Provider<Context> contextProvider) {
    return new PlaybackDatabaseFactory(contextProvider);
  }

  public static PlaybackDatabase providePlaybackDatabase(Context context) {
    // Throws NullPointerException if the module returns no database.
    return Preconditions.checkNotNullFromProvides(PlaybackTrackerModule.INSTANCE.providePlaybackDatabase(context));
  }
}
