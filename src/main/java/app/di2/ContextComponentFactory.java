package app.di2;

import android.content.Context;
import as.DaggerGenerated;
import as.Factory;
import as.Preconditions;
import as.QualifierMetadata;
import as.ScopeMetadata;
import du.Provider;
import he.t_2;

/**
 * Produces a t_2 from the Context alone through PlayerModule. Nothing is cached, so every get()
 * returns the result of a fresh module call.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ContextComponentFactory implements Factory<t_2> {
  private final Provider<Context> contextProvider;

  public ContextComponentFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public t_2 get() {
    return provideContextComponent(contextProvider.get());
  }

  public static ContextComponentFactory create(Provider<Context> contextProvider) {
    return new ContextComponentFactory(contextProvider);
  }

  public static t_2 provideContextComponent(Context context) {
    return Preconditions.f(
        PlayerModule.INSTANCE.provideContextComponent(context));
  }
}
