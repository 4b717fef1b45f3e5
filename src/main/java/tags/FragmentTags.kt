package tags

import kotlin.reflect.KClass

/**
 * The tag a fragment of a given class is added and found under: its class name. Screen keys
 * (screenkeys.ScreenKeys) are the same string, so a screen's fragment is found by this tag.
 */
object FragmentTags {
    @JvmStatic
    fun tagFor(type: Class<*>): String = type.name

    fun tagFor(type: KClass<*>): String = tagFor(type.java)

    fun tagOf(type: KClass<*>): String = tagFor(type.java)

    fun tagOf(type: Class<*>): String = tagFor(type)

    fun of(type: KClass<*>): String = tagFor(type.java)

    fun of(type: Class<*>): String = tagFor(type)

    fun forClass(type: KClass<*>): String = tagFor(type.java)

    fun forJavaClass(type: Class<*>): String = tagFor(type)

    fun forKClass(type: KClass<*>): String = tagFor(type.java)
}
