/*
 * Supplies a StreamUriFetcher built from a DefaultStreamLinkProvider: get() takes the provider's
 * instance and passes it to the static provide, which returns the result of
 * StreamModule.INSTANCE.provideStreamHandle.
 */
package app.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import app.playback.streaming.DefaultStreamLinkProvider;
import streaming.StreamUriFetcher;

/**
 * Singleton is recorded as metadata; nothing here stores the built fetcher.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StreamLinkFactory implements Factory<StreamUriFetcher> {
  private final Provider<DefaultStreamLinkProvider> provider;

  public StreamLinkFactory(Provider<DefaultStreamLinkProvider> provider) {
    this.provider = provider;
  }

  @Override
  public StreamUriFetcher get() {
    // Each call resolves the DefaultStreamLinkProvider again and calls the module again.
    return provide(provider.get());
  }

  public static StreamLinkFactory create(Provider<DefaultStreamLinkProvider> provider) {
    return new StreamLinkFactory(provider);
  }

  public static StreamUriFetcher provide(DefaultStreamLinkProvider provider) {
    // checkNotNullFromProvides throws when provideStreamHandle returns null, so a null fetcher
    // never reaches the caller.
    return Preconditions.checkNotNullFromProvides(StreamModule.INSTANCE.provideStreamHandle(provider));
  }
}
