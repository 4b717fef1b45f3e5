/*
 * Holds empty marker functions whose only content is their @SinceKotlin version annotation, either
 * 1.1 or 1.4.
 */
package app.text

object DeprecatedVersions {
    @Suppress("UNUSED")
    @SinceKotlin("1.1")
    fun marker1_1() {
    }

    @Suppress("UNUSED")
    @SinceKotlin("1.4")
    fun marker1_4() {
    }

    @Suppress("UNUSED")
    @SinceKotlin("1.1")
    fun anotherMarker1_1() {
    }
}
