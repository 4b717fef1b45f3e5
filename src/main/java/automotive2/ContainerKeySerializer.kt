package automotive2

import eo.f_2
import eo.y_2
import java.io.IOException
import mediakey.ContainerKey

object ContainerKeySerializer {
    /**
     * Built on first use rather than when the object loads.
     */
    private val serializerLazy: kotlin.Lazy<y_2<ContainerKey>> = lazy {
        f_2().t(ContainerKey::class.java)
    }
    private val serializer: y_2<ContainerKey> get() = serializerLazy.value

    fun encodeKey(containerKey: ContainerKey): String = serializer.f(containerKey)

    /**
     * Besides IOException, the cast throws ClassCastException if the result is not a ContainerKey.
     */
    @Throws(IOException::class)
    fun decodeKey(key: String): ContainerKey = serializer.b(key) as ContainerKey
}
