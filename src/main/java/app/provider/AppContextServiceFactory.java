/*
 * Dagger factory for the singleton-scoped BillingDataSource.
 * StoreFactory.INSTANCE.createDataSource builds it from a Context that the qualifier metadata
 * marks as the application context.
 */
package app.provider;

import android.content.Context;

import app.billing5.BillingDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppContextServiceFactory implements Factory<BillingDataSource> {
  private final Provider<Context> contextProvider;

  public AppContextServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingDataSource get() {
    // The Context is read from its provider on each call and passed to createDataSource; a null
    // result throws a NullPointerException in provideAppService.
    return provideAppService(contextProvider.get());
  }

  public static AppContextServiceFactory create(Provider<Context> contextProvider) {
    return new AppContextServiceFactory(contextProvider);
  }

  public static BillingDataSource provideAppService(Context context) {
    return Preconditions.checkNotNullFromProvides(StoreFactory.INSTANCE.createDataSource(context));
  }
}
