package app.playback.provider

import com.google.android.exoplayer2.upstream.DataSource
import androidx.annotation.WorkerThread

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
    @WorkerThread
    override fun createDataSource(): DataSource = provider.getFactory().createDataSource()

    /**
     * Implementations may return a different factory on each call.
     */
    interface DataSourceFactoryProvider {
        @WorkerThread
        fun getFactory(): DataSource.Factory
    }
}
