/*
 * Produces a Generator from a SubscriptionProvider via CoreServiceModule's provideTokenHolder,
 * resolving the provider on every get() and rejecting a null result.
 */
package app.di7;

import app.download.Generator;
import subscription.SubscriptionProvider;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class GeneratorFactory implements Factory<Generator> {
  private final Provider<SubscriptionProvider> subscriptionProvider;

  public GeneratorFactory(Provider<SubscriptionProvider> subscriptionProvider) {
    this.subscriptionProvider = subscriptionProvider;
  }

  public static GeneratorFactory create(Provider<SubscriptionProvider> subscriptionProvider) {
    return new GeneratorFactory(subscriptionProvider);
  }

  public static Generator provideGenerator(SubscriptionProvider subscriptionProvider) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, because
    // this binding is not declared nullable.
    return Preconditions.checkNotNullFromProvides(CoreServiceModule.INSTANCE.provideTokenHolder(subscriptionProvider));
  }

  @Override
  public Generator get() {
    // No caching happens here: two get() calls make two module calls.
    return provideGenerator(subscriptionProvider.get());
  }
}
