/*
 * Handles a corrupted store by rethrowing the CorruptionException, so it never yields replacement
 * data.
 */
package app.datastore.corruption

import androidx.datastore.core.CorruptionException
import store.DataCorruptionHandler

class ThrowingCorruptionHandler<T : Any> : DataCorruptionHandler<T> {
    override suspend fun handle(ex: CorruptionException): T = throw ex
}
