package screenkeys

import kotlin.reflect.KClass

/**
 * Builds screen keys from fragment classes, the same keys as ScreenKeys.
 */
class KeyFactory private constructor() {
    fun keyOf(type: KClass<*>): String = ScreenKeys.keyFor(type)

    companion object {
        @JvmField
        val instance = KeyFactory()
    }
}
