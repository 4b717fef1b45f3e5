/*
 * Contract for any type that can supply both a title string and a subtitle string.
 */
package metadata

interface Titled {
    fun getTitle(): String
    fun getSubtitle(): String
}
