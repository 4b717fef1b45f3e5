/*
 * Converts ContainerKey values to and from JSON text with one Gson type adapter, built lazily on
 * first use and then shared by both directions.
 */
package automotive2

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.IOException
import mediakey.ContainerKey

object ContainerKeySerializer {
    private val serializerLazy: kotlin.Lazy<TypeAdapter<ContainerKey>> = lazy {
        Gson().getAdapter(ContainerKey::class.java)
    }
    private val serializer: TypeAdapter<ContainerKey> get() = serializerLazy.value

    fun encodeKey(containerKey: ContainerKey): String = serializer.toJson(containerKey)

    @Throws(IOException::class)
    fun decodeKey(key: String): ContainerKey = serializer.fromJson(key) as ContainerKey
}
