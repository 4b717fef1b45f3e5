/*
 * Implements SplashViewModel.AssistedFactory by passing the hasDeeplink flag straight to a
 * SplashPresenterFactory and returning its result. The two static helpers each wrap one new
 * instance in a constant provider, one typed as javax.inject.Provider and one as Dagger's internal
 * Provider. Every get on either provider returns that same factory instance.
 */
package net.bravatec.livephish.ui.activity.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import app.auth5.SplashPresenterFactory;

@DaggerGenerated
public final class SplashDeeplinkFactory implements SplashViewModel.AssistedFactory {
  private final SplashPresenterFactory delegateFactory;

  SplashDeeplinkFactory(SplashPresenterFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SplashViewModel create(boolean hasDeeplink) {
    return delegateFactory.get(hasDeeplink);
  }

  public static javax.inject.Provider<SplashViewModel.AssistedFactory> create(
      SplashPresenterFactory delegateFactory) {
    return InstanceFactory.create(new SplashDeeplinkFactory(delegateFactory));
  }

  public static Provider<SplashViewModel.AssistedFactory> createProvider(
      SplashPresenterFactory delegateFactory) {
    return InstanceFactory.create(new SplashDeeplinkFactory(delegateFactory));
  }
}
