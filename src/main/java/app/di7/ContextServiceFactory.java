/*
 * Supplies the singleton-scoped ServerConfigHolder by fetching the application Context and passing
 * it to ServiceModule.provideServerConfigHolder. The factory caches nothing, so each get() calls
 * the provider and the module method again.
 */
package app.di7;

import android.content.Context;
import app.config5.ServerConfigHolder;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ContextServiceFactory implements Factory<ServerConfigHolder> {
  private final Provider<Context> contextProvider;

  public ContextServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ServerConfigHolder get() {
    return newInstance(contextProvider.get());
  }

  public static ContextServiceFactory create(Provider<Context> contextProvider) {
    return new ContextServiceFactory(contextProvider);
  }

  public static ServerConfigHolder newInstance(Context context) {
    // A null result from provideServerConfigHolder is turned into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(ServiceModule.INSTANCE.provideServerConfigHolder(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
