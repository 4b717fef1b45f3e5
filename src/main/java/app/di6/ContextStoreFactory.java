/*
 * Supplies a singleton-scoped ShareImageLoader from ServiceModule.INSTANCE.provideStorageService,
 * fed with the Context taken from the provider.
 */
package app.di6;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import sharing.ShareImageLoader;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ContextStoreFactory implements Factory<ShareImageLoader> {
  private final Provider<Context> contextProvider;

  public ContextStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public sharing.ShareImageLoader get() {
    // Each get() resolves a Context and calls the module again; the factory does not remember
    // earlier results.
    return provideContextStore(contextProvider.get());
  }

  public static ContextStoreFactory create(Provider<Context> contextProvider) {
    return new ContextStoreFactory(contextProvider);
  }

  public static ShareImageLoader provideContextStore(Context context) {
    // A null from the module is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideStorageService(context));
  }
}
