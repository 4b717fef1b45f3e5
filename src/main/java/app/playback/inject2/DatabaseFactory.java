/*
 * Supplies the PlaybackStateDatabase by passing the application-qualified Context from its
 * provider to DatabaseModule. checkNotNullFromProvides throws NullPointerException if the module
 * returns null. get() keeps no instance, so the Singleton scope recorded above is left to whatever
 * holds this factory.
 */
package app.playback.inject2;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import net.bravatec.queue.common.PlaybackStateDatabase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DatabaseFactory implements Factory<PlaybackStateDatabase> {
  private final Provider<Context> contextProvider;

  public DatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlaybackStateDatabase get() {
    // The Context provider is read at call time, not at construction, so each get() reaches the
    // module again.
    return provideDatabase(contextProvider.get());
  }

  public static DatabaseFactory create(Provider<Context> contextProvider) {
    return new DatabaseFactory(contextProvider);
  }

  public static PlaybackStateDatabase provideDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providePlaybackStateDatabase(context));
  }
}
