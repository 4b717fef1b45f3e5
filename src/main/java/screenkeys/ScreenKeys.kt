package screenkeys

import kotlin.reflect.KClass
import tags.FragmentTags

/**
 * Key of a screen that shows a fragment of the given class; equal to the fragment's tag.
 */
object ScreenKeys {
    @JvmStatic
    fun keyOf(type: Class<*>): String = FragmentTags.tagFor(type)

    fun keyFor(type: KClass<*>): String = FragmentTags.tagFor(type.java)
}
