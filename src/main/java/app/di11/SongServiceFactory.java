/*
 * Dagger factory for ActionApi: get() resolves the Retrofit provider and returns
 * ServiceModule.provideSongService applied to it, once checked for null.
 */
package app.di11;

import app.session.ActionApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Singleton is recorded only as ScopeMetadata; reuse of one ActionApi depends on the component,
 * since each get() here calls the module again.
 */
@DaggerGenerated
@QualifierMetadata("net.bravatec.api.di.qualifier.SessionApi")
@ScopeMetadata("javax.inject.Singleton")
public final class SongServiceFactory implements Factory<ActionApi> {
  /**
   * The factory's only field, queried inside get().
   */
  private final Provider<Retrofit> retrofit;

  public SongServiceFactory(Provider<Retrofit> retrofit) {
    this.retrofit = retrofit;
  }

  public static SongServiceFactory create(Provider<Retrofit> retrofit) {
    return new SongServiceFactory(retrofit);
  }

  /**
   * Throws NullPointerException if provideSongService returns null.
   */
  public static ActionApi provideSongService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSongService(retrofit));
  }

  @Override
  public ActionApi get() {
    return provideSongService(retrofit.get());
  }
}
