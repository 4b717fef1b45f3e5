package store

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Serializer interface, when implemented allows us to implement a custom data store
 */
public interface Serializer<T> {

    /**
     * Read from, as in retrieve an entity from the desired data store.
     *
     * @return The data to be returned
     */
    public suspend fun readFrom(input: InputStream): T

    /**
     * Write an entity / object to an output stream.
     *
     * @param t The data / entity
     */
    @Throws(
        IOException::class,
    )
    public suspend fun writeTo(t: T, output: OutputStream)

    /**
     * What is the default value
     */
    public fun getDefaultValue(): T
}
