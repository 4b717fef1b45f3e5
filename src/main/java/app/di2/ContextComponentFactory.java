/*
 * Exposes PlayerModule.provideDatabase as the MappingTrackSelector binding. get() pulls the
 * Context, the static method forwards it, and checkNotNullFromProvides stops a null result with a
 * NullPointerException.
 */
package app.di2;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

/**
 * Produces a MappingTrackSelector from the Context alone through PlayerModule. Nothing is cached, so every get()
 * returns the result of a fresh module call.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ContextComponentFactory implements Factory<MappingTrackSelector> {
  /**
   * Held unresolved, so the Context is looked up only when get() runs, not when the factory is
   * built.
   */
  private final Provider<Context> contextProvider;

  public ContextComponentFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MappingTrackSelector get() {
    return provideContextComponent(contextProvider.get());
  }

  public static ContextComponentFactory create(Provider<Context> contextProvider) {
    return new ContextComponentFactory(contextProvider);
  }

  public static MappingTrackSelector provideContextComponent(Context context) {
    // Static and provider-free, so a caller that already holds a Context can obtain the selector
    // directly.
    return Preconditions.checkNotNullFromProvides(
        PlayerModule.INSTANCE.provideDatabase(context));
  }
}
