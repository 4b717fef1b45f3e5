/*
 * Recovers from a corrupted store by returning whatever the supplied function builds from the
 * CorruptionException.
 */
package app.datastore.corruption

import androidx.datastore.core.CorruptionException
import store.DataCorruptionHandler

class FunctionCorruptionHandler<T : Any>(
        private val produceNewData: (CorruptionException) -> T
) : DataCorruptionHandler<T> {
    override suspend fun handle(ex: CorruptionException): T = produceNewData(ex)
}
