/*
 * Builds a PurchaseSyncService by passing five inputs to CoreServiceModule's provideStreamCache:
 * the application Context, a PurchaseAcknowledger, a Generator, a TokenSource and an
 * AnalyticsTracker. The qualifier metadata names the application-context qualifier, and that
 * qualifier selects which Context the graph binds to the context provider. get() resolves every
 * provider each time it runs and returns the module's result unchanged after a null check.
 */
package app.di7;

import android.content.Context;

import app.billing2.PurchaseSyncService;
import app.billing3.PurchaseAcknowledger;
import app.download.Generator;
import app.authorization.TokenSource;
import app.analytics4.AnalyticsTracker;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class InAppPurchaseFactory implements Factory<PurchaseSyncService> {
  private final Provider<Context> contextProvider;

  private final Provider<PurchaseAcknowledger> inAppPurchaseServiceProvider;

  private final Provider<Generator> generatorProvider;

  private final Provider<TokenSource> accountInfoProvider;

  private final Provider<AnalyticsTracker> serviceProvider;

  public InAppPurchaseFactory(Provider<Context> contextProvider,
      Provider<PurchaseAcknowledger> inAppPurchaseServiceProvider,
      Provider<Generator> generatorProvider, Provider<TokenSource> accountInfoProvider,
      Provider<AnalyticsTracker> serviceProvider) {
    this.contextProvider = contextProvider;
    this.inAppPurchaseServiceProvider = inAppPurchaseServiceProvider;
    this.generatorProvider = generatorProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.serviceProvider = serviceProvider;
  }

  public static InAppPurchaseFactory create(Provider<Context> contextProvider,
      Provider<PurchaseAcknowledger> inAppPurchaseServiceProvider,
      Provider<Generator> generatorProvider, Provider<TokenSource> accountInfoProvider,
      Provider<AnalyticsTracker> serviceProvider) {
    return new InAppPurchaseFactory(contextProvider, inAppPurchaseServiceProvider, generatorProvider, accountInfoProvider, serviceProvider);
  }

  public static PurchaseSyncService provideInAppPurchase(Context context,
      PurchaseAcknowledger inAppPurchaseService, Generator generator, TokenSource accountInfo,
      AnalyticsTracker service) {
    // A null from provideStreamCache raises NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(CoreServiceModule.INSTANCE.provideStreamCache(context, inAppPurchaseService, generator, accountInfo, service));
  }

  @Override
  public PurchaseSyncService get() {
    // Inputs are resolved in parameter order: context, acknowledger, generator, token source, then
    // tracker. If a provider throws, the providers after it are not called and nothing is built.
    return provideInAppPurchase(contextProvider.get(), inAppPurchaseServiceProvider.get(), generatorProvider.get(), accountInfoProvider.get(), serviceProvider.get());
  }
}
