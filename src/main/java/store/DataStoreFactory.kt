/*
 * Builds DataStore instances. Every public method ends in createStore, which passes defaults to
 * DataStoreImpl: no migrations, a ThrowingCorruptionHandler when the handler is null, and a new
 * IO-dispatcher scope with a SupervisorJob, so one failed child coroutine does not cancel its
 * siblings. The migrations go through MigrationHelper.toMigrationList and become the single
 * element of the list handed on.
 */
package store

import androidx.datastore.core.CorruptionHandler
import app.datastore.corruption.ThrowingCorruptionHandler
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

public object DataStoreFactory {

    /**
     * Creates a new DataStore with the default corruption handler, migrations and scope.
     */
    public fun <T> create(
        serializer: Serializer<T>,
        produceFile: () -> File
    ): DataStore<T> = createStore(serializer, produceFile = produceFile)

    /**
     * Creates a new DataStore.
     *
     * A missing corruption handler falls back to [ThrowingCorruptionHandler].
     */
    public fun <T> createStore(
        serializer: Serializer<T>,
        corruptionHandler: CorruptionHandler<T>? = null,
        migrations: List<DataMigration<T>> =
            listOf(),
        scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        produceFile: () -> File
    ): DataStore<T> = DataStoreImpl(
        produceFile,
        serializer,
        listOf(MigrationHelper.toMigrationList(migrations)),
        corruptionHandler ?: ThrowingCorruptionHandler(),
        scope
    )

    /**
     * The scope is not passed, so each call gets its own fresh default scope. produceFile must be
     * named because it follows that defaulted parameter.
     */
    public fun <T> createWithMigrations(
        serializer: Serializer<T>,
        corruptionHandler: CorruptionHandler<T>?,
        migrations: List<DataMigration<T>>,
        produceFile: () -> File
    ): DataStore<T> = createStore(serializer, corruptionHandler, migrations, produceFile = produceFile)

    /**
     * This method passes no migrations, so the empty default list is used.
     */
    public fun <T> createWithCorruptionHandler(
        serializer: Serializer<T>,
        corruptionHandler: CorruptionHandler<T>?,
        produceFile: () -> File
    ): DataStore<T> = createStore(serializer, corruptionHandler, produceFile = produceFile)
}
