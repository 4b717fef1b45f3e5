package app.playback.provider

import com.google.android.exoplayer2.upstream.DataSource
import api.annotations.m1_2

/**
 * Asks its provider for the current factory each time a data source is
 * created, so the data source can change at runtime.
 */
class DataSourceFactoryHolder(
    private val provider: DataSourceFactoryProvider,
) : DataSource.Factory {
    /**
     * Nothing is cached, so the provider is asked again for every data source.
     */
    @m1_2
    override fun createDataSource(): DataSource = provider.getFactory().createDataSource()

    /**
     * Implementations may return a different factory on each call.
     */
    interface DataSourceFactoryProvider {
        @m1_2
        fun getFactory(): DataSource.Factory
    }
}
