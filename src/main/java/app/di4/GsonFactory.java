/*
 * Supplies a Gson instance from PlaybackTrackerModule.provideGson. It has no dependencies, so one
 * shared factory object serves every request.
 */
package app.di4;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.google.gson.Gson;

@ScopeMetadata
@QualifierMetadata("net.bravatec.app_common.di.qualifier.Classified")
@DaggerGenerated
public final class GsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static GsonFactory create() {
    // The nested holder class is initialised only on first access, which yields a single factory
    // without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(PlaybackTrackerModule.INSTANCE.provideGson());
  }

  private static final class InstanceHolder {
    private static final GsonFactory INSTANCE = new GsonFactory();
  }
}
