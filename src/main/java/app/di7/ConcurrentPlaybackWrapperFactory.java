/*
 * Dagger factory that turns a ConcurrentPlaybackWrapper into the singleton-scoped ListenerRegistry
 * binding by way of ServiceModule.INSTANCE.provideListenerRegistry.
 */
package app.di7;

import app.di5.ConcurrentPlaybackWrapper;

import playback2.ListenerRegistry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ConcurrentPlaybackWrapperFactory implements Factory<ListenerRegistry> {
  private final Provider<ConcurrentPlaybackWrapper> concurrentPlaybackWrapperProvider;

  public ConcurrentPlaybackWrapperFactory(
      Provider<ConcurrentPlaybackWrapper> concurrentPlaybackWrapperProvider) {
    this.concurrentPlaybackWrapperProvider = concurrentPlaybackWrapperProvider;
  }

  @Override
  public ListenerRegistry get() {
    // The wrapper is fetched from its provider on every call and passed on. The returned registry
    // is whatever the module gives for that wrapper, after a null check.
    return provideConcurrentPlaybackWrapper(concurrentPlaybackWrapperProvider.get());
  }

  public static ConcurrentPlaybackWrapperFactory create(
      Provider<ConcurrentPlaybackWrapper> concurrentPlaybackWrapperProvider) {
    return new ConcurrentPlaybackWrapperFactory(concurrentPlaybackWrapperProvider);
  }

  public static ListenerRegistry provideConcurrentPlaybackWrapper(
      ConcurrentPlaybackWrapper concurrentPlaybackWrapper) {
    // Despite its name, this method returns a ListenerRegistry, and a null from
    // provideListenerRegistry ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideListenerRegistry(concurrentPlaybackWrapper));
  }
}
