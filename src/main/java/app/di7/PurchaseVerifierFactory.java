/*
 * Produces a PurchaseAcknowledger from a PurchaseVerifier and the application Context by calling
 * CoreServiceModule's provideDeviceInfo. The Context is drawn under the application-context
 * qualifier recorded in the metadata. Both providers are resolved again on every get().
 */
package app.di7;

import android.content.Context;

import app.billing3.PurchaseAcknowledger;
import verification.PurchaseVerifier;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class PurchaseVerifierFactory implements Factory<PurchaseAcknowledger> {
  private final Provider<PurchaseVerifier> purchaseVerifierServiceProvider;

  /**
   * The qualifier recorded in the metadata, not the field type, selects which Context this yields.
   */
  private final Provider<Context> contextProvider;

  public PurchaseVerifierFactory(Provider<PurchaseVerifier> purchaseVerifierServiceProvider,
      Provider<Context> contextProvider) {
    this.purchaseVerifierServiceProvider = purchaseVerifierServiceProvider;
    this.contextProvider = contextProvider;
  }

  public static PurchaseVerifierFactory create(
      Provider<PurchaseVerifier> purchaseVerifierServiceProvider,
      Provider<Context> contextProvider) {
    return new PurchaseVerifierFactory(purchaseVerifierServiceProvider, contextProvider);
  }

  public static PurchaseAcknowledger providePurchaseVerifier(
      PurchaseVerifier purchaseVerifierService, Context context) {
    // A null result from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(CoreServiceModule.INSTANCE.provideDeviceInfo(purchaseVerifierService, context));
  }

  @Override
  public PurchaseAcknowledger get() {
    // The verifier is resolved before the context, matching the argument order.
    return providePurchaseVerifier(purchaseVerifierServiceProvider.get(), contextProvider.get());
  }
}
