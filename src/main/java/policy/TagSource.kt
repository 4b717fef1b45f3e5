/*
 * Interface supplying a list of string tags for the implementer.
 */
package policy

interface TagSource {
    fun getTags(): List<String>
}
