/*
 * Assembles the CompositeMediaSource from an o_2.a_2, a set of t_2.a_2 entries and a j_2, passed
 * in that order to MediaSourceModule.provideCompositeMediaSource. get() resolves each provider at
 * call time, so the set is whatever the component supplies at that moment. UrlMediaSourceFactory
 * in turn takes a CompositeMediaSource and yields a t_2.a_2.
 */
package app.di2;

import app.mediasource.CompositeMediaSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.google.android.exoplayer2.source.t_2;
import com.google.android.exoplayer2.upstream.j_2;
import com.google.android.exoplayer2.upstream.o_2;
import javax.inject.Provider;
import java.util.Set;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class CompositeMediaSourceFactory implements Factory<CompositeMediaSource> {
  private final Provider<o_2.a_2> dataSourceProvider;

  /**
   * The set may be empty, and it is forwarded as the same object, with no filtering or copying
   * here.
   */
  private final Provider<Set<t_2.a_2>> mediaSourcesProvider;

  private final Provider<j_2> loadControlProvider;

  public CompositeMediaSourceFactory(Provider<o_2.a_2> dataSourceProvider,
      Provider<Set<t_2.a_2>> mediaSourcesProvider, Provider<j_2> loadControlProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.mediaSourcesProvider = mediaSourcesProvider;
    this.loadControlProvider = loadControlProvider;
  }

  @Override
  public CompositeMediaSource get() {
    // Arguments resolve left to right: the o_2.a_2, then the set, then the j_2.
    return provideCompositeMediaSource(dataSourceProvider.get(), mediaSourcesProvider.get(), loadControlProvider.get());
  }

  public static CompositeMediaSourceFactory create(Provider<o_2.a_2> dataSourceProvider,
      Provider<Set<t_2.a_2>> mediaSourcesProvider, Provider<j_2> loadControlProvider) {
    return new CompositeMediaSourceFactory(dataSourceProvider, mediaSourcesProvider, loadControlProvider);
  }

  public static CompositeMediaSource provideCompositeMediaSource(o_2.a_2 dataSource,
      Set<t_2.a_2> mediaSources, j_2 loadControl) {
    // Only the module's return value is null-checked here; the three inputs are passed on as
    // received.
    return Preconditions.checkNotNullFromProvides(
        MediaSourceModule.INSTANCE.provideCompositeMediaSource(dataSource, mediaSources, loadControl));
  }
}
