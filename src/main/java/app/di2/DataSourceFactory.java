/*
 * Produces the o_2.a_2 that CompositeMediaSourceFactory takes as its data-source input, by
 * combining an a_2.a_3 and an o_2.b_2 in DataSourceModule.provideDataSource. get() resolves both
 * inputs each time, and the static method checks the module's result for null.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.google.android.exoplayer2.upstream.a_2;
import com.google.android.exoplayer2.upstream.o_2;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class DataSourceFactory implements Factory<o_2.a_2> {
  private final Provider<a_2.a_3> transferProvider;

  /**
   * Resolved after the a_2.a_3, matching the parameter order of provideDataSource.
   */
  private final Provider<o_2.b_2> bandwidthProvider;

  public DataSourceFactory(Provider<a_2.a_3> transferProvider,
      Provider<o_2.b_2> bandwidthProvider) {
    this.transferProvider = transferProvider;
    this.bandwidthProvider = bandwidthProvider;
  }

  @Override
  public o_2.a_2 get() {
    return provideDataSource(transferProvider.get(), bandwidthProvider.get());
  }

  public static DataSourceFactory create(Provider<a_2.a_3> transferProvider,
      Provider<o_2.b_2> bandwidthProvider) {
    return new DataSourceFactory(transferProvider, bandwidthProvider);
  }

  public static o_2.a_2 provideDataSource(a_2.a_3 transfer,
      o_2.b_2 bandwidth) {
    return Preconditions.checkNotNullFromProvides(
        DataSourceModule.INSTANCE.provideDataSource(transfer, bandwidth));
  }
}
