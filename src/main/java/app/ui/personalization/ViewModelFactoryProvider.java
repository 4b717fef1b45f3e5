/*
 * Implements FollowFactory by forwarding each create(mode) call to
 * ViewModelDependencyFactory.forMode, so callers get a FollowViewModelFactory built for that mode.
 */
package app.ui.personalization;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class ViewModelFactoryProvider implements FollowFactory {
  private final ViewModelDependencyFactory delegateFactory;

  ViewModelFactoryProvider(ViewModelDependencyFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public static Provider<FollowFactory> create(ViewModelDependencyFactory delegateFactory) {
    // InstanceFactory returns this one wrapper on every get. createProvider does the same for the
    // dagger.internal.Provider type.
    return InstanceFactory.create(new ViewModelFactoryProvider(delegateFactory));
  }

  public static dagger.internal.Provider<FollowFactory> createProvider(
      ViewModelDependencyFactory delegateFactory) {
    return InstanceFactory.create(new ViewModelFactoryProvider(delegateFactory));
  }

  @Override
  public FollowViewModelFactory create(FollowMode mode) {
    // Each call yields a new FollowViewModelFactory from forMode.
    return delegateFactory.forMode(mode);
  }
}
